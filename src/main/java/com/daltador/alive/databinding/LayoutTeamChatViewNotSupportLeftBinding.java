/*
 * Binds a chat message layout with avatar, nickname, identity, text, status, bottom and dateline
 * views to typed fields. inflate builds the ConstraintLayout tree and passes it to bind. bind
 * finds each required child by id in a fixed order and wraps the two included layouts, avatar and
 * dateline, in their own binding types. On the first id it cannot find, it throws instead of
 * returning a partly filled instance. Callers reach the views only through the final fields and
 * getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class LayoutTeamChatViewNotSupportLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvUserIdentity;

  /**
   * This is a binding for an included layout, not a bare view. The avatar's children are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * This is also an include binding. It is built by handing the found dateline view to
   * LayoutChatMessageDatelineBinding.bind.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewIdentity;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutTeamChatViewNotSupportLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvUserIdentity,
      @NonNull LayoutChatViewAvatarLeftBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull LinearLayout viewIdentity,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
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
  public static LayoutTeamChatViewNotSupportLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatViewNotSupportLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Adding to the parent is
    // a separate step below, and a caller passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_team_chat_view_not_support_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatViewNotSupportLeftBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order. When several ids are missing, only the first is reported. For
      // example, with tvNickname and tvText both absent, the exception names tvNickname, because
      // the block exits before tvText is tried.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      ControlTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // The found include root goes to the nested bind. That bind checks its own children and can
      // throw its own missing-view exception before this method finishes.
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

      // The cast needs the layout root to be a ConstraintLayout. Every field passed here is
      // non-null, because each null lookup has already left the block.
      return new LayoutTeamChatViewNotSupportLeftBinding((ConstraintLayout) rootView, frameContainer,
          tvNickname, tvText, tvUserIdentity, binding_viewAvatar, viewBottom, binding_viewDateline,
          viewIdentity, viewStatus);
    }
    // This is reached only by break, so id still holds the failed lookup. getResourceName turns it
    // into a readable resource name, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
