/*
 * Wraps one inflated rank-row layout and keeps direct references to its child views, so callers
 * can fill the row without searching by ID each time. Instances come only from bind, either called
 * on an existing view or reached through inflate, which builds the row layout and then passes its
 * root to bind. bind looks up each required child in a fixed order and throws with the resource
 * name of the first one absent; otherwise every reference is non-null and none changes afterwards.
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
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRankItemBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot; it is the same object as itemRoot, because bind uses
   * the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivValueIcon;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * Private, so bind is the only way an instance is built, and it passes only references it has
   * already checked are non-null.
   */
  private LayoutRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivNoble, @NonNull ImageView ivTag, @NonNull ImageView ivValueIcon,
      @NonNull ImageView ivVipLevel, @NonNull SpecialNicknameView tvNickname,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvValue1,
      @NonNull GenderView viewGender, @NonNull LiveLevelLayout viewLevel,
      @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.itemRoot = itemRoot;
    this.ivNoble = ivNoble;
    this.ivTag = ivTag;
    this.ivValueIcon = ivValueIcon;
    this.ivVipLevel = ivVipLevel;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue1 = tvValue1;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
    this.viewMedalIco = viewMedalIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters written on the row's root are not turned
    // into LayoutParams until some container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies LayoutParams for the root.
    // With true, the inflater would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_rank_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent is dereferenced, so a caller asking to
      // attach must pass a non-null parent; the row is appended as the last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left early, id still holds
    // the ID of the missing view.
    int id;
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as itemRoot. The cast throws ClassCastException if
      // the view is not a LinearLayout, and it runs only after avatarFrameView has been found.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivValueIcon;
      ImageView ivValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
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

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      return new LayoutRankItemBinding((LinearLayout) rootView, avatarFrameView, itemRoot, ivNoble,
          ivTag, ivValueIcon, ivVipLevel, tvNickname, tvRank, tvValue1, viewGender, viewLevel,
          viewMedalIco);
    }
    // Converts the failing numeric id into its package:id/name form, so the exception message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
