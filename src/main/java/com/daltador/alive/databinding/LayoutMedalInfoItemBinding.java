/*
 * Binds layout_medal_info_item, a LinearLayout root with two ImageViews, a ProgressBar and two
 * ControlTextViews. Both inflate overloads produce the view tree and end in bind, which finds the
 * five children in field order and fails on the first one absent. The resulting object only holds
 * references; setting images, progress or text is left to the caller.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMedalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailBg;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds whatever ProgressBar the layout declares under the ID progress. The binding sets no
   * range and no value on it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView tvDes;

  @NonNull
  public final ControlTextView tvProgressBar;

  /**
   * Private, so it runs only after bind has found all five children.
   */
  private LayoutMedalInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetailBg,
      @NonNull ImageView ivIcon, @NonNull ProgressBar progress, @NonNull ControlTextView tvDes,
      @NonNull ControlTextView tvProgressBar) {
    this.rootView = rootView;
    this.ivDetailBg = ivDetailBg;
    this.ivIcon = ivIcon;
    this.progress = progress;
    this.tvDes = tvDes;
    this.tvProgressBar = tvProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned View is the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_medal_info_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivDetailBg, ivIcon, progress, tvDes, tvProgressBar. For example, if
    // both progress and tvDes are missing, the break happens at progress and only that name is
    // reported.
    missingId: {
      id = R.id.ivDetailBg;
      ImageView ivDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // The found view is assigned to a ProgressBar variable. A view with this ID of another class
      // therefore causes a ClassCastException here rather than a null.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDes;
      ControlTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvProgressBar;
      ControlTextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      return new LayoutMedalInfoItemBinding((LinearLayout) rootView, ivDetailBg, ivIcon, progress,
          tvDes, tvProgressBar);
    }
    // Reached only through a break. id holds the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
