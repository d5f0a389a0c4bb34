/*
 * Wraps the view tree of layout_pk_invite, a LinearLayout root with two ImageViews and two
 * ControlTextViews, in an object of public final fields. The inflate overloads build the tree and
 * hand the root to bind. bind resolves all four views by ID before the constructor runs, so a
 * binding exists only when every view was found. Otherwise bind throws NullPointerException with
 * the resource name of the first missing ID.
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

public final class LayoutPkInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAcceptAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ControlTextView tvAcceptCountDown;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private LayoutPkInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAcceptAvatar, @NonNull ImageView ivCancel,
      @NonNull ControlTextView tvAcceptCountDown, @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAcceptAvatar = ivAcceptAvatar;
    this.ivCancel = ivCancel;
    this.tvAcceptCountDown = tvAcceptCountDown;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, and only when asked. This
    // keeps the root as the value passed to bind. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkInviteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups follow field order, and id is set before each one. For example, with ivAcceptAvatar
    // and ivCancel present but tvAcceptCountDown missing, the break leaves id on tvAcceptCountDown
    // and tvNickname is never searched.
    missingId: {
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

      // The cast makes a LinearLayout root a precondition of bind; another root type throws
      // ClassCastException even when all four children exist.
      return new LayoutPkInviteBinding((LinearLayout) rootView, ivAcceptAvatar, ivCancel,
          tvAcceptCountDown, tvNickname);
    }
    // The ID is turned into its resource name only on failure, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
