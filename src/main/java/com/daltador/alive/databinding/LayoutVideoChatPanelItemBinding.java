/*
 * Holds typed references to the views of the video chat panel item layout, so callers need no id
 * lookups of their own. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind resolves each required child by id in a fixed order and stops at the first one not
 * found, reporting it by resource name. Otherwise it passes every reference to the private
 * constructor. The root must be a FrameLayout, and it is exposed both through getRoot and as
 * viewRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.FloatingCanvasView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are built only by bind, which has already rejected every null lookup, so each public
 * field is non-null once an instance exists.
 */
public final class LayoutVideoChatPanelItemBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree; getRoot returns it, and viewRoot below refers to the
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civHead1;

  @NonNull
  public final CircleImageView civHead2;

  @NonNull
  public final CircleImageView civHead3;

  @NonNull
  public final ConstraintLayout clHeadList;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FloatingCanvasView floatingCanvasView;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBlur;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCreditIcon;

  @NonNull
  public final ImageView ivVideoChatLabel;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvHostTag;

  @NonNull
  public final ControlTextView tvIndex;

  /**
   * tvMe is a plain TextView while the other tv fields are ControlTextView, so only TextView
   * members are available on it without a cast.
   */
  @NonNull
  public final TextView tvMe;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvViewIndex;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final FrameLayout viewAction;

  @NonNull
  public final FrameLayout viewAvatarContainer;

  @NonNull
  public final LinearLayout viewPlayer;

  @NonNull
  public final LinearLayout viewPusher;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same FrameLayout
   * as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Private so that bind is the only way to create an instance; it stores the references in field
   * order and performs no checks of its own.
   */
  private LayoutVideoChatPanelItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civHead1, @NonNull CircleImageView civHead2,
      @NonNull CircleImageView civHead3, @NonNull ConstraintLayout clHeadList,
      @NonNull ConstraintLayout clRoot, @NonNull FloatingCanvasView floatingCanvasView,
      @NonNull ImageView ivAudioAnim, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarBlur, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivCreditIcon, @NonNull ImageView ivVideoChatLabel,
      @NonNull ControlTextView tvCredit, @NonNull ControlTextView tvHostTag,
      @NonNull ControlTextView tvIndex, @NonNull TextView tvMe,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvViewIndex,
      @NonNull CardView videoContainer, @NonNull FrameLayout viewAction,
      @NonNull FrameLayout viewAvatarContainer, @NonNull LinearLayout viewPlayer,
      @NonNull LinearLayout viewPusher, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.civHead1 = civHead1;
    this.civHead2 = civHead2;
    this.civHead3 = civHead3;
    this.clHeadList = clHeadList;
    this.clRoot = clRoot;
    this.floatingCanvasView = floatingCanvasView;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBlur = ivAvatarBlur;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCreditIcon = ivCreditIcon;
    this.ivVideoChatLabel = ivVideoChatLabel;
    this.tvCredit = tvCredit;
    this.tvHostTag = tvHostTag;
    this.tvIndex = tvIndex;
    this.tvMe = tvMe;
    this.tvNickname = tvNickname;
    this.tvViewIndex = tvViewIndex;
    this.videoContainer = videoContainer;
    this.viewAction = viewAction;
    this.viewAvatarContainer = viewAvatarContainer;
    this.viewPlayer = viewPlayer;
    this.viewPusher = viewPusher;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the root with its concrete FrameLayout type, narrowing the View return type of
   * ViewBinding, so callers can use FrameLayout members without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutVideoChatPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutVideoChatPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from the parent while returning the inflated root rather than the parent, which
    // is what bind needs; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_video_chat_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here; in the attach case the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout containing all the listed ids; the checks
   * run in the order written, so with several views missing the exception names the earliest, e.g.
   * with both ivAvatar and tvMe absent the message names ivAvatar.
   */
  @NonNull
  public static LayoutVideoChatPanelItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.civHead1;
      CircleImageView civHead1 = ViewBindings.findChildViewById(rootView, id);
      if (civHead1 == null) {
        break missingId;
      }

      id = R.id.civHead2;
      CircleImageView civHead2 = ViewBindings.findChildViewById(rootView, id);
      if (civHead2 == null) {
        break missingId;
      }

      id = R.id.civHead3;
      CircleImageView civHead3 = ViewBindings.findChildViewById(rootView, id);
      if (civHead3 == null) {
        break missingId;
      }

      id = R.id.clHeadList;
      ConstraintLayout clHeadList = ViewBindings.findChildViewById(rootView, id);
      if (clHeadList == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.floatingCanvasView;
      FloatingCanvasView floatingCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (floatingCanvasView == null) {
        break missingId;
      }

      id = R.id.ivAudioAnim;
      ImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBlur;
      ImageView ivAvatarBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBlur == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCreditIcon;
      ImageView ivCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoChatLabel;
      ImageView ivVideoChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoChatLabel == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      ControlTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvHostTag;
      ControlTextView tvHostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTag == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      ControlTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvMe;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvViewIndex;
      ControlTextView tvViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvViewIndex == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      FrameLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewAvatarContainer;
      FrameLayout viewAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarContainer == null) {
        break missingId;
      }

      id = R.id.viewPlayer;
      LinearLayout viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      id = R.id.viewPusher;
      LinearLayout viewPusher = ViewBindings.findChildViewById(rootView, id);
      if (viewPusher == null) {
        break missingId;
      }

      // This cast comes after all lookups, so a missing child is reported even when the root is
      // not a FrameLayout; a non-FrameLayout root with every child present throws
      // ClassCastException here.
      FrameLayout viewRoot = (FrameLayout) rootView;

      // rootView is cast again for the root field; both casts yield the same object as viewRoot.
      return new LayoutVideoChatPanelItemBinding((FrameLayout) rootView, civHead1, civHead2,
          civHead3, clHeadList, clRoot, floatingCanvasView, ivAudioAnim, ivAvatar, ivAvatarBlur,
          ivAvatarFrame, ivCreditIcon, ivVideoChatLabel, tvCredit, tvHostTag, tvIndex, tvMe,
          tvNickname, tvViewIndex, videoContainer, viewAction, viewAvatarContainer, viewPlayer,
          viewPusher, viewRoot);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no catch; the message ends with
    // the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
