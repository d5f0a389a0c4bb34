/*
 * Binds a profile verification item layout, a LinearLayout containing an ImageView and a
 * ControlTextView exposed as ivImage and tvText. inflate builds the tree and delegates to bind.
 * bind finds the image and then the text, and throws with the resource name of the first missing
 * child.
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
 * A view binding class for the view: layout_profile_verification_item.xml
 */
public final class LayoutProfileVerificationItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvText;

  private LayoutProfileVerificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileVerificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileVerificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_verification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileVerificationItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because the image is checked first, a layout missing both views reports ivImage.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutProfileVerificationItemBinding((LinearLayout) rootView, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvText is missing, id holds R.id.tvText, and the message ends with that
    // resource's full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
