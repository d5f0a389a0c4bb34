/*
 * Binds the layout_moment_list_live view tree, a ConstraintLayout root with thirteen children
 * found by id: two FrameLayout containers, five image views of assorted types, two
 * ControlTextViews, a SpecialNicknameView, a CardView, a video view and a LinearLayout. The field
 * viewRoot is not looked up but is the root itself, the same object getRoot returns. Both inflate
 * methods inflate without attaching, optionally add the root to a parent, then call bind. bind
 * either returns a binding whose every looked-up field is non-null or throws, so callers never
 * receive a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMomentListLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final CardView videoContainer;

  /**
   * The binding only stores this view; nothing here starts or stops playback.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Same object as rootView and getRoot(); assigned from the cast root in bind, never from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewTip;

  private LayoutMomentListLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull FrameLayout giftContainer,
      @NonNull ImageView ivArrow, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivVideoCover, @NonNull ControlTextView tvFollow,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvTitle,
      @NonNull CardView videoContainer, @NonNull TXCloudVideoView videoView,
      @NonNull ConstraintLayout viewRoot, @NonNull LinearLayout viewTip) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.giftContainer = giftContainer;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivVideoCover = ivVideoCover;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewRoot = viewRoot;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attaching, so the root's layout params
   * are not built from any container.
   */
  @NonNull
  public static LayoutMomentListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; addView attaches afterwards when attachToParent is
   * true, so parent must then be non-null or a NullPointerException follows.
   */
  @NonNull
  public static LayoutMomentListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in the field order, from cardAvatar through viewTip; one null stops the
   * rest. Example: if everything up to tvFollow exists but tvNickname does not, id is left on
   * tvNickname, and tvTitle, videoContainer, videoView and viewTip are never searched.
   */
  @NonNull
  public static LayoutMomentListLiveBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      FrameLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot fail as missing; a root that is
      // not a ConstraintLayout throws ClassCastException here, before viewTip is checked.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // id is set again after the viewRoot step, so a missing viewTip is reported under its own id
      // rather than videoView's.
      id = R.id.viewTip;
      LinearLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as viewRoot.
      return new LayoutMomentListLiveBinding((ConstraintLayout) rootView, cardAvatar, giftContainer,
          ivArrow, ivAvatar, ivAvatarFrame, ivCountry, ivVideoCover, tvFollow, tvNickname, tvTitle,
          videoContainer, videoView, viewRoot, viewTip);
    }
    // Only reached by a break; the message carries the resource name of the view that id was left
    // on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
