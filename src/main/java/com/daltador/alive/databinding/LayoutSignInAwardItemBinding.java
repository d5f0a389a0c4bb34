/*
 * Binds layout_sign_in_award_item: a FrameLayout root with two ImageViews (ivImage and ivMask),
 * two ControlTextViews (tvDay and tvPropCount) and a plain View viewBackground. Both inflate
 * overloads pass the new view to bind. bind resolves all five children in field order before the
 * private constructor stores them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSignInAwardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ControlTextView tvDay;

  @NonNull
  public final ControlTextView tvPropCount;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View viewBackground;

  private LayoutSignInAwardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivMask, @NonNull ControlTextView tvDay,
      @NonNull ControlTextView tvPropCount, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMask = ivMask;
    this.tvDay = tvDay;
    this.tvPropCount = tvPropCount;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attachment: the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_in_award_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInAwardItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // Five lookups run in the order ivImage, ivMask, tvDay, tvPropCount, viewBackground, and the
    // block exits at the first null. If only viewBackground is absent, four lookups succeed, id
    // becomes R.id.viewBackground, and the message names it.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tvDay;
      ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvPropCount;
      ControlTextView tvPropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new LayoutSignInAwardItemBinding((FrameLayout) rootView, ivImage, ivMask, tvDay,
          tvPropCount, viewBackground);
    }
    // This line runs only after a break from the block above. getResourceName turns the numeric ID
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
