/*
 * Holds typed references to the views of the personal_banner layout, so callers can reach them
 * without doing their own ID lookups. Instances come only from the static factories. inflate
 * builds the view tree from R.layout.personal_banner and hands its root to bind, and bind also
 * accepts a tree the caller inflated some other way. bind looks up 43 child views by ID in a fixed
 * order, then either passes all of them to the private constructor or throws, naming the first ID
 * it could not find. Every field is final, so each one points at the same view for the life of the
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every public field is non-null once an instance exists, because bind builds one only after all
 * 43 lookups return a view.
 */
public final class PersonalBannerBinding implements ViewBinding {
  /**
   * Root of the inflated personal_banner tree and the view that bind searched for every other
   * field, so all the other fields sit beneath it; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final FrameLayout flGiftWall;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final RoundedImageView ivClubImage;

  @NonNull
  public final ImageView ivLiveLabel;

  @NonNull
  public final ImageView ivLiveOpen;

  @NonNull
  public final ImageView ivPartyOpen;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTrustIcon;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final LinearLayout llIdName;

  @NonNull
  public final LinearLayout llTop;

  /**
   * SVGAImageView from the svgaplayer library, kept next to webpWing, which is a plain ImageView;
   * the binding only stores both references and sets neither.
   */
  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvClubName;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvFollowNum;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvLiveEnter;

  @NonNull
  public final ControlTextView tvLiveState;

  @NonNull
  public final ControlTextView tvLocation;

  /**
   * Typed as SpecialNicknameView rather than ControlTextView, unlike the other tv-prefixed fields,
   * so the layout must declare that class for this ID or bind fails with a ClassCastException.
   */
  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvPartyEnter;

  @NonNull
  public final ControlTextView tvPartyState;

  @NonNull
  public final SpecialIdLayout vSpecialID;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * PlayerView from the ExoPlayer UI library; the binding creates no player and attaches none to
   * it.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout viewDot;

  @NonNull
  public final LinearLayout viewEnter;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final ImageView viewHeaderBottom;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final LinearLayout viewLiveState;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  @NonNull
  public final LinearLayout viewPartyState;

  /**
   * A ConstraintLayout nested under the root ConstraintLayout; bind finds it by searching the
   * root's children, so it is a separate object from rootView even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout viewProfileBottom;

  /**
   * Declared as plain View, so a widget of any class carrying this ID passes bind's lookup.
   */
  @NonNull
  public final View viewStateLine;

  @NonNull
  public final LinearLayout viewUserFans;

  @NonNull
  public final LinearLayout viewUserProfile;

  @NonNull
  public final ImageView webpWing;

