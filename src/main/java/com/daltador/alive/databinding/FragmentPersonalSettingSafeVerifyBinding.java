/*
 * Binds the children of the fragment_personal_setting_safe_verify layout to typed final fields, so
 * callers reach each view without their own lookups or casts. Control runs from either inflate
 * overload into bind. Inflate builds the view tree from the layout resource, adds it to a parent
 * only when asked, and hands its root to bind. Bind resolves twenty child ids beneath that root in
 * field order and builds an instance only when every one is found; otherwise it throws, naming the
 * first missing id. A built instance never changes its references, and getRoot returns the
 * LinearLayout the tree was bound from.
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
import com.daltador.alive.ui.personal_center.view.OtherVerifyItem;
import com.daltador.alive.ui.personal_center.view.SafeVerifyItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.HPVerifyProgress;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalSettingSafeVerifyBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout. It is private, so getRoot is the only way
   * to reach it, and it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor to a view that bind found beneath rootView.
   * None can be null afterwards, because bind throws before it builds an instance with a missing
   * view.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivFaceTip;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final SubItemMenu simDelAccount;

  /**
   * Fields typed with the app's own view classes take their type from the lookup's generic result.
   * A view with the right id but another class therefore fails with ClassCastException at its
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final SafeVerifyItem sviEmail;

  @NonNull
  public final SafeVerifyItem sviPhone;

  @NonNull
  public final SafeVerifyItem sviSetPassword;

  @NonNull
  public final SafeVerifyItem sviVideoVerify;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvFaceStatus;

  @NonNull
  public final ControlTextView tvSafeUser;

  @NonNull
  public final ControlTextView tvTrustScore;

  @NonNull
  public final OtherVerifyItem viewBindFaceBook;

  @NonNull
  public final OtherVerifyItem viewBindGoogle;

  @NonNull
  public final FrameLayout viewFaceVerify;

  @NonNull
  public final HPVerifyProgress viewProgress;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null.
   */
  private FragmentPersonalSettingSafeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull ImageView ivCertification,
      @NonNull ImageView ivFaceTip, @NonNull ImageView ivRightArrow, @NonNull ImageView ivTip,
      @NonNull FrameLayout pnlHeader, @NonNull SubItemMenu simDelAccount,
      @NonNull SafeVerifyItem sviEmail, @NonNull SafeVerifyItem sviPhone,
      @NonNull SafeVerifyItem sviSetPassword, @NonNull SafeVerifyItem sviVideoVerify,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvFaceStatus,
      @NonNull ControlTextView tvSafeUser, @NonNull ControlTextView tvTrustScore,
      @NonNull OtherVerifyItem viewBindFaceBook, @NonNull OtherVerifyItem viewBindGoogle,
      @NonNull FrameLayout viewFaceVerify, @NonNull HPVerifyProgress viewProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.ivCertification = ivCertification;
    this.ivFaceTip = ivFaceTip;
    this.ivRightArrow = ivRightArrow;
    this.ivTip = ivTip;
    this.pnlHeader = pnlHeader;
    this.simDelAccount = simDelAccount;
    this.sviEmail = sviEmail;
    this.sviPhone = sviPhone;
    this.sviSetPassword = sviSetPassword;
    this.sviVideoVerify = sviVideoVerify;
    this.tvAction = tvAction;
    this.tvFaceStatus = tvFaceStatus;
    this.tvSafeUser = tvSafeUser;
    this.tvTrustScore = tvTrustScore;
    this.viewBindFaceBook = viewBindFaceBook;
    this.viewBindGoogle = viewBindGoogle;
    this.viewFaceVerify = viewFaceVerify;
    this.viewProgress = viewProgress;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view a caller places on screen, and
   * the narrowed return type spares a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree gets no parent layout params and is not attached;
   * the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static FragmentPersonalSettingSafeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingSafeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, while parent still supplies layout params. The view is then added by hand, so
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_personal_setting_safe_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including one inflated elsewhere. The
   * root itself must be a LinearLayout, which only the cast checks when the instance is built.
   */
  @NonNull
  public static FragmentPersonalSettingSafeVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and is reported.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, which the code after the block reports.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivFaceTip;
      ImageView ivFaceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceTip == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.simDelAccount;
      SubItemMenu simDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (simDelAccount == null) {
        break missingId;
      }

      id = R.id.sviEmail;
      SafeVerifyItem sviEmail = ViewBindings.findChildViewById(rootView, id);
      if (sviEmail == null) {
        break missingId;
      }

      id = R.id.sviPhone;
      SafeVerifyItem sviPhone = ViewBindings.findChildViewById(rootView, id);
      if (sviPhone == null) {
        break missingId;
      }

      id = R.id.sviSetPassword;
      SafeVerifyItem sviSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (sviSetPassword == null) {
        break missingId;
      }

      id = R.id.sviVideoVerify;
      SafeVerifyItem sviVideoVerify = ViewBindings.findChildViewById(rootView, id);
      if (sviVideoVerify == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFaceStatus;
      ControlTextView tvFaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceStatus == null) {
        break missingId;
      }

      id = R.id.tvSafeUser;
      ControlTextView tvSafeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeUser == null) {
        break missingId;
      }

      id = R.id.tvTrustScore;
      ControlTextView tvTrustScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustScore == null) {
        break missingId;
      }

      id = R.id.viewBindFaceBook;
      OtherVerifyItem viewBindFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (viewBindFaceBook == null) {
        break missingId;
      }

      id = R.id.viewBindGoogle;
      OtherVerifyItem viewBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewBindGoogle == null) {
        break missingId;
      }

      id = R.id.viewFaceVerify;
      FrameLayout viewFaceVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewFaceVerify == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      HPVerifyProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root of another class raises
      // ClassCastException here instead of the missing-view error.
      return new FragmentPersonalSettingSafeVerifyBinding((LinearLayout) rootView, appbar, ivBack,
          ivCertification, ivFaceTip, ivRightArrow, ivTip, pnlHeader, simDelAccount, sviEmail,
          sviPhone, sviSetPassword, sviVideoVerify, tvAction, tvFaceStatus, tvSafeUser, tvTrustScore,
          viewBindFaceBook, viewBindGoogle, viewFaceVerify, viewProgress);
    }
    // Example: if appbar and ivBack exist but ivCertification does not, id holds
    // R.id.ivCertification and getResourceName gives its package:id/ivCertification name, which
    // ends the message. Callers must catch NullPointerException, not a resources exception, to
    // handle this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
