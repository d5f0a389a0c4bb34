/*
 * Binds the dialog_authenticate layout to seventeen typed view fields, a mix of CircleImageView,
 * ImageView, ControlTextView and FrameLayout. inflate builds the tree and passes it to bind, which
 * looks each view up by id in a fixed order and constructs the binding only once all seventeen are
 * found; the first missing id aborts with an exception. The constructor is private, so instances
 * come only from bind, and callers read views through the public final fields, with getRoot()
 * returning the FrameLayout given to bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAuthenticateBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot(), which returns it as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as CircleImageView; if the layout gives this id a different view class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvPower1;

  @NonNull
  public final ControlTextView tvPower2;

  @NonNull
  public final ControlTextView tvPower3;

  @NonNull
  public final ControlTextView tvVerifyText;

  @NonNull
  public final ControlTextView verifyAccount;

  @NonNull
  public final ControlTextView viewProfile;

  @NonNull
  public final FrameLayout viewVerifyEmail;

  @NonNull
  public final FrameLayout viewVerifyIdCard;

  @NonNull
  public final FrameLayout viewVerifyPhone;

  @NonNull
  public final FrameLayout viewVerifyVideo;

  /**
   * Takes the root and all seventeen views already resolved and does no checking of its own, so it
   * is reached only from bind after every lookup succeeded.
   */
  private DialogAuthenticateBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCertification,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivCountry, @NonNull ImageView ivTip,
      @NonNull ControlTextView tvFollow, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvPower1, @NonNull ControlTextView tvPower2,
      @NonNull ControlTextView tvPower3, @NonNull ControlTextView tvVerifyText,
      @NonNull ControlTextView verifyAccount, @NonNull ControlTextView viewProfile,
      @NonNull FrameLayout viewVerifyEmail, @NonNull FrameLayout viewVerifyIdCard,
      @NonNull FrameLayout viewVerifyPhone, @NonNull FrameLayout viewVerifyVideo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCertification = ivCertification;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivTip = ivTip;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvPower1 = tvPower1;
    this.tvPower2 = tvPower2;
    this.tvPower3 = tvPower3;
    this.tvVerifyText = tvVerifyText;
    this.verifyAccount = verifyAccount;
    this.viewProfile = viewProfile;
    this.viewVerifyEmail = viewVerifyEmail;
    this.viewVerifyIdCard = viewVerifyIdCard;
    this.viewVerifyPhone = viewVerifyPhone;
    this.viewVerifyVideo = viewVerifyVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated root itself rather than parent,
    // which is what bind needs; the optional attach follows via addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticateBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share one labeled block: each sets id first, then breaks out on null, so
    // the code after the block always sees the id that failed. Checks go in field order, so with
    // both tvPower2 and viewVerifyVideo missing only tvPower2 is reported.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The three power labels are looked up independently; missing any one of them fails the
      // whole bind.
      id = R.id.tvPower1;
      ControlTextView tvPower1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower1 == null) {
        break missingId;
      }

      id = R.id.tvPower2;
      ControlTextView tvPower2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower2 == null) {
        break missingId;
      }

      id = R.id.tvPower3;
      ControlTextView tvPower3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower3 == null) {
        break missingId;
      }

      id = R.id.tvVerifyText;
      ControlTextView tvVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyText == null) {
        break missingId;
      }

      id = R.id.verifyAccount;
      ControlTextView verifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccount == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      ControlTextView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.viewVerifyEmail;
      FrameLayout viewVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyEmail == null) {
        break missingId;
      }

      id = R.id.viewVerifyIdCard;
      FrameLayout viewVerifyIdCard = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyIdCard == null) {
        break missingId;
      }

      id = R.id.viewVerifyPhone;
      FrameLayout viewVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyPhone == null) {
        break missingId;
      }

      id = R.id.viewVerifyVideo;
      FrameLayout viewVerifyVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyVideo == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root itself must be a FrameLayout or
      // this cast throws.
      return new DialogAuthenticateBinding((FrameLayout) rootView, ivAvatar, ivCertification,
          ivClose, ivCountry, ivTip, tvFollow, tvNickname, tvPower1, tvPower2, tvPower3,
          tvVerifyText, verifyAccount, viewProfile, viewVerifyEmail, viewVerifyIdCard,
          viewVerifyPhone, viewVerifyVideo);
    }
    // Turns the numeric id into its full resource name so the NullPointerException message shows
    // which view the layout lacks, for example a name ending in id/ivTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
