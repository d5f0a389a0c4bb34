/*
 * Binds the layout_club_member_user_item layout to typed fields. inflate creates the tree and
 * passes its root to bind, which finds nine required children by id and stores them, with the
 * root, in a holder. The children are a mix of plain ImageViews, text views, and the app's
 * AvatarFrameView, GenderView and MedalIcoLayout. The lookups run in a fixed order and stop at the
 * first missing id, which bind reports by throwing NullPointerException.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

public final class LayoutClubMemberUserItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ControlTextView tvHost;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * Private, so every holder comes from bind with all nine views already found.
   */
  private LayoutClubMemberUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivLiveIcon, @NonNull ImageView ivTag, @NonNull ImageView ivVipLevel,
      @NonNull ControlTextView tvHost, @NonNull ControlTextView tvNickname,
      @NonNull GenderView viewGender, @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivCountry = ivCountry;
    this.ivLiveIcon = ivLiveIcon;
    this.ivTag = ivTag;
    this.ivVipLevel = ivVipLevel;
    this.tvHost = tvHost;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewMedalIco = viewMedalIco;
  }

  /**
   * Returns the root given to bind, which is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubMemberUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubMemberUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching, if
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.layout_club_member_user_item, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubMemberUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is avatarFrameView, the four ImageViews, the two text views, then gender
    // and medal views. If only viewMedalIco is missing, eight lookups succeed and id ends as
    // R.id.viewMedalIco.
    missingId: {
      id = R.id.avatarFrameView;
      // Each lookup is typed by the local variable; a view with the right id but an incompatible
      // class throws ClassCastException instead of returning null.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tvHost;
      ControlTextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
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

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // Runs only when all nine views are present; the root must be a LinearLayout for the cast to
      // succeed.
      return new LayoutClubMemberUserItemBinding((LinearLayout) rootView, avatarFrameView,
          ivCountry, ivLiveIcon, ivTag, ivVipLevel, tvHost, tvNickname, viewGender, viewMedalIco);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
