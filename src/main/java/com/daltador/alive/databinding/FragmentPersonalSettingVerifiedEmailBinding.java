/*
 * Binds the five children of the fragment_personal_setting_verified_email layout, beneath a
 * RelativeLayout root, to typed final fields. Either inflate overload builds the tree and passes
 * its root to bind. Bind looks the children up in field order and builds the instance only when
 * all are present, otherwise throwing with the first missing id. getRoot then returns that root.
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

public final class FragmentPersonalSettingVerifiedEmailBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; it is reachable only through getRoot and is never null
   * once the instance exists.
   */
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

  @NonNull
  public final ControlTextView tvResendEmail;

  private FragmentPersonalSettingVerifiedEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ControlTextView tvConfirmPwd,
      @NonNull ControlTextView tvDeclare, @NonNull ControlTextView tvPhone,
      @NonNull ControlTextView tvResendEmail) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvPhone = tvPhone;
    this.tvResendEmail = tvResendEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root itself; because the view is
    // added by hand afterwards, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verified_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view carrying these child ids can be bound, but the cast at construction requires the root
   * to be a RelativeLayout.
   */
  @NonNull
  public static FragmentPersonalSettingVerifiedEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and is reported.
    int id;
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

      id = R.id.tvResendEmail;
      ControlTextView tvResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendEmail == null) {
        break missingId;
      }

      return new FragmentPersonalSettingVerifiedEmailBinding((RelativeLayout) rootView, ivLogo,
          tvConfirmPwd, tvDeclare, tvPhone, tvResendEmail);
    }
    // Example: with ivLogo and tvConfirmPwd found but tvDeclare absent, id still holds
    // R.id.tvDeclare after the break, so the thrown message gives tvDeclare's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
