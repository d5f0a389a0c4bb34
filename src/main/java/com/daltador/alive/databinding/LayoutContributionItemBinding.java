/*
 * Binds the contribution item layout: an avatar frame, four image views, nickname, rank and value
 * labels, and gender, level and medal views, all inside a LinearLayout root. Either inflate
 * overload ends in bind, which resolves the eleven views in field order and builds the binding
 * only once every one is found. The first view it cannot find ends the search and is reported by
 * resource name in a NullPointerException. Several fields use custom view classes, and each view
 * in the layout must be of exactly the class its field declares, or assignment fails.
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

public final class LayoutContributionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view types like this one are handed back as is; this class only holds the reference and
   * sets none of its content.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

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
   * Private; only bind calls it, after checking each argument for null, so all fields here are
   * non-null for the binding's life.
   */
  private LayoutContributionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivNoble, @NonNull ImageView ivTag,
      @NonNull ImageView ivValueIcon, @NonNull ImageView ivVipLevel,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue1, @NonNull GenderView viewGender,
      @NonNull LiveLevelLayout viewLevel, @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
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
  public static LayoutContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while attachToRoot false
    // keeps the return value the item root that bind needs.
    View root = inflater.inflate(R.layout.layout_contribution_item, parent, false);
    // When true, parent must be non-null because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContributionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so whichever lookup breaks out leaves id naming the view
    // that failed.
    missingId: {
      id = R.id.avatarFrameView;
      // The generic lookup casts its result to the declared type without checking it first, so a
      // view of the wrong class under this id fails with a ClassCastException rather than the
      // missing-view error.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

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

      // tvValue1 is the only value label bound from this layout.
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

      // Last lookup; reaching the return below means all eleven views were found.
      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching the type getRoot
      // declares.
      return new LayoutContributionItemBinding((LinearLayout) rootView, avatarFrameView, ivNoble,
          ivTag, ivValueIcon, ivVipLevel, tvNickname, tvRank, tvValue1, viewGender, viewLevel,
          viewMedalIco);
    }
    // Example: if the layout lacks viewGender but has every earlier view, the first eight lookups
    // pass, the ninth breaks, and the message ends with viewGender's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
