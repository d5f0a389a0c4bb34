/*
 * Binds the views of the layout_audio_chat_panel_item layout to sixteen public fields plus the
 * private root, a FrameLayout. bind looks up fifteen children by id in declaration order and fails
 * fast on the first absent one. The sixteenth field, viewRoot, is the root itself and needs no
 * lookup. The inflate overloads differ only in whether a parent supplies layout parameters and
 * receives the new root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutAudioChatPanelItemBinding implements ViewBinding {
  /**
   * rootView and viewRoot always refer to the same FrameLayout, so changes made through either
   * affect the one root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flHostTag;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final FrameLayout flMute;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCreditIcon;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvIndex;

  @NonNull
  public final ControlTextView tvJoin;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final CardView viewAvatarContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, since the child search used for
   * the other fields never examines the root.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private LayoutAudioChatPanelItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull FrameLayout flEmpty, @NonNull FrameLayout flHostTag,
      @NonNull FrameLayout flLock, @NonNull FrameLayout flMute, @NonNull ImageView ivAudioAnim,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCreditIcon, @NonNull ImageView ivShadow,
      @NonNull LinearLayout llCredit, @NonNull ControlTextView tvCredit,
      @NonNull ControlTextView tvIndex, @NonNull ControlTextView tvJoin,
      @NonNull ControlTextView tvNickname, @NonNull CardView viewAvatarContainer,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flEmpty = flEmpty;
    this.flHostTag = flHostTag;
    this.flLock = flLock;
    this.flMute = flMute;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAvatar = ivAvatar;
    this.ivCreditIcon = ivCreditIcon;
    this.ivShadow = ivShadow;
    this.llCredit = llCredit;
    this.tvCredit = tvCredit;
    this.tvIndex = tvIndex;
    this.tvJoin = tvJoin;
    this.tvNickname = tvNickname;
    this.viewAvatarContainer = viewAvatarContainer;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioChatPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, which leaves the caller to size
    // and add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioChatPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is fixed so the inflater returns the layout root rather than the parent.
    // That root is what bind casts and stores. It is attached afterwards only when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_audio_chat_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioChatPanelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in order. The first one returning null leaves the block with id still
    // set to that view's id, so later views are not even searched. For example, if flLock and
    // tvJoin are both absent, the exception reports flLock only.
    missingId: {
      id = R.id.clRoot;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.flEmpty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.flHostTag;
      FrameLayout flHostTag = ViewBindings.findChildViewById(rootView, id);
      if (flHostTag == null) {
        break missingId;
      }

      id = R.id.flLock;
      FrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.flMute;
      FrameLayout flMute = ViewBindings.findChildViewById(rootView, id);
      if (flMute == null) {
        break missingId;
      }

      id = R.id.ivAudioAnim;
      ImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCreditIcon;
      ImageView ivCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditIcon == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.llCredit;
      LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      ControlTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      ControlTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ControlTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewAvatarContainer;
      CardView viewAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarContainer == null) {
        break missingId;
      }

      // The root is taken as viewRoot directly. A root that is not a FrameLayout fails here with
      // ClassCastException, after every child lookup has already succeeded.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new LayoutAudioChatPanelItemBinding((FrameLayout) rootView, clRoot, flEmpty, flHostTag,
          flLock, flMute, ivAudioAnim, ivAvatar, ivCreditIcon, ivShadow, llCredit, tvCredit,
          tvIndex, tvJoin, tvNickname, viewAvatarContainer, viewRoot);
    }
    // Reached only by a break. The resource name, not the raw integer, goes into the message,
    // giving text like Missing required view with ID: package:id/flLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
