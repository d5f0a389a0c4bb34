/*
 * Binds the comments list state layout, which holds a divider, a progress indicator with its
 * container, an info text with its container, and an included load-more sub-layout. The sub-layout
 * is not exposed as a raw view: bind finds its root by id and wraps it in
 * LayoutMomentsBtnloadmoreBinding, so callers reach its children through that nested binding. As
 * in the other bindings, each required view is resolved before construction, and the first missing
 * one raises a NullPointerException carrying its resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutCommentsListStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the nested binding for the included sub-layout, not the view itself; its root view is
   * that binding's getRoot.
   */
  @NonNull
  public final LayoutMomentsBtnloadmoreBinding moreComments;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final RelativeLayout txtInfoLayout;

  private LayoutCommentsListStateBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull LayoutMomentsBtnloadmoreBinding moreComments,
      @NonNull HPControlSpriteAnimator progress, @NonNull RelativeLayout progressLayout,
      @NonNull TextView txtInfo, @NonNull RelativeLayout txtInfoLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreComments = moreComments;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.txtInfo = txtInfo;
    this.txtInfoLayout = txtInfoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentsListStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentsListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the actual attachment happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.layout_comments_list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentsListStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.moreComments;
      // Looked up as a plain View because only its presence matters at this step; its typed
      // children come from the nested binding built next.
      View moreComments = ViewBindings.findChildViewById(rootView, id);
      if (moreComments == null) {
        break missingId;
      }
      // Wrapping happens as soon as the root is found and before the later lookups, so the nested
      // bind runs even when a view further down this layout turns out to be missing.
      LayoutMomentsBtnloadmoreBinding binding_moreComments = LayoutMomentsBtnloadmoreBinding.bind(moreComments);

      id = R.id.progress;
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtInfoLayout;
      RelativeLayout txtInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, matching the type getRoot declares.
      return new LayoutCommentsListStateBinding((FrameLayout) rootView, divider,
          binding_moreComments, progress, progressLayout, txtInfo, txtInfoLayout);
    }
    // Shared failure path: id still holds whichever lookup broke out, for example R.id.txtInfo
    // when only the info text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
