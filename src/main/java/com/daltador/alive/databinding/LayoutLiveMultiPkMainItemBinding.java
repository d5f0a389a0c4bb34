/*
 * Wraps the view tree of a layout rooted at a ConstraintLayout and exposes eleven views: three
 * ImageViews, three ControlTextViews, a FrameLayout, a plain View, two LinearLayouts and the root
 * again as viewRoot. inflate creates the tree and delegates to bind. bind resolves each child by
 * id in declaration order and either returns a binding with every field set or throws on the first
 * one it cannot find. The fields are final, but they only hold references, so the views themselves
 * stay mutable through them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveMultiPkMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvValue;

  @NonNull
  public final ControlTextView tvWinContinuation;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View viewAction;

  /**
   * This is the same object as the root returned by getRoot, not a separate child. bind assigns it
   * by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewValueContainer;

  @NonNull
  public final LinearLayout viewWinContinuation;

  private LayoutLiveMultiPkMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivLabel, @NonNull ImageView ivResult,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvValue,
      @NonNull ControlTextView tvWinContinuation, @NonNull FrameLayout videoContainer,
      @NonNull View viewAction, @NonNull ConstraintLayout viewRoot,
      @NonNull LinearLayout viewValueContainer, @NonNull LinearLayout viewWinContinuation) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLabel = ivLabel;
    this.ivResult = ivResult;
    this.tvNickname = tvNickname;
    this.tvValue = tvValue;
    this.tvWinContinuation = tvWinContinuation;
    this.videoContainer = videoContainer;
    this.viewAction = viewAction;
    this.viewRoot = viewRoot;
    this.viewValueContainer = viewValueContainer;
    this.viewWinContinuation = viewWinContinuation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMultiPkMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When attachToParent is true the root is added to parent
   * afterwards, so parent must then be non-null. With the one-argument overload parent is null,
   * and the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutLiveMultiPkMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_multi_pk_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their descendants but never
   * the root itself. Its result is cast to the local's type, so a view with the right id but a
   * different class throws ClassCastException here.
   */
  @NonNull
  public static LayoutLiveMultiPkMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWinContinuation;
      ControlTextView tvWinContinuation = ViewBindings.findChildViewById(rootView, id);
      if (tvWinContinuation == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      View viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // viewRoot is taken as the root itself rather than looked up, so id is not reassigned here
      // and this step cannot trigger the missing-view error.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewValueContainer;
      LinearLayout viewValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewValueContainer == null) {
        break missingId;
      }

      id = R.id.viewWinContinuation;
      LinearLayout viewWinContinuation = ViewBindings.findChildViewById(rootView, id);
      if (viewWinContinuation == null) {
        break missingId;
      }

      return new LayoutLiveMultiPkMainItemBinding((ConstraintLayout) rootView, ivAdd, ivLabel,
          ivResult, tvNickname, tvValue, tvWinContinuation, videoContainer, viewAction, viewRoot,
          viewValueContainer, viewWinContinuation);
    }
    // Reached only through a break, with id holding the last lookup tried. For example, if
    // videoContainer is absent, id is R.id.videoContainer and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
