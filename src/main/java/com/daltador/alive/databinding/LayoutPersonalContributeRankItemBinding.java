/*
 * Binds the layout_personal_contribute_rank_item layout, whose root is a LinearLayout, to typed
 * fields for an avatar FrameLayout, a CircleImageView avatar, frame and VIP-level image views, and
 * two text views. bind finds the children by ID one at a time and throws on the first one missing;
 * both inflate methods inflate the layout and delegate to bind. The root appears twice: as the
 * private rootView_ returned by getRoot and as the public rootView field, both holding the same
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPersonalContributeRankItemBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivVipLevel;

  /**
   * Same LinearLayout as rootView_, exposed as a public field so callers can reach the root like
   * any other bound view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvNickname;

  private LayoutPersonalContributeRankItemBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivVipLevel,
      @NonNull LinearLayout rootView, @NonNull TextView tvCharm, @NonNull TextView tvNickname) {
    this.rootView_ = rootView_;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivVipLevel = ivVipLevel;
    this.rootView = rootView;
    this.tvCharm = tvCharm;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutPersonalContributeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalContributeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; the
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.layout_personal_contribute_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalContributeRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first missing view.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      // The root itself fills the public rootView field, so it comes from a cast rather than a
      // lookup, and no missing-ID check applies to it.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Argument order matters: the cast root becomes the private rootView_ and the local
      // rootView_ becomes the public rootView, so both fields are the same object.
      return new LayoutPersonalContributeRankItemBinding((LinearLayout) rootView, cardAvatar,
          ivAvatar, ivAvatarFrame, ivVipLevel, rootView_, tvCharm, tvNickname);
    }
    // Example: with the avatar views present but tvCharm absent, id is R.id.tvCharm and the
    // message ends in id/tvCharm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
