/*
 * Binds the left-side team chat image message layout, a ConstraintLayout root with an ImageView,
 * two ControlTextView, a FrameLayout, a LinearLayout, ChatViewBottom, ChatViewStatus and two
 * included layouts. Its fields and lookup order match the emoji message binding; only the inflated
 * resource differs. Each inflate overload inflates R.layout.layout_team_chat_view_image_left and
 * calls bind. bind resolves nine ids and wraps the two included roots in their own bindings. The
 * private constructor runs only when every lookup succeeded.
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

public final class LayoutTeamChatViewImageLeftBinding implements ViewBinding {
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
   * Holds the nested binding made from the view with id viewAvatar. Callers reach the avatar
   * layout through this object rather than through a View field.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * Holds the nested binding made from the view with id viewDateline, in the same way as
   * viewAvatar.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewIdentity;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutTeamChatViewImageLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTeamChatViewImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout parameters;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatViewImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent, so the parent only supplies layout parameters;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_team_chat_view_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatViewImageLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Example: a layout missing both ivImage and viewStatus stops at the second lookup, and the
    // message names ivImage; viewStatus is checked only once everything before it is found.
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
      // The null check runs before LayoutChatViewAvatarLeftBinding.bind, so a missing include is
      // reported under R.id.viewAvatar.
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
      // Same check-then-wrap order as viewAvatar, using LayoutChatMessageDatelineBinding.bind.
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

      // The cast needs the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException even when all nine lookups succeeded.
      return new LayoutTeamChatViewImageLeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, tvNickname, tvUserIdentity, binding_viewAvatar, viewBottom,
          binding_viewDateline, viewIdentity, viewStatus);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
