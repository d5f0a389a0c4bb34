/*
 * Binds the layout_avatar_frame_item layout, whose root is a SquareFrameLayout, to an image view
 * and two ControlTextViews. Both inflate overloads hand the new tree to bind. bind resolves
 * ivImage, tvExpire and tvUse in that order and throws on the first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public final class LayoutAvatarFrameItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvUse;

  private LayoutAvatarFrameItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvExpire,
      @NonNull ControlTextView tvUse) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExpire = tvExpire;
    this.tvUse = tvUse;
  }

  /**
   * Returns the SquareFrameLayout type rather than View, so callers get its own methods without
   * casting.
   */
  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_avatar_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarFrameItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With ivImage present and tvExpire missing, id is R.id.tvExpire at the break, so the message
    // names tvExpire and tvUse is never looked up.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ControlTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast requires rootView to be a SquareFrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutAvatarFrameItemBinding((SquareFrameLayout) rootView, ivImage, tvExpire,
          tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
