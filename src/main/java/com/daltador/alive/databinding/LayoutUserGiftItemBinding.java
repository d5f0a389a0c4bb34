/*
 * Inflates or wraps the layout_user_gift_item layout and keeps typed references to its image view
 * and expiry text view. Both inflate overloads end in bind. bind looks up each child by id, throws
 * if one is absent and casts the root to SquareFrameLayout, so any binding it returns holds
 * non-null fields.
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

public final class LayoutUserGiftItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvExpire;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check before it gets here.
   */
  private LayoutUserGiftItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvExpire) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExpire = tvExpire;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the root view itself, not
    // the parent, reaches bind. Passing parent still lets the root build its layout params from
    // it. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_user_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGiftItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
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

      return new LayoutUserGiftItemBinding((SquareFrameLayout) rootView, ivImage, tvExpire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
