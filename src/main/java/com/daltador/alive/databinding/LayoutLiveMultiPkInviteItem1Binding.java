/*
 * Binds the views of one inflated layout, a LinearLayout root holding an ImageView and a
 * ControlTextView, into typed final fields. Callers either call inflate, which creates the view
 * tree and passes it to bind, or call bind directly on a tree they already have. bind finds every
 * required child or throws, so a returned instance never holds a null field.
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

public final class LayoutLiveMultiPkInviteItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutLiveMultiPkInviteItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMultiPkInviteItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToRoot false, so parent only supplies layout params.
   * When attachToParent is true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static LayoutLiveMultiPkInviteItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_multi_pk_invite_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMultiPkInviteItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutLiveMultiPkInviteItem1Binding((LinearLayout) rootView, ivRefresh, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
