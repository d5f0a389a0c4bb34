/*
 * Inflates the dialog_pk_invite_center_setting layout and binds its two CheckBox views,
 * cbFriendsSetting and cbSqueareSetting, into an immutable object. Both inflate overloads end in
 * bind, which looks up each box under the root, casts the root to FrameLayout and builds the
 * binding. A missing box makes bind throw a NullPointerException naming it, so both fields are
 * always non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPkInviteCenterSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reading or changing the checked state goes through this reference; the binding keeps no state
   * of its own apart from the view references.
   */
  @NonNull
  public final CheckBox cbFriendsSetting;

  @NonNull
  public final CheckBox cbSqueareSetting;

  private DialogPkInviteCenterSettingBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbFriendsSetting, @NonNull CheckBox cbSqueareSetting) {
    this.rootView = rootView;
    this.cbFriendsSetting = cbFriendsSetting;
    this.cbSqueareSetting = cbSqueareSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteCenterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteCenterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached to keep parent's layout params; the later addView means
    // attachToParent true cannot be used with a null parent.
    View root = inflater.inflate(R.layout.dialog_pk_invite_center_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteCenterSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // cb_friends_setting is checked first, so it is the one reported when neither box exists.
      id = R.id.cb_friends_setting;
      CheckBox cbFriendsSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbFriendsSetting == null) {
        break missingId;
      }

      id = R.id.cb_squeare_setting;
      CheckBox cbSqueareSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbSqueareSetting == null) {
        break missingId;
      }

      // Reached only when both boxes were found; fails with a ClassCastException if the root is
      // not a FrameLayout.
      return new DialogPkInviteCenterSettingBinding((FrameLayout) rootView, cbFriendsSetting,
          cbSqueareSetting);
    }
    // Only reached by a break; id is the checkbox that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
