/*
 * Binds the layout_chat_view_emoji_type2_left layout to typed fields: frameContainer, the ivImage
 * ImageView, ChatViewBottom, ChatViewStatus and two sub-layout bindings under a ConstraintLayout
 * root. inflate produces the view tree and hands its root to bind. bind finds six children in a
 * fixed order and turns the avatar and dateline views into LayoutChatViewAvatarLeftBinding and
 * LayoutChatMessageDatelineBinding instances before constructing this one.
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

public final class LayoutChatViewEmojiType2LeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivImage;

  /**
   * A binding built from the view found under R.id.viewAvatar rather than the view itself.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutChatViewEmojiType2LeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImage,
      @NonNull LayoutChatViewAvatarLeftBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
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
  public static LayoutChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so the root comes back for bind. Attaching happens below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_view_emoji_type2_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewEmojiType2LeftBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the id being searched, so a break reports the first absent
    // child. The order is frameContainer, ivImage, viewAvatar, viewBottom, viewDateline,
    // viewStatus.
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
      // If this nested bind throws, viewBottom, viewDateline and viewStatus are never looked up.
      LayoutChatViewAvatarLeftBinding binding_viewAvatar = LayoutChatViewAvatarLeftBinding.bind(viewAvatar);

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

      // The ConstraintLayout cast runs only after all six lookups succeed, and throws
      // ClassCastException for any other root type.
      return new LayoutChatViewEmojiType2LeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // Example: with frameContainer found but ivImage absent, id is R.id.ivImage, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
