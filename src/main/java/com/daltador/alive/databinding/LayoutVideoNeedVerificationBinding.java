/*
 * Binds the video need-verification layout: a LinearLayout root, also exposed as
 * viewNeedVerification, holding two ControlTextViews, tvTip and viewUpload. bind looks them up in
 * that order, casting the root between the two lookups, and throws naming the first id not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVideoNeedVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvTip;

  /**
   * The same object as rootView, taken from the root by bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout viewNeedVerification;

  @NonNull
  public final ControlTextView viewUpload;

  /**
   * Only bind calls this, after both lookups succeeded; it stores the arguments without further
   * checks.
   */
  private LayoutVideoNeedVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvTip, @NonNull LinearLayout viewNeedVerification,
      @NonNull ControlTextView viewUpload) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.viewNeedVerification = viewNeedVerification;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoNeedVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoNeedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens through addView so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_video_need_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoNeedVerificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This cast sits between the lookups: a missing tvTip is reported before it runs, but with
      // tvTip present a non-LinearLayout root throws ClassCastException here even if viewUpload is
      // also missing.
      LinearLayout viewNeedVerification = (LinearLayout) rootView;

      id = R.id.viewUpload;
      ControlTextView viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      return new LayoutVideoNeedVerificationBinding((LinearLayout) rootView, tvTip,
          viewNeedVerification, viewUpload);
    }
    // id holds R.id.tvTip or R.id.viewUpload, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
