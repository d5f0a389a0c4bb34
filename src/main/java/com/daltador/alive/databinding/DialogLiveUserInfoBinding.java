/*
 * Maps the views of the dialog_live_user_info layout onto typed final fields so callers reach them
 * without their own lookups. The inflate overloads inflate that layout, optionally add it to a
 * parent, and hand the root to bind. bind looks up every required child by ID in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming it. Only when
 * every lookup succeeds does bind call the private constructor, so a built instance never holds a
 * null view. The root must be a LinearLayout, since bind casts it to one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogLiveUserInfoBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, reachable only through getRoot; it is not the same
   * object as viewRoot or viewMainRoot, which bind finds by ID among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivChat;

  /**
   * Typed as the RoundedImageView from the shapeimageview library rather than a plain ImageView,
   * so the layout element with this ID must be of that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivClubImage;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivFansClubMedal;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llAdminAction;

  @NonNull
  public final LinearLayout llBoard;

  @NonNull
  public final LinearLayoutCompat llClub;

  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvAccept;

  @NonNull
  public final ControlTextView tvBan;

  @NonNull
  public final ControlTextView tvBlack;

  @NonNull
  public final ControlTextView tvClubName;

  @NonNull
  public final ControlTextView tvFollowerLabel;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvKick;

  @NonNull
  public final ControlTextView tvKickout;

  @NonNull
  public final ControlTextView tvMute;

  /**
   * Unlike the neighbouring tv fields this is a SpecialNicknameView, not a ControlTextView, and it
   * is bound from R.id.tv_name.
   */
  @NonNull
  public final SpecialNicknameView tvName;

  @NonNull
  public final ControlTextView tvRefuse;

  @NonNull
  public final ControlTextView tvReport;

  /**
   * Typed as a plain View, so only View methods are available without a cast; vClose2, vEmpty,
   * viewLine and viewLineKickOut are typed the same way.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final View vClose2;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final SpecialIdLayout vSpecialID;

  @NonNull
  public final LinearLayout viewAction;

  @NonNull
  public final LinearLayoutCompat viewCopy;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineKickOut;

  @NonNull
  public final FrameLayout viewMainRoot;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  @NonNull
  public final LinearLayout viewMic;

  /**
   * An ordinary child found by R.id.viewRoot, distinct from the private rootView returned by
   * getRoot despite the similar name.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final ImageView webpWing;

  private DialogLiveUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull GenderView genderView,
      @NonNull ImageView ivAction, @NonNull ImageView ivAt, @NonNull ImageView ivCertification,
      @NonNull ImageView ivChat, @NonNull RoundedImageView ivClubImage,
      @NonNull ImageView ivCountry, @NonNull ImageView ivFansClubMedal, @NonNull ImageView ivFollow,
      @NonNull ImageView ivMute, @NonNull ImageView ivSendGift, @NonNull ImageView ivTag,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipLevel, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout llAdminAction, @NonNull LinearLayout llBoard,
      @NonNull LinearLayoutCompat llClub, @NonNull SVGAImageView svgaWing,
      @NonNull ControlTextView tvAccept, @NonNull ControlTextView tvBan,
      @NonNull ControlTextView tvBlack, @NonNull ControlTextView tvClubName,
      @NonNull ControlTextView tvFollowerLabel, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvInvite, @NonNull ControlTextView tvKick,
      @NonNull ControlTextView tvKickout, @NonNull ControlTextView tvMute,
      @NonNull SpecialNicknameView tvName, @NonNull ControlTextView tvRefuse,
      @NonNull ControlTextView tvReport, @NonNull View vClose, @NonNull View vClose2,
      @NonNull View vEmpty, @NonNull SpecialIdLayout vSpecialID, @NonNull LinearLayout viewAction,
      @NonNull LinearLayoutCompat viewCopy, @NonNull LiveIcoLayout viewIco,
      @NonNull LiveLevelLayout viewLevel, @NonNull View viewLine, @NonNull View viewLineKickOut,
      @NonNull FrameLayout viewMainRoot, @NonNull MedalIcoLayout viewMedalIco,
      @NonNull LinearLayout viewMic, @NonNull LinearLayout viewRoot, @NonNull ImageView webpWing) {
    // Each view is stored as passed. The argument order must match the call in bind exactly: many
    // parameters share a type, such as ImageView or ControlTextView, so a swap would still compile
    // but leave a field pointing at the wrong view.
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.genderView = genderView;
    this.ivAction = ivAction;
    this.ivAt = ivAt;
    this.ivCertification = ivCertification;
    this.ivChat = ivChat;
    this.ivClubImage = ivClubImage;
    this.ivCountry = ivCountry;
    this.ivFansClubMedal = ivFansClubMedal;
    this.ivFollow = ivFollow;
    this.ivMute = ivMute;
    this.ivSendGift = ivSendGift;
    this.ivTag = ivTag;
    this.ivVip = ivVip;
    this.ivVipLevel = ivVipLevel;
    this.linearBottom = linearBottom;
    this.llAdminAction = llAdminAction;
    this.llBoard = llBoard;
    this.llClub = llClub;
    this.svgaWing = svgaWing;
    this.tvAccept = tvAccept;
    this.tvBan = tvBan;
    this.tvBlack = tvBlack;
    this.tvClubName = tvClubName;
    this.tvFollowerLabel = tvFollowerLabel;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvKick = tvKick;
    this.tvKickout = tvKickout;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvReport = tvReport;
    this.vClose = vClose;
    this.vClose2 = vClose2;
    this.vEmpty = vEmpty;
    this.vSpecialID = vSpecialID;
    this.viewAction = viewAction;
    this.viewCopy = viewCopy;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewLineKickOut = viewLineKickOut;
    this.viewMainRoot = viewMainRoot;
    this.viewMedalIco = viewMedalIco;
    this.viewMic = viewMic;
    this.viewRoot = viewRoot;
    this.webpWing = webpWing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout
    // attributes from XML are not applied until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's LayoutParams
    // from that parent without attaching it; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_live_user_info, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so it stays in parent even if bind then throws for a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one produced by inflate; rootView must be a
   * LinearLayout whose descendants include every ID checked below.
   */
  @NonNull
  public static DialogLiveUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // Each step assigns id before searching, so when a break leaves this labeled block, id still
    // holds the ID of the view that was not found; the block's only normal exit is the return at
    // its end.
    missingId: {
      id = R.id.avatarFrameView;
      // findChildViewById searches rootView's descendants and returns null when the ID is absent;
      // its generic result is cast to the local's type on assignment, so a view of another class
      // with this ID throws ClassCastException here instead of yielding null.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // Example: if avatarFrameView, genderView and ivAction exist but ivAt does not, the first
      // three checks pass, id is R.id.ivAt at the break, and the thrown message ends with that
      // ID's resource name; no later view is checked.
      id = R.id.ivAt;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivClubImage;
      RoundedImageView ivClubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClubImage == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivFansClubMedal;
      ImageView ivFansClubMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivFansClubMedal == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      // The layout uses snake_case for this ID and ll_admin_action, while the fields are
      // camelCase, so renaming either side means changing the R.id reference here.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.ll_admin_action;
      LinearLayout llAdminAction = ViewBindings.findChildViewById(rootView, id);
      if (llAdminAction == null) {
        break missingId;
      }

      id = R.id.llBoard;
      LinearLayout llBoard = ViewBindings.findChildViewById(rootView, id);
      if (llBoard == null) {
        break missingId;
      }

      id = R.id.llClub;
      LinearLayoutCompat llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      ControlTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvBan;
      ControlTextView tvBan = ViewBindings.findChildViewById(rootView, id);
      if (tvBan == null) {
        break missingId;
      }

      id = R.id.tvBlack;
      ControlTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      ControlTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvFollowerLabel;
      ControlTextView tvFollowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerLabel == null) {
        break missingId;
      }

      // Another snake_case ID, tv_id, bound to the camelCase field tvId; tv_name and view_line
      // below follow the same pattern.
      id = R.id.tv_id;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ControlTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvKick;
      ControlTextView tvKick = ViewBindings.findChildViewById(rootView, id);
      if (tvKick == null) {
        break missingId;
      }

      id = R.id.tvKickout;
      ControlTextView tvKickout = ViewBindings.findChildViewById(rootView, id);
      if (tvKickout == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SpecialNicknameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      ControlTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvReport;
      ControlTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vClose2;
      View vClose2 = ViewBindings.findChildViewById(rootView, id);
      if (vClose2 == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vSpecialID;
      SpecialIdLayout vSpecialID = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialID == null) {
        break missingId;
      }

      id = R.id.viewAction;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      LinearLayoutCompat viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineKickOut;
      View viewLineKickOut = ViewBindings.findChildViewById(rootView, id);
      if (viewLineKickOut == null) {
        break missingId;
      }

      // viewMainRoot and viewRoot below are ordinary children found by ID; the search covers only
      // rootView's descendants, so neither can resolve to rootView itself.
      id = R.id.viewMainRoot;
      FrameLayout viewMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewMainRoot == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      id = R.id.viewMic;
      LinearLayout viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.webpWing;
      ImageView webpWing = ViewBindings.findChildViewById(rootView, id);
      if (webpWing == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast of rootView is checked at
      // runtime, so a root of another class throws ClassCastException here, after every child was
      // already found.
      return new DialogLiveUserInfoBinding((LinearLayout) rootView, avatarFrameView, genderView,
          ivAction, ivAt, ivCertification, ivChat, ivClubImage, ivCountry, ivFansClubMedal,
          ivFollow, ivMute, ivSendGift, ivTag, ivVip, ivVipLevel, linearBottom, llAdminAction,
          llBoard, llClub, svgaWing, tvAccept, tvBan, tvBlack, tvClubName, tvFollowerLabel, tvId,
          tvInvite, tvKick, tvKickout, tvMute, tvName, tvRefuse, tvReport, vClose, vClose2, vEmpty,
          vSpecialID, viewAction, viewCopy, viewIco, viewLevel, viewLine, viewLineKickOut,
          viewMainRoot, viewMedalIco, viewMic, viewRoot, webpWing);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, for
    // example one ending in id/ivAt, which makes the message identify the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, so code that wants to recover
    // from an incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
