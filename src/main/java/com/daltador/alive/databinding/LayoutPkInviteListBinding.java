/*
 * Wraps the view tree of layout_pk_invite_list, a LinearLayout root with eight required child
 * views, in an object of typed public final fields. These include a FrameLayout, a
 * CircleImageView, an ImageView, a TextView, two ControlTextViews, a DanView and a GenderView. The
 * inflate overloads build the tree and pass its root to bind. bind resolves every child by ID in
 * field order and builds the binding only after all eight are found. Otherwise it throws
 * NullPointerException naming the first ID it missed.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPkInviteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final DanView viewDan;

  @NonNull
  public final GenderView viewGender;

  /**
   * Private, so every instance comes from bind, which has checked every argument for null.
   */
  private LayoutPkInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCountry, @NonNull TextView textView2, @NonNull ControlTextView tvInvite,
      @NonNull ControlTextView tvNickname, @NonNull DanView viewDan,
      @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.textView2 = textView2;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.viewDan = viewDan;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params during inflation. The attaching step below calls
    // addView on parent, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_pk_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkInviteListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID, reported if that view is missing.
    int id;
    // The order of lookups decides which ID gets reported. For example, if cardAvatar, ivAvatar
    // and ivCountry are found but textView2 is missing, the break leaves id on textView2 and the
    // four later views are never searched.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ControlTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewDan;
      DanView viewDan = ViewBindings.findChildViewById(rootView, id);
      if (viewDan == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // All eight lookups must succeed before this cast runs, and the cast then needs the root to
      // be a LinearLayout or it throws ClassCastException.
      return new LayoutPkInviteListBinding((LinearLayout) rootView, cardAvatar, ivAvatar, ivCountry,
          textView2, tvInvite, tvNickname, viewDan, viewGender);
    }
    // getResourceName converts the numeric ID into its resource name, giving a readable message
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
