/*
 * Holds typed references to the views of the email-verification registration screen so fragment
 * code can reach them without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_register_email_verify and end in bind. Callers that already have an inflated
 * root can call bind directly. bind searches for all eight required children by id and constructs
 * an instance only when every one is found; otherwise it throws, so every public field of an
 * existing instance is non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentRegisterEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvPhone;

  @NonNull
  public final ControlTextView tvResendEmail;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  private FragmentRegisterEmailVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvPhone,
      @NonNull ControlTextView tvResendEmail, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pnlHeader = pnlHeader;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvPhone = tvPhone;
    this.tvResendEmail = tvResendEmail;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML's layout_* attributes on the root have no container to build
    // layout params from until the caller adds the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attaching. The parent is still used to build
    // the root's layout params, and the inflater returns the inflated root rather than the parent,
    // which is what bind needs. Attaching is done by hand afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterEmailVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a check breaks out of this block, id
    // therefore names the first view, in this order, that was not found.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAppBar;
      AppBarLayout viewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast requires the layout's top-level
      // view to be a LinearLayout.
      return new FragmentRegisterEmailVerifyBinding((LinearLayout) rootView, ivLogo, pnlHeader,
          tvConfirmPwd, tvPhone, tvResendEmail, tvTitle, viewAppBar, viewBack);
    }
    // Converts the numeric id into its full resource name for the message, e.g.
    // com.daltador.alive:id/tvPhone when tvPhone was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
