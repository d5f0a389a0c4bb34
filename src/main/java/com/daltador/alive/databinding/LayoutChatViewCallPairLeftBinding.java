/*
 * Maps the layout_chat_view_call_pair_left layout onto typed fields. These are a ConstraintLayout
 * root, frameContainer, ivStatus, the tvText ControlTextView, the ChatViewBottom and
 * ChatViewStatus views, and two sub-layouts kept as bindings of their own. bind looks up seven
 * children in a fixed order. It hands the views found for the two sub-layouts to
 * LayoutChatViewAvatarLeftBinding.bind and LayoutChatMessageDatelineBinding.bind, so their
 * contents are resolved before an instance exists. inflate only builds the tree and then calls
 * bind.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewCallPairLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Holds a binding built from the view found under R.id.viewAvatar, not that view itself.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutChatViewCallPairLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivStatus,
      @NonNull ControlTextView tvText, @NonNull LayoutChatViewAvatarLeftBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivStatus = ivStatus;
    this.tvText = tvText;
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
  public static LayoutChatViewCallPairLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewCallPairLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what reaches bind. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_view_call_pair_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewCallPairLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so a break leaves id naming the absent view. Lookups run
    // frameContainer, ivStatus, tvText, viewAvatar, viewBottom, viewDateline, viewStatus, and only
    // the first miss is reported.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // This nested bind runs before viewBottom is looked up. If it throws, the remaining lookups
      // and the constructor call never run.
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

      // The cast happens only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than a missing-view error.
      return new LayoutChatViewCallPairLeftBinding((ConstraintLayout) rootView, frameContainer,
          ivStatus, tvText, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // Example: with frameContainer and ivStatus present but tvText absent, id holds R.id.tvText
    // here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
