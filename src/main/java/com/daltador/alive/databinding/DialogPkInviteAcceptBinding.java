/*
 * Inflates the dialog_pk_invite_accept layout and binds seven required child views into one
 * immutable object: two FrameLayouts, three ImageViews, a ControlTextView and a plain TextView.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves each child in a
 * fixed order, casts the root to FrameLayout and calls the private constructor only when every
 * lookup has succeeded. When a child is missing it throws a NullPointerException naming that
 * child's resource, so callers never get a binding with a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPkInviteAcceptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAccept;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAva;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final TextView tvTimeDown;

  /**
   * Takes the views in the same order bind looks them up; only bind calls it, and only after every
   * lookup has succeeded.
   */
  private DialogPkInviteAcceptBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAccept, @NonNull FrameLayout flSetting, @NonNull ImageView ivAccept,
      @NonNull ImageView ivAva, @NonNull ImageView ivRefuse, @NonNull ControlTextView tvName,
      @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.flAccept = flAccept;
    this.flSetting = flSetting;
    this.ivAccept = ivAccept;
    this.ivAva = ivAva;
    this.ivRefuse = ivRefuse;
    this.tvName = tvName;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's layout params still apply; if attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_pk_invite_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteAcceptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in the order below and the first null ends them, so with iv_ava and
      // tv_name both missing, only iv_ava is reported.
      id = R.id.fl_accept;
      FrameLayout flAccept = ViewBindings.findChildViewById(rootView, id);
      if (flAccept == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_ava;
      ImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.iv_refuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The result type is inferred from the declared local, so a view with this id that is not a
      // ControlTextView fails with a ClassCastException rather than a null.
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      // Unlike tvName, this field is a plain TextView, so any TextView subclass with this id is
      // accepted.
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the root must be a FrameLayout for
      // the cast.
      return new DialogPkInviteAcceptBinding((FrameLayout) rootView, flAccept, flSetting, ivAccept,
          ivAva, ivRefuse, tvName, tvTimeDown);
    }
    // Runs only after a break; id still names whichever of the seven lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
