/*
 * Binds a fan row with a LinearLayout root containing an avatar, a country image, a nickname text
 * view, a gender view and a level layout. The two inflate overloads inflate the row layout and
 * call bind. bind resolves all five children in turn and constructs the instance only when every
 * one is present.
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
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutClubFansItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutClubFansItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the row is returned detached and without
   * container layout params.
   */
  @NonNull
  public static LayoutClubFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from adding the view; a supplied parent only sets layout params,
    // and the explicit addView below needs that parent non-null.
    View root = inflater.inflate(R.layout.layout_club_fans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubFansItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // Lookup order is ivAvatar, ivCountry, tvNickname, viewGender, viewLevel, and the first null
    // ends the search. For example, with viewGender absent, id is left at R.id.viewGender and
    // viewLevel is never looked up, so only one missing view is reported per call.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind was given a root of another type.
      return new LayoutClubFansItemBinding((LinearLayout) rootView, ivAvatar, ivCountry, tvNickname,
          viewGender, viewLevel);
    }
    // Converts the last tried ID to a package-qualified name such as package:id/viewGender for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
