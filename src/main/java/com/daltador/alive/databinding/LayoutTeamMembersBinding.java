/*
 * Gives typed, final access to the children of layout_team_members, whose root is a LinearLayout.
 * Either inflate overload builds the tree and passes its root to bind. bind finds eight required
 * children by id in a fixed order and returns a binding only when every one is present. Fields
 * point straight at the views, including two CircleImageView children and a GenderView; nothing is
 * wrapped in a nested binding.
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
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTeamMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvUserIdentity;

  @NonNull
  public final ControlTextView tvUserOnline;

  @NonNull
  public final GenderView viewGender;

  /**
   * Reached only from bind, once all eight lookups have returned views.
   */
  private LayoutTeamMembersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull ImageView ivAction,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvUserIdentity,
      @NonNull ControlTextView tvUserOnline, @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvNickname = tvNickname;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserOnline = tvUserOnline;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes yield no layout params and the root is
   * left detached.
   */
  @NonNull
  public static LayoutTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is consulted for layout params only. addView attaches afterwards and needs parent
   * to be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated LinearLayout root, since children are searched below it and it
   * is cast at the end.
   */
  @NonNull
  public static LayoutTeamMembersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Order decides the report: with ivAvatar and viewGender both absent, ivAvatar is checked
      // first, so the message names ivAvatar.
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // ivAvatar and ivCountry share the CircleImageView type but are distinct children with
      // separate ids.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      ControlTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserOnline;
      ControlTextView tvUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOnline == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      return new LayoutTeamMembersBinding((LinearLayout) rootView, cardAvatar, ivAction, ivAvatar,
          ivCountry, tvNickname, tvUserIdentity, tvUserOnline, viewGender);
    }
    // The numeric id becomes a name of the form package:id/ivAvatar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
