/*
 * Wraps one inflated check-in award item, whose root is a FrameLayout, and holds direct references
 * to its image, three ControlTextView labels and a background view so callers do not search for
 * them again. A binding comes either from an inflate overload, which inflates the layout and then
 * delegates to bind, or from bind on a root inflated elsewhere. bind resolves every required child
 * once and throws if any is absent. The fields are final, so a binding keeps the views it found
 * when it was built.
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

public final class LayoutCheckInAwardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvBeans;

  @NonNull
  public final ControlTextView tvDay;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final View viewBackground;

  private LayoutCheckInAwardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvBeans, @NonNull ControlTextView tvDay,
      @NonNull ControlTextView tvExpire, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBeans = tvBeans;
    this.tvDay = tvDay;
    this.tvExpire = tvExpire;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent goes to the inflater with attach set to false, so the root takes its layout
   * parameters from that parent but is not added to it. It is added by hand only when
   * attachToParent is true, and that case needs a non-null parent or addView throws.
   */
  @NonNull
  public static LayoutCheckInAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_check_in_award_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInAwardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first view
    // that was not found. For example, if ivImage and tvBeans resolve but tvDay does not, the
    // message ends with id/tvDay.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBeans;
      ControlTextView tvBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvBeans == null) {
        break missingId;
      }

      id = R.id.tvDay;
      ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new LayoutCheckInAwardItemBinding((FrameLayout) rootView, ivImage, tvBeans, tvDay,
          tvExpire, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
