/*
 * Exposes the views of the layout_chat_view_emoji_type2_right layout through typed fields:
 * frameContainer, ivImage, ChatViewBottom, ChatViewStatus and two sub-layout bindings, all under a
 * ConstraintLayout root. inflate builds the tree and calls bind on its root. bind resolves six
 * children in order and builds the avatar part through LayoutChatViewAvatarRightBinding.bind,
 * which demands its three inner images. An instance is therefore only ever created over a tree
 * whose nested parts were found too.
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
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewEmojiType2RightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed access to the avatar, frame and country images inside the view found under
   * R.id.viewAvatar.
   */
  @NonNull
  public final LayoutChatViewAvatarRightBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutChatViewEmojiType2RightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImage,
      @NonNull LayoutChatViewAvatarRightBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
    this.viewAvatar = viewAvatar;
    this.viewBottom = viewBottom;
    this.viewDateline = viewDateline;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatViewEmojiType2RightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewEmojiType2RightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root rather than parent is passed to bind.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_chat_view_emoji_type2_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewEmojiType2RightBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so falling out of this block reports the earliest
    // missing child.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // A missing inner image makes this call throw NullPointerException naming that inner id, for
      // example ivAvatarFrame, and the later lookups are skipped.
      LayoutChatViewAvatarRightBinding binding_viewAvatar = LayoutChatViewAvatarRightBinding.bind(viewAvatar);

      id = R.id.viewBottom;
      ChatViewBottom viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      View viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Casting to ConstraintLayout only after every child is found means a wrong root type
      // surfaces as ClassCastException here.
      return new LayoutChatViewEmojiType2RightBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // Example: if viewDateline is the first child not found, id is R.id.viewDateline, and the
    // exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