  /**
   * Private so that bind is the only way to get an instance; it stores each argument unchanged and
   * checks nothing, relying on bind to have rejected nulls already. Argument order must match the
   * call in bind exactly, because many neighbouring parameters share a type and a swapped pair
   * would still compile.
   */
  private PersonalBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull FrameLayout flGiftWall,
      @NonNull ImageView ivCloseVideo, @NonNull RoundedImageView ivClubImage,
      @NonNull ImageView ivLiveLabel, @NonNull ImageView ivLiveOpen, @NonNull ImageView ivPartyOpen,
      @NonNull ImageView ivTag, @NonNull ImageView ivTrustIcon, @NonNull ImageView ivVipLevel,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llClub, @NonNull LinearLayout llIdName,
      @NonNull LinearLayout llTop, @NonNull SVGAImageView svgaWing,
      @NonNull ControlTextView tvClubName, @NonNull ControlTextView tvFans,
      @NonNull ControlTextView tvFollowNum, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvLiveEnter, @NonNull ControlTextView tvLiveState,
      @NonNull ControlTextView tvLocation, @NonNull SpecialNicknameView tvNickname,
      @NonNull ControlTextView tvOnline, @NonNull ControlTextView tvPartyEnter,
      @NonNull ControlTextView tvPartyState, @NonNull SpecialIdLayout vSpecialID,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView,
      @NonNull LinearLayout viewDot, @NonNull LinearLayout viewEnter,
      @NonNull GenderView viewGender, @NonNull ImageView viewHeaderBottom,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel,
      @NonNull LinearLayout viewLiveState, @NonNull MedalIcoLayout viewMedalIco,
      @NonNull LinearLayout viewPartyState, @NonNull ConstraintLayout viewProfileBottom,
      @NonNull View viewStateLine, @NonNull LinearLayout viewUserFans,
      @NonNull LinearLayout viewUserProfile, @NonNull ImageView webpWing) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flGiftWall = flGiftWall;
    this.ivCloseVideo = ivCloseVideo;
    this.ivClubImage = ivClubImage;
    this.ivLiveLabel = ivLiveLabel;
    this.ivLiveOpen = ivLiveOpen;
    this.ivPartyOpen = ivPartyOpen;
    this.ivTag = ivTag;
    this.ivTrustIcon = ivTrustIcon;
    this.ivVipLevel = ivVipLevel;
    this.llBanner = llBanner;
    this.llClub = llClub;
    this.llIdName = llIdName;
    this.llTop = llTop;
    this.svgaWing = svgaWing;
    this.tvClubName = tvClubName;
    this.tvFans = tvFans;
    this.tvFollowNum = tvFollowNum;
    this.tvId = tvId;
    this.tvLiveEnter = tvLiveEnter;
    this.tvLiveState = tvLiveState;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.tvPartyEnter = tvPartyEnter;
    this.tvPartyState = tvPartyState;
    this.vSpecialID = vSpecialID;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewDot = viewDot;
    this.viewEnter = viewEnter;
    this.viewGender = viewGender;
    this.viewHeaderBottom = viewHeaderBottom;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewLiveState = viewLiveState;
    this.viewMedalIco = viewMedalIco;
    this.viewPartyState = viewPartyState;
    this.viewProfileBottom = viewProfileBottom;
    this.viewStateLine = viewStateLine;
    this.viewUserFans = viewUserFans;
    this.viewUserProfile = viewUserProfile;
    this.webpWing = webpWing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which meets the ViewBinding contract with a narrower
    // return type.
    return rootView;
  }

  @NonNull
  public static PersonalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout parameters of the root are not applied and the
    // view is attached nowhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.personal_banner, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, otherwise the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static PersonalBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a break skips the return and jumps to the error path, with id still holding
    // the ID of the lookup that failed, so one variable serves all 43 checks.
    missingId: {
      // id is set before each lookup and never after it, so at a break it always holds the ID just
      // tried. For example, if ivTag is absent, the seven earlier lookups succeed, the eighth
      // returns null, and the message names ivTag.
      id = R.id.avatarFrameView;
      // findChildViewById returns a generic type that this assignment casts, so a view of the
      // wrong class under this ID throws ClassCastException here instead of reaching the
      // missing-ID path. If the same ID occurs twice, the match under the earliest child of the
      // root wins.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.flGiftWall;
      FrameLayout flGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (flGiftWall == null) {
        break missingId;
      }

      id = R.id.ivCloseVideo;
      ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }

      id = R.id.ivClubImage;
      RoundedImageView ivClubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClubImage == null) {
        break missingId;
      }

      id = R.id.ivLiveLabel;
      ImageView ivLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLabel == null) {
        break missingId;
      }

      id = R.id.ivLiveOpen;
      ImageView ivLiveOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveOpen == null) {
        break missingId;
      }

      id = R.id.ivPartyOpen;
      ImageView ivPartyOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyOpen == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTrustIcon;
      ImageView ivTrustIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrustIcon == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llClub;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.llIdName;
      LinearLayout llIdName = ViewBindings.findChildViewById(rootView, id);
      if (llIdName == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      ControlTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFollowNum;
      ControlTextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLiveEnter;
      ControlTextView tvLiveEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnter == null) {
        break missingId;
      }

      id = R.id.tvLiveState;
      ControlTextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      ControlTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // The same lookup, with the result assigned to SpecialNicknameView; the cast at this
      // assignment is what enforces the field's narrower type.
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPartyEnter;
      ControlTextView tvPartyEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyEnter == null) {
        break missingId;
      }

      id = R.id.tvPartyState;
      ControlTextView tvPartyState = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyState == null) {
        break missingId;
      }

      id = R.id.vSpecialID;
      SpecialIdLayout vSpecialID = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialID == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewDot;
      LinearLayout viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewEnter;
      LinearLayout viewEnter = ViewBindings.findChildViewById(rootView, id);
      if (viewEnter == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewHeaderBottom;
      ImageView viewHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBottom == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewLiveState;
      LinearLayout viewLiveState = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveState == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      id = R.id.viewPartyState;
      LinearLayout viewPartyState = ViewBindings.findChildViewById(rootView, id);
      if (viewPartyState == null) {
        break missingId;
      }

      id = R.id.viewProfileBottom;
      ConstraintLayout viewProfileBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBottom == null) {
        break missingId;
      }

      id = R.id.viewStateLine;
      // Assigned to plain View, so this step only checks that the ID exists and places no
      // constraint on class.
      View viewStateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLine == null) {
        break missingId;
      }

      id = R.id.viewUserFans;
      LinearLayout viewUserFans = ViewBindings.findChildViewById(rootView, id);
      if (viewUserFans == null) {
        break missingId;
      }

      id = R.id.viewUserProfile;
      LinearLayout viewUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewUserProfile == null) {
        break missingId;
      }

      id = R.id.webpWing;
      ImageView webpWing = ViewBindings.findChildViewById(rootView, id);
      if (webpWing == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null. The cast of rootView comes after every
      // child lookup and throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PersonalBannerBinding((ConstraintLayout) rootView, avatarFrameView, flGiftWall,
          ivCloseVideo, ivClubImage, ivLiveLabel, ivLiveOpen, ivPartyOpen, ivTag, ivTrustIcon,
          ivVipLevel, llBanner, llClub, llIdName, llTop, svgaWing, tvClubName, tvFans, tvFollowNum,
          tvId, tvLiveEnter, tvLiveState, tvLocation, tvNickname, tvOnline, tvPartyEnter,
          tvPartyState, vSpecialID, videoContainer, videoView, viewDot, viewEnter, viewGender,
          viewHeaderBottom, viewIco, viewLevel, viewLiveState, viewMedalIco, viewPartyState,
          viewProfileBottom, viewStateLine, viewUserFans, viewUserProfile, webpWing);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, and nothing catches it here, so no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
