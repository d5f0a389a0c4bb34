/*
 * Wraps the invite header layout: a LinearLayout root with an avatar image and seven
 * ControlTextView labels. bind looks up the eight children one by one and returns only when all
 * exist. The first absent id ends the search and is reported in a NullPointerException. inflate is
 * a thin front for bind that also handles optional attachment to a parent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutInviteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, unlike the other seven children, which are all ControlTextView.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvEarned;

  @NonNull
  public final ControlTextView tvEarnedCoin;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvPerson;

  @NonNull
  public final ControlTextView tvPersonCoin;

  @NonNull
  public final ControlTextView tvUid;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private LayoutInviteHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvEarned,
      @NonNull ControlTextView tvEarnedCoin, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvPerson, @NonNull ControlTextView tvPersonCoin,
      @NonNull ControlTextView tvUid) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDateline = tvDateline;
    this.tvEarned = tvEarned;
    this.tvEarnedCoin = tvEarnedCoin;
    this.tvNickname = tvNickname;
    this.tvPerson = tvPerson;
    this.tvPersonCoin = tvPersonCoin;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this layout's root. Attaching afterwards with
    // addView leaves that root for bind.
    View root = inflater.inflate(R.layout.layout_invite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out past the constructor call straight to the error
    // path, with id still holding the failing lookup.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEarned;
      ControlTextView tvEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tvEarnedCoin;
      ControlTextView tvEarnedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedCoin == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      ControlTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvPersonCoin;
      ControlTextView tvPersonCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCoin == null) {
        break missingId;
      }

      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to LinearLayout, so another
      // root type throws a ClassCastException.
      return new LayoutInviteHeaderBinding((LinearLayout) rootView, ivAvatar, tvDateline, tvEarned,
          tvEarnedCoin, tvNickname, tvPerson, tvPersonCoin, tvUid);
    }
    // For example, if tvPerson is absent, id holds R.id.tvPerson and the message ends with its
    // resource name. Later ids such as tvUid are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
