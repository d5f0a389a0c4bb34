/*
 * Inflates or wraps the layout_moment_filter_category_item view tree and keeps typed, final
 * references to its RelativeLayout root, two image views and a text view, each checked present in
 * bind before a binding is returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutMomentFilterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRoundedImageView img;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtValue;

  private LayoutMomentFilterCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRoundedImageView img, @NonNull ImageView imgCheck, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.img = img;
    this.imgCheck = imgCheck;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root
   * from.
   */
  @NonNull
  public static LayoutMomentFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it here when asked, and then parent must be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutMomentFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_filter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run img, imgCheck, txtValue; if img exists but imgCheck does not, id stays on imgCheck
   * and the message names it. A root that is not a RelativeLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static LayoutMomentFilterCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      MyRoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new LayoutMomentFilterCategoryItemBinding((RelativeLayout) rootView, img, imgCheck,
          txtValue);
    }
    // Only reached through a break, because the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
