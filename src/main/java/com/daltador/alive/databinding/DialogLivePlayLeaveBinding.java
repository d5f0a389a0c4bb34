/*
 * Wraps the dialog_live_play_leave layout so callers get typed references to its root
 * ConstraintLayout and five child views instead of looking each up by id. Both inflate overloads
 * build the view tree and pass it to bind. bind finds every child in a fixed order, stops at the
 * first absent id and hands the found views to the private constructor. A binding therefore only
 * exists when all five views were present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class DialogLivePlayLeaveBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ControlTextView tvBtnFollow;

  @NonNull
  public final ControlTextView tvBtnLeave;

  @NonNull
  public final ControlTextView tvLeaveTip;

  private DialogLivePlayLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull RoundedImageView ivCover,
      @NonNull ControlTextView tvBtnFollow, @NonNull ControlTextView tvBtnLeave,
      @NonNull ControlTextView tvLeaveTip) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivCover = ivCover;
    this.tvBtnFollow = tvBtnFollow;
    this.tvBtnLeave = tvBtnLeave;
    this.tvLeaveTip = tvLeaveTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePlayLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlayLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params and root stays the layout's own top view rather than the parent that inflate would
    // otherwise return.
    View root = inflater.inflate(R.layout.dialog_live_play_leave, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePlayLeaveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id. For example, if
    // ivCover is absent, avatarFrameView is found, id becomes R.id.ivCover, the break skips the
    // remaining lookups, and the message names an entry of the form package:id/ivCover.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvBtnFollow;
      ControlTextView tvBtnFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFollow == null) {
        break missingId;
      }

      id = R.id.tvBtnLeave;
      ControlTextView tvBtnLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeave == null) {
        break missingId;
      }

      id = R.id.tvLeaveTip;
      ControlTextView tvLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTip == null) {
        break missingId;
      }

      return new DialogLivePlayLeaveBinding((ConstraintLayout) rootView, avatarFrameView, ivCover,
          tvBtnFollow, tvBtnLeave, tvLeaveTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
