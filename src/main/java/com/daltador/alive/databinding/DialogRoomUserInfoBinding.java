/*
 * Wraps dialog_room_user_info, exposing the root FrameLayout plus 27 named views as final fields.
 * The inflate overloads create the tree and call bind. bind resolves 26 children by id in a fixed
 * order, takes viewMainRoot from the root itself, and passes everything to the private
 * constructor. A single missing id ends binding with a NullPointerException naming that id. So a
 * caller either gets every field non-null or gets no instance.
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
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomUserInfoBinding implements ViewBinding {
  /**
   * rootView and viewMainRoot hold the same FrameLayout object, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAt;

  /**
   * ivAvatar is typed as CircleImageView from the de.hdodenhof library, while most image fields
   * are plain ImageView; the lookup result is cast to this type.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * svgaWing is an SVGAImageView from the svgaplayer library; this class only finds it and loads
   * or starts nothing on it.
   */
  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final SpecialNicknameView tvName;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LinearLayout viewInvite;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * viewLine is typed as plain View, so only View methods are available on it without a further
   * cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final FrameLayout viewMainRoot;

  @NonNull
  public final LinearLayout viewMic;

  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Argument order must match the order used at the call in bind. Many parameters share the
   * ImageView or ControlTextView type, so swapping two would still compile but would bind the
   * wrong views.
   */
  private DialogRoomUserInfoBinding(@NonNull FrameLayout rootView, @NonNull GenderView genderView,
      @NonNull ImageView ivAction, @NonNull ImageView ivAt, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCertification,
      @NonNull ImageView ivChat, @NonNull ImageView ivCountry, @NonNull ImageView ivFollow,
      @NonNull ImageView ivGift, @NonNull ImageView ivInvite, @NonNull ImageView ivMute,
      @NonNull ImageView ivReport, @NonNull ImageView ivVip, @NonNull LinearLayout linearBottom,
      @NonNull SVGAImageView svgaWing, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvInvite, @NonNull ControlTextView tvMute,
      @NonNull SpecialNicknameView tvName, @NonNull LiveIcoLayout viewIco,
      @NonNull LinearLayout viewInvite, @NonNull LiveLevelLayout viewLevel, @NonNull View viewLine,
      @NonNull FrameLayout viewMainRoot, @NonNull LinearLayout viewMic,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAction = ivAction;
    this.ivAt = ivAt;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCertification = ivCertification;
    this.ivChat = ivChat;
    this.ivCountry = ivCountry;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivInvite = ivInvite;
    this.ivMute = ivMute;
    this.ivReport = ivReport;
    this.ivVip = ivVip;
    this.linearBottom = linearBottom;
    this.svgaWing = svgaWing;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.viewIco = viewIco;
    this.viewInvite = viewInvite;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewMainRoot = viewMainRoot;
    this.viewMic = viewMic;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the lines below, so bind
    // receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_room_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomUserInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups follow field order. Five ids are spelled in snake_case (iv_avatar, linear_bottom,
    // tv_id, tv_name, view_line) while their fields use camelCase, so an edit must use the
    // resource spelling here.
    missingId: {
      id = R.id.genderView;
      // findChildViewById's generic result is cast to the declared type. A view with this id but
      // another class throws ClassCastException instead of breaking out.
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAt;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      // Example: if genderView, ivAction and ivAt are found but nothing has R.id.iv_avatar, bind
      // stops at this fourth lookup. The message ends with id/iv_avatar, the resource spelling,
      // not the field name ivAvatar.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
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

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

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

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewInvite;
      LinearLayout viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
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

      // The root is cast here, before viewMic and viewRoot are looked up. A root that is not a
      // FrameLayout therefore throws ClassCastException even if those two ids are also absent. id
      // is left at R.id.view_line but is reassigned before the next break can occur.
      FrameLayout viewMainRoot = (FrameLayout) rootView;

      id = R.id.viewMic;
      LinearLayout viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      // viewRoot is a LinearLayout found among the root's descendants, so it is a different view
      // from the FrameLayout root and from viewMainRoot.
      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The first argument is the same object as viewMainRoot, cast a second time.
      return new DialogRoomUserInfoBinding((FrameLayout) rootView, genderView, ivAction, ivAt,
          ivAvatar, ivAvatarFrame, ivCertification, ivChat, ivCountry, ivFollow, ivGift, ivInvite,
          ivMute, ivReport, ivVip, linearBottom, svgaWing, tvId, tvInvite, tvMute, tvName, viewIco,
          viewInvite, viewLevel, viewLine, viewMainRoot, viewMic, viewRoot);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
