/*
 * Binds the views of the fragment_login_email_verify layout to typed fields whose root is a
 * RelativeLayout. inflate creates the tree from that layout and passes it to bind, which is also
 * the entry point for an already inflated view. bind checks nine child ids one after another and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first id that was absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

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

  /**
   * Only bind calls this, after every lookup has come back non-null.
   */
  private FragmentLoginEmailVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvDeclare,
      @NonNull ControlTextView tvPhone, @NonNull ControlTextView tvResendEmail,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pnlHeader = pnlHeader;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvPhone = tvPhone;
    this.tvResendEmail = tvResendEmail;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater; adding to parent happens separately below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated or not, every path to an instance runs through the same checks in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The label lets any failed lookup jump straight to the error code below with id left pointing
    // at it. If only tvResendEmail is absent, the first five lookups pass, id becomes
    // R.id.tvResendEmail, and the break skips the rest.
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

      // Casting here, after all children were found, means a wrong root type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentLoginEmailVerifyBinding((RelativeLayout) rootView, ivLogo, pnlHeader,
          tvConfirmPwd, tvDeclare, tvPhone, tvResendEmail, tvTitle, viewAppBar, viewBack);
    }
    // Throws Resources.NotFoundException itself if id is not a known resource; otherwise it builds
    // the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
