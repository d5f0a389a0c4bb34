/*
 * Binds the four children of the fragment_personal_setting_verified_phone layout, beneath a
 * RelativeLayout root, to typed final fields. Inflate builds the tree and hands its root to bind,
 * which resolves the ids in field order and builds the instance only when every one is found. A
 * missing view ends the lookup with an exception that names it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalSettingVerifiedPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  @NonNull
  public final ControlTextView tvPhone;

  /**
   * Private constructor: only bind calls it, after each view has been found, so every field is
   * non-null.
   */
  private FragmentPersonalSettingVerifiedPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ControlTextView tvConfirmPwd,
      @NonNull ControlTextView tvDeclare, @NonNull ControlTextView tvPhone) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a true attachToParent
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verified_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and is reported.
    int id;
    // Example: if only tvPhone is absent, the first three lookups pass, id is left as
    // R.id.tvPhone, and the message after the block names it.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      ControlTextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ControlTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new FragmentPersonalSettingVerifiedPhoneBinding((RelativeLayout) rootView, ivLogo,
          tvConfirmPwd, tvDeclare, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
