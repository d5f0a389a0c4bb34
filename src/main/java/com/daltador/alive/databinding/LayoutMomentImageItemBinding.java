/*
 * Binds the layout_moment_image_item view tree, a FrameLayout root with one rounded image view
 * found by id in bind; both inflate methods end there.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutMomentImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  private LayoutMomentImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout params are not built from any container.
   */
  @NonNull
  public static LayoutMomentImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches via addView only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static LayoutMomentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child no labeled block is needed: a null lookup throws at once with the id's
   * resource name. The root must be a FrameLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutMomentImageItemBinding bind(@NonNull View rootView) {
    int id = R.id.ivImage;
    RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutMomentImageItemBinding((FrameLayout) rootView, ivImage);
  }
}
