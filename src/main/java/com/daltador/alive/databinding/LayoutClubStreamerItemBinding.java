/*
 * Gives typed access to the thirteen child views of layout_club_streamer_item under a LinearLayout
 * root: an avatar frame, a streamer level view, five ImageViews, four ControlTextViews, a
 * GenderView and a MedalIcoLayout. The inflate overloads produce the view tree, and bind resolves
 * each child by ID in a fixed order, throwing on the first absent one. Only a complete set reaches
 * the private constructor. Every public field is final, so the references cannot be swapped after
 * binding.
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
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

public final class LayoutClubStreamerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsLabel;

  @NonNull
  public final ControlTextView tvHost;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * bind is the only caller and has already checked each argument for null; the arguments follow
   * the same order as the public fields.
   */
  private LayoutClubStreamerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView,
      @NonNull LiveItemStreamerLevelViewNoBg ivAnchorLevel, @NonNull ImageView ivCountry,
      @NonNull ImageView ivLiveIcon, @NonNull ImageView ivMore, @NonNull ImageView ivTag,
      @NonNull ImageView ivVipLevel, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvCharmsLabel, @NonNull ControlTextView tvHost,
      @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender,
      @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivCountry = ivCountry;
    this.ivLiveIcon = ivLiveIcon;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.ivVipLevel = ivVipLevel;
    this.tvCharms = tvCharms;
    this.tvCharmsLabel = tvCharmsLabel;
    this.tvHost = tvHost;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewMedalIco = viewMedalIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view: the root is inflated without a parent, so it carries no container
    // layout parameters until one is applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, the root is
    // added below with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_club_streamer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if the first six views are present but ivVipLevel is absent, id holds
    // R.id.ivVipLevel at the break and the exception names ivVipLevel. The six later lookups are
    // skipped.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivAnchorLevel;
      // The lookup's result type comes from this assignment, so a view that has this ID but is not
      // a LiveItemStreamerLevelViewNoBg throws ClassCastException instead of taking the null path.
      LiveItemStreamerLevelViewNoBg ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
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

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCharmsLabel;
      ControlTextView tvCharmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmsLabel == null) {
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

      // The root view itself must be a LinearLayout; any other type makes this cast throw.
      return new LayoutClubStreamerItemBinding((LinearLayout) rootView, avatarFrameView,
          ivAnchorLevel, ivCountry, ivLiveIcon, ivMore, ivTag, ivVipLevel, tvCharms, tvCharmsLabel,
          tvHost, tvNickname, viewGender, viewMedalIco);
    }
    // getResourceName yields text like package:id/viewMedalIco for the ID still in id, and that
    // text becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
