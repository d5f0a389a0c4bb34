/*
 * Binds the layout_live_game_broadcast_item view tree and holds typed references to its avatar,
 * images, scroll container and two text views, so callers skip repeated id lookups. inflate builds
 * the tree from that layout and passes it to bind. bind resolves each child by id in a fixed
 * order, stops at the first one missing and turns it into a NullPointerException naming that id.
 * The root must be a ConstraintLayout, and it is exposed twice: through getRoot() and as
 * flContainer.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daltador.alive.ui.view.live.NoHorizontalScrollView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutLiveGameBroadcastItemBinding implements ViewBinding {
  /**
   * The inflated root, the same object as flContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  /**
   * Not looked up by id: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llShowContent;

  @NonNull
  public final NoHorizontalScrollView svContent;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvText;

  private LayoutLiveGameBroadcastItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ConstraintLayout flContainer,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayIcon,
      @NonNull LinearLayout llShowContent, @NonNull NoHorizontalScrollView svContent,
      @NonNull ControlTextView tvGold, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivGameIcon = ivGameIcon;
    this.ivPlay = ivPlay;
    this.ivPlayIcon = ivPlayIcon;
    this.llShowContent = llShowContent;
    this.svContent = svContent;
    this.tvGold = tvGold;
    this.tvText = tvText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGameBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGameBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by the addView below,
    // which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_game_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGameBroadcastItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this block to the error path, and the return inside it
    // runs only when all ten children resolve.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      // Unlike the other fields this needs no lookup and cannot be missing; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout flContainer = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.llShowContent;
      LinearLayout llShowContent = ViewBindings.findChildViewById(rootView, id);
      if (llShowContent == null) {
        break missingId;
      }

      id = R.id.svContent;
      NoHorizontalScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutLiveGameBroadcastItemBinding((ConstraintLayout) rootView, avatarFrameView,
          flContainer, ivAvatar, ivBg, ivGameIcon, ivPlay, ivPlayIcon, llShowContent, svContent,
          tvGold, tvText);
    }
    // getResourceName turns the numeric id into package:type/name form; if ivBg is missing, for
    // example, id still holds R.id.ivBg and the message ends in id/ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
