/*
 * Binds layout_pk_accept, a LinearLayout root with five required children. inflate creates the
 * tree and passes its root to bind. bind finds each id beneath the root and throws with the first
 * missing id's resource name; otherwise it passes the five views to the private constructor.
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

public final class LayoutPkAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAcceptAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ControlTextView tvAcceptCountDown;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Private, so bind is the only way to build an instance; it only stores the views bind already
   * checked.
   */
  private LayoutPkAcceptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAcceptAvatar,
      @NonNull ImageView ivCancel, @NonNull ImageView ivOk,
      @NonNull ControlTextView tvAcceptCountDown, @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAcceptAvatar = ivAcceptAvatar;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
    this.tvAcceptCountDown = tvAcceptCountDown;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects. It is
    // then added by hand when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pk_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkAcceptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order, and each id is set before its search so a break leaves
      // the failing id in place.
      id = R.id.ivAcceptAvatar;
      ImageView ivAcceptAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptAvatar == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.tvAcceptCountDown;
      ControlTextView tvAcceptCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptCountDown == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Unlike the phrase layouts, this root is not stored under a second field name; it is
      // reachable only through getRoot().
      return new LayoutPkAcceptBinding((LinearLayout) rootView, ivAcceptAvatar, ivCancel, ivOk,
          tvAcceptCountDown, tvNickname);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
