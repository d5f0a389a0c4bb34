/*
 * Holds typed references to the views of an invite-list row whose root is a LinearLayout,
 * including custom DanView and GenderView widgets and a CircleImageView avatar. Inflation goes
 * through inflate, which passes the tree to bind. bind resolves all eight children by ID and
 * either returns a populated holder or throws naming the first one absent, so a returned binding
 * never carries a null view field.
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
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMultiPkInviteListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the children, it is not looked up; it is cast from the view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final DanView viewDan;

  @NonNull
  public final GenderView viewGender;

  private LayoutMultiPkInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvInvite,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvOnline,
      @NonNull DanView viewDan, @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.viewDan = viewDan;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPkInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPkInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets its layout params. Attaching is done below by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_pk_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPkInviteListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, cardAvatar first and viewGender last. id is updated before every
    // search, so a break leaves it holding the ID that failed. For example, if only tvOnline is
    // absent, the first five lookups pass and id ends as R.id.tvOnline.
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

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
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

      // Reached only when all eight lookups returned views. The root cast throws
      // ClassCastException if the bound view is not a LinearLayout.
      return new LayoutMultiPkInviteListBinding((LinearLayout) rootView, cardAvatar, ivAvatar,
          ivCountry, tvInvite, tvNickname, tvOnline, viewDan, viewGender);
    }
    // Reports the failing ID by resource name rather than by number, so the message points at the
    // layout entry. The thrown NullPointerException is unchecked, so callers of both inflate
    // overloads and of bind see it without a throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
