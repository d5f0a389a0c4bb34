/*
 * Keeps typed references to the views of the layout_vip_into layout: an avatar frame, a circular
 * avatar, images, two text views and a LiveLevelLayout. inflate builds the tree and delegates to
 * bind. bind checks the required children one at a time and fails on the first one missing. The
 * ConstraintLayout root serves as both the root and flContainer, so those two fields always refer
 * to the same view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutVipIntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * Not looked up by id: bind fills it by casting the root view.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutVipIntoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ConstraintLayout flContainer, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivBg, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done separately by addView, and
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_vip_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipIntoBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the message after the block can name the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      // Assigned between the lookups because it needs no search; if the root is not a
      // ConstraintLayout the cast throws before ivAvatar is checked.
      ConstraintLayout flContainer = (ConstraintLayout) rootView;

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

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The second cast of the same root gives rootView, which is identical to flContainer.
      return new LayoutVipIntoBinding((ConstraintLayout) rootView, flAvatar, flContainer, ivAvatar,
          ivAvatarFrame, ivBg, ivImage, tvNickname, tvText, viewLevel);
    }
    // Only reached after a lookup fails; for example, if ivBg is absent, id equals R.id.ivBg and
    // its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
