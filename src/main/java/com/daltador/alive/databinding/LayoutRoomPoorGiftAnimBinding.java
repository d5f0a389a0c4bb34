/*
 * Wraps the layout_room_poor_gift_anim view tree and exposes its six named child views as typed
 * final fields. Both inflate overloads build the tree with LayoutInflater and hand it to bind,
 * which is the only path to the private constructor. bind looks up every child in a fixed order
 * and either returns a complete binding or throws, so a returned binding never holds a null view.
 * The root must be a FrameLayout, because bind casts it to one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomPoorGiftAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLiveGift;

  @NonNull
  public final LinearLayout linearGiftNum;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ControlTextView tvReceiveName;

  @NonNull
  public final ControlTextView tvUserName;

  /**
   * Private so that only bind creates instances, and only after all six lookups have succeeded.
   */
  private LayoutRoomPoorGiftAnimBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivLiveGift,
      @NonNull LinearLayout linearGiftNum, @NonNull RelativeLayout rlMain,
      @NonNull ControlTextView tvReceiveName, @NonNull ControlTextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLiveGift = ivLiveGift;
    this.linearGiftNum = linearGiftNum;
    this.rlMain = rlMain;
    this.tvReceiveName = tvReceiveName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to supply layout params for the root.
   * Attaching is a separate explicit addView call, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static LayoutRoomPoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_poor_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPoorGiftAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labelled block is left early on the first null lookup and falls through to the throw
    // below; reaching the return inside means every view was found.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_gift;
      ImageView ivLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGift == null) {
        break missingId;
      }

      id = R.id.linear_gift_num;
      LinearLayout linearGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftNum == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      ControlTextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ControlTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // FrameLayout.
      return new LayoutRoomPoorGiftAnimBinding((FrameLayout) rootView, ivAvatar, ivLiveGift,
          linearGiftNum, rlMain, tvReceiveName, tvUserName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_user_name yields a
    // message ending in id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
