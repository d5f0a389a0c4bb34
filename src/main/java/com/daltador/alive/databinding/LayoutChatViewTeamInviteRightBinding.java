/*
 * Binds the views of the right-aligned team-invite chat layout to typed public fields; it matches
 * the left variant except that the avatar include is bound with LayoutChatViewAvatarRightBinding.
 * inflate produces the tree and hands it to bind, which finds seven children by ID in a fixed
 * order, wraps the avatar and dateline includes, and calls the private constructor. The first
 * child not found stops bind with a NullPointerException naming that ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

/**
 * A view binding class for the layout file {@code layout_chat_view_team_invite_right.xml}.
 */
public final class LayoutChatViewTeamInviteRightBinding implements ViewBinding {
  /**
   * The caller reaches the row's root only through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Wraps the included right avatar layout, so its inner views are read through this binding's
   * fields.
   */
  @NonNull
  public final LayoutChatViewAvatarRightBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutChatViewTeamInviteRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTitle, @NonNull LayoutChatViewAvatarRightBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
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
  public static LayoutChatViewTeamInviteRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached; the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewTeamInviteRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call; the view is added below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_chat_view_team_invite_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewTeamInviteRightBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes that child's ID, and a null result breaks past the return to the
    // error code. With frameContainer, tvText and tvTitle found but viewAvatar missing, bind never
    // reaches viewBottom and the message names viewAvatar.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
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

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutChatViewTeamInviteRightBinding((ConstraintLayout) rootView, frameContainer,
          tvText, tvTitle, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
