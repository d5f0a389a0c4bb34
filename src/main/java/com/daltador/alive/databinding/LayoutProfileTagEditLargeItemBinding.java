/*
 * Holds an ImageView and a ControlTextView from a larger profile tag edit item layout whose root
 * is a LinearLayout. inflate builds the tree and passes it to bind. bind looks up ivImage and then
 * tvItem, and either constructs the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * A view binding class for the view: layout_profile_tag_edit_large_item.xml
 */
public final class LayoutProfileTagEditLargeItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvItem;

  private LayoutProfileTagEditLargeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvItem) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileTagEditLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileTagEditLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_profile_tag_edit_large_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileTagEditLargeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so a layout missing both children reports ivImage.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvItem;
      ControlTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new LayoutProfileTagEditLargeItemBinding((LinearLayout) rootView, ivImage, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
