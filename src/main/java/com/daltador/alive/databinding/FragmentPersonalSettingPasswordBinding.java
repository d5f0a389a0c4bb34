/*
 * Binds the fragment_personal_setting_password layout to thirteen typed views. These include three
 * PasswordItem fields, several ControlTextView fields, a plain TextView and a plain View. inflate
 * creates the tree and passes its root to bind. bind looks up each id in turn and throws, naming
 * the first one absent; otherwise it builds the binding through the private constructor. Every
 * field of a returned binding is therefore non-null, and getRoot returns the RelativeLayout the
 * search started from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.PasswordItem;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The references are final and set once in the constructor, so later changes to the layout tree
 * are not reflected in an existing binding.
 */
public final class FragmentPersonalSettingPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PasswordItem confirmPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PasswordItem newPwd;

  @NonNull
  public final PasswordItem oldPwd;

  /**
   * Declared as a plain View, so whatever view class sits under password_center_bg is accepted
   * without a type check.
   */
  @NonNull
  public final View passwordCenterBg;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  /**
   * Unlike the ControlTextView fields, this one is typed as a plain TextView, so its lookup
   * accepts any TextView under this id.
   */
  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final ControlTextView tvSetPwd;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvTopTitle;

  @NonNull
  public final LinearLayout viewId;

  /**
   * Private, and reachable only from bind. Several parameters share the PasswordItem or
   * ControlTextView types, so a misordered argument would compile but bind the wrong view.
   */
  private FragmentPersonalSettingPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PasswordItem confirmPwd, @NonNull ImageView ivBack,
      @NonNull PasswordItem newPwd, @NonNull PasswordItem oldPwd,
      @NonNull View passwordCenterBg, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvConfirmPwd, @NonNull TextView tvForgetPassword,
      @NonNull ControlTextView tvSetPwd, @NonNull ControlTextView tvTitle,
      @NonNull ControlTextView tvTopTitle, @NonNull LinearLayout viewId) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.confirmPwd = confirmPwd;
    this.ivBack = ivBack;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.passwordCenterBg = passwordCenterBg;
    this.pnlHeader = pnlHeader;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSetPwd = tvSetPwd;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewId = viewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater can derive the root's layout params from the parent without attaching it. The
    // optional attach follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_setting_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id at the first failure in
    // field order. With oldPwd and viewId both missing, oldPwd is named.
    missingId: {
      id = R.id.appbar;
      // The lookup's return type follows the variable, so a mismatched view class under this id
      // raises ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.confirmPwd;
      PasswordItem confirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.newPwd;
      PasswordItem newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.oldPwd;
      PasswordItem oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      // The resource id uses an underscore form while the field uses passwordCenterBg. The lookup
      // goes by the id, not the field name.
      id = R.id.password_center_bg;
      View passwordCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (passwordCenterBg == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvSetPwd;
      ControlTextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      ControlTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.viewId;
      // Last check; past it all thirteen arguments below are non-null.
      LinearLayout viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      // Casting the root happens only after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new FragmentPersonalSettingPasswordBinding((RelativeLayout) rootView, appbar,
          confirmPwd, ivBack, newPwd, oldPwd, passwordCenterBg, pnlHeader, tvConfirmPwd,
          tvForgetPassword, tvSetPwd, tvTitle, tvTopTitle, viewId);
    }
    // Resolves the failing id to its resource name, for example one ending in
    // id/password_center_bg, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
