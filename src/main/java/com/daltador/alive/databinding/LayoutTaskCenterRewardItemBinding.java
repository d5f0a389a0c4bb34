/*
 * Binds the layout_task_center_reward_item layout to an ImageView and a ControlTextView under a
 * FrameLayout root. inflate creates the tree and hands it to bind, which finds ivPropIcon and then
 * tvPropCount by id. bind returns a holder of all three views, or throws NullPointerException
 * naming the first id it could not find.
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

public final class LayoutTaskCenterRewardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPropIcon;

  @NonNull
  public final ControlTextView tvPropCount;

  private LayoutTaskCenterRewardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPropIcon, @NonNull ControlTextView tvPropCount) {
    this.rootView = rootView;
    this.ivPropIcon = ivPropIcon;
    this.tvPropCount = tvPropCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it without being attached. addView
    // below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_center_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterRewardItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivPropIcon;
      ImageView ivPropIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon == null) {
        break missingId;
      }

      id = R.id.tvPropCount;
      // The generic lookup result is cast to ControlTextView on assignment, so another view type
      // under this id throws ClassCastException.
      ControlTextView tvPropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutTaskCenterRewardItemBinding((FrameLayout) rootView, ivPropIcon, tvPropCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
