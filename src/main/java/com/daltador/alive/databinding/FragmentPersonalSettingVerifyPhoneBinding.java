/*
 * Holds direct references to the views of the fragment_personal_setting_verify_phone layout so
 * callers need not look them up by id. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up fifteen child views in a fixed order and passes them, with the root,
 * to the private constructor. If any lookup fails, bind throws instead of returning a partly
 * filled object, so every public field of a returned instance is set. The root is kept privately
 * and exposed through getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Instances are built only through bind, since the constructor is private.
 */
public final class FragmentPersonalSettingVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordSure;

  @NonNull
  public final EditText etVerifiedCodeOrEmail;

  @NonNull
  public final FrameLayout flAreaCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordSure;

  @NonNull
  public final RelativeLayout rlInputVerify;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  @NonNull
  public final ControlTextView tvGetVerify;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayout viewPassword;

  @NonNull
  public final LinearLayout viewPasswordSure;

  /**
   * Only stores its arguments; all null checks happen in bind before this is called.
   */
  private FragmentPersonalSettingVerifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etPasswordSure,
      @NonNull EditText etVerifiedCodeOrEmail, @NonNull FrameLayout flAreaCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPassword, @NonNull ImageView ivPasswordSure,
      @NonNull RelativeLayout rlInputVerify, @NonNull ControlTextView tvConfirmPwd,
      @NonNull ControlTextView tvDeclare, @NonNull ControlTextView tvGetVerify,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull LinearLayout viewPassword,
      @NonNull LinearLayout viewPasswordSure) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordSure = etPasswordSure;
    this.etVerifiedCodeOrEmail = etVerifiedCodeOrEmail;
    this.flAreaCode = flAreaCode;
    this.ivLogo = ivLogo;
    this.ivPassword = ivPassword;
    this.ivPasswordSure = ivPasswordSure;
    this.rlInputVerify = rlInputVerify;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvGetVerify = tvGetVerify;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewPassword = viewPassword;
    this.viewPasswordSure = viewPasswordSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifyPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attachment is
    // always false here. The optional attach is done below, so bind receives the layout root
    // rather than the parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verify_phone, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup so that, after a break, it still names the view that was
    // not found. The order of the lookups below decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.etPassword;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when no view with that id is there.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordSure;
      EditText etPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordSure == null) {
        break missingId;
      }

      id = R.id.etVerifiedCodeOrEmail;
      EditText etVerifiedCodeOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiedCodeOrEmail == null) {
        break missingId;
      }

      id = R.id.flAreaCode;
      FrameLayout flAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (flAreaCode == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivPasswordSure;
      ImageView ivPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordSure == null) {
        break missingId;
      }

      id = R.id.rlInputVerify;
      RelativeLayout rlInputVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlInputVerify == null) {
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

      id = R.id.tvGetVerify;
      ControlTextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      LinearLayout viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.viewPasswordSure;
      LinearLayout viewPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordSure == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout, which the lookups do not check.
      return new FragmentPersonalSettingVerifyPhoneBinding((RelativeLayout) rootView, etPassword,
          etPasswordSure, etVerifiedCodeOrEmail, flAreaCode, ivLogo, ivPassword, ivPasswordSure,
          rlInputVerify, tvConfirmPwd, tvDeclare, tvGetVerify, viewLine, viewLine2, viewPassword,
          viewPasswordSure);
    }
    // Turns the numeric id into its resource name, of the form package:id/etPasswordSure when
    // etPassword was found but etPasswordSure was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that lacks a bound view fail at bind time
    // instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
