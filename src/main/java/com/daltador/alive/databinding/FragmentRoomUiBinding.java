/*
 * Holds typed references to the views with ids in the room UI layout, whose root is a
 * ConstraintLayout, so callers reach the chat, cover, control buttons, user lists, PK panel and
 * rewards views without repeated lookups. The static inflate methods build the view tree from the
 * layout resource and hand its root to bind. bind is also the entry point for a tree that was
 * inflated elsewhere. It resolves each id under the root in a fixed order and either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Every
 * field is final and set once, so an instance always points at the tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.RoomChatView;
import com.daltador.alive.ui.view.live.RoomPoorEffectView;
import com.daltador.alive.ui.view.room_view.PKZoomView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentRoomUiBinding implements ViewBinding {
  /**
   * Root of the bound tree, filled by casting the view passed to bind and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final FrameLayout frameChatMessage;

  @NonNull
  public final FrameLayout framePKPanel;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivChatMessage;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View ivCoverShadow;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivMuteAll;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final RoomPoorEffectView poorEffect;

  @NonNull
  public final RecyclerView recyclerViewJoin;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvRoomOnline;

  @NonNull
  public final LiveAdView viewAd;

  /**
   * Also typed as plain View, like ivCoverShadow.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final ImageView viewFollow;

  @NonNull
  public final LinearLayout viewMid;

  @NonNull
  public final PKZoomView viewPkZoom;

  @NonNull
  public final RewardGiftLayout viewRewards;

  @NonNull
  public final RoomChatView viewRoomChat;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what backs the
   * NonNull annotations on the fields; the argument order must match the order bind passes them
   * in.
   */
  private FragmentRoomUiBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCover,
      @NonNull FrameLayout frameChatMessage, @NonNull FrameLayout framePKPanel,
      @NonNull ImageView ivAudio, @NonNull ImageView ivChat, @NonNull ImageView ivChatMessage,
      @NonNull ImageView ivCover, @NonNull View ivCoverShadow, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivExit, @NonNull ImageView ivGift, @NonNull ImageView ivMusic,
      @NonNull ImageView ivMute, @NonNull ImageView ivMuteAll, @NonNull ImageView ivNotice,
      @NonNull RoomPoorEffectView poorEffect, @NonNull RecyclerView recyclerViewJoin,
      @NonNull RecyclerView recyclerViewSpeak, @NonNull RecyclerView recyclerViewUser,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvRoomOnline,
      @NonNull LiveAdView viewAd, @NonNull View viewDot, @NonNull ImageView viewFollow,
      @NonNull LinearLayout viewMid, @NonNull PKZoomView viewPkZoom,
      @NonNull RewardGiftLayout viewRewards, @NonNull RoomChatView viewRoomChat) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.frameChatMessage = frameChatMessage;
    this.framePKPanel = framePKPanel;
    this.ivAudio = ivAudio;
    this.ivChat = ivChat;
    this.ivChatMessage = ivChatMessage;
    this.ivCover = ivCover;
    this.ivCoverShadow = ivCoverShadow;
    this.ivEmoji = ivEmoji;
    this.ivExit = ivExit;
    this.ivGift = ivGift;
    this.ivMusic = ivMusic;
    this.ivMute = ivMute;
    this.ivMuteAll = ivMuteAll;
    this.ivNotice = ivNotice;
    this.poorEffect = poorEffect;
    this.recyclerViewJoin = recyclerViewJoin;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.recyclerViewUser = recyclerViewUser;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRoomOnline = tvRoomOnline;
    this.viewAd = viewAd;
    this.viewDot = viewDot;
    this.viewFollow = viewFollow;
    this.viewMid = viewMid;
    this.viewPkZoom = viewPkZoom;
    this.viewRewards = viewRewards;
    this.viewRoomChat = viewRoomChat;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and gets no layout params from a
    // parent; callers add it themselves or use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater.inflate returns the parent rather than
    // the new root when attaching, and bind needs the layout root; passing parent still lets the
    // root take layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_room_ui, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree already inflated from fragment_room_ui, for instance by another inflater;
   * rootView must be that layout's root, because the result casts it to ConstraintLayout.
   */
  @NonNull
  public static FragmentRoomUiBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one so the throw can report the one
      // that failed; if both ivAudio and tvName are absent, only ivAudio is named because it is
      // checked first.
      id = R.id.cvCover;
      // findChildViewById searches only the descendants of rootView, not rootView itself; if a
      // view of another class sits under this id, the assignment raises ClassCastException instead
      // of the missing-view error.
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.frameChatMessage;
      FrameLayout frameChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameChatMessage == null) {
        break missingId;
      }

      id = R.id.framePKPanel;
      FrameLayout framePKPanel = ViewBindings.findChildViewById(rootView, id);
      if (framePKPanel == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivChatMessage;
      ImageView ivChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessage == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverShadow;
      View ivCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverShadow == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivMuteAll;
      ImageView ivMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteAll == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.poorEffect;
      RoomPoorEffectView poorEffect = ViewBindings.findChildViewById(rootView, id);
      if (poorEffect == null) {
        break missingId;
      }

      id = R.id.recyclerViewJoin;
      RecyclerView recyclerViewJoin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJoin == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.recyclerViewUser;
      RecyclerView recyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUser == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRoomOnline;
      ControlTextView tvRoomOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomOnline == null) {
        break missingId;
      }

      id = R.id.viewAd;
      LiveAdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewFollow;
      ImageView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.viewMid;
      LinearLayout viewMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMid == null) {
        break missingId;
      }

      id = R.id.viewPkZoom;
      PKZoomView viewPkZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewPkZoom == null) {
        break missingId;
      }

      id = R.id.viewRewards;
      RewardGiftLayout viewRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewRewards == null) {
        break missingId;
      }

      // Last of the thirty lookups; getting past it means every required child was found.
      id = R.id.viewRoomChat;
      RoomChatView viewRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomChat == null) {
        break missingId;
      }

      // The ConstraintLayout cast raises ClassCastException if a different root type was passed,
      // even though all child lookups have already succeeded.
      return new FragmentRoomUiBinding((ConstraintLayout) rootView, cvCover, frameChatMessage,
          framePKPanel, ivAudio, ivChat, ivChatMessage, ivCover, ivCoverShadow, ivEmoji, ivExit,
          ivGift, ivMusic, ivMute, ivMuteAll, ivNotice, poorEffect, recyclerViewJoin,
          recyclerViewSpeak, recyclerViewUser, tvId, tvName, tvRank, tvRoomOnline, viewAd, viewDot,
          viewFollow, viewMid, viewPkZoom, viewRewards, viewRoomChat);
    }
    // The message carries the full resource name in package:type/entry form, such as one ending in
    // id/ivAudio, so the absent view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
