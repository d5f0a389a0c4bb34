/*
 * Binds the left-side team chat emoji message layout, a ConstraintLayout root whose children
 * include ChatViewBottom, ChatViewStatus and two included layouts. bind looks up nine ids in a
 * fixed order. For viewAvatar and viewDateline it fetches the included root as a plain View and
 * wraps it with that layout's own binding class, so those two fields hold nested bindings rather
 * than views. If any lookup returns null, bind throws NullPointerException naming that id;
 * otherwise the private constructor stores every result.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutTeamChatViewEmojiType2LeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvUserIdentity;

  /**
   * Holds the binding that LayoutChatViewAvatarLeftBinding.bind built from the view with id
   * viewAvatar, not that view itself.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * Like viewAvatar, this holds a binding built by LayoutChatMessageDatelineBinding.bind from the
   * view with id viewDateline.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewIdentity;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutTeamChatViewEmojiType2LeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvUserIdentity,
      @NonNull LayoutChatViewAvatarLeftBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull LinearLayout viewIdentity,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.tvUserIdentity = tvUserIdentity;
    this.viewAvatar = viewAvatar;
    this.viewBottom = viewBottom;
    this.viewDateline = viewDateline;
    this.viewIdentity = viewIdentity;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters; attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_team_chat_view_emoji_type2_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatViewEmojiType2LeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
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

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      ControlTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // Fetched as a plain View and wrapped on the line after the check. The null check comes
      // first so that an absent include is reported under R.id.viewAvatar instead of a null being
      // handed to the nested bind.
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      LayoutChatViewAvatarLeftBinding binding_viewAvatar = LayoutChatViewAvatarLeftBinding.bind(viewAvatar);

      id = R.id.viewBottom;
      ChatViewBottom viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      // Same pattern as viewAvatar: the null check on the included root comes before it is wrapped
      // in its binding.
      View viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewIdentity;
      LinearLayout viewIdentity = ViewBindings.findChildViewById(rootView, id);
      if (viewIdentity == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. The binding_viewAvatar and
      // binding_viewDateline locals, not the raw views, go into the matching fields.
      return new LayoutTeamChatViewEmojiType2LeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, tvNickname, tvUserIdentity, binding_viewAvatar, viewBottom,
          binding_viewDateline, viewIdentity, viewStatus);
    }
    // Reached only through a break, so id still holds the first identifier whose lookup returned
    // null; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
