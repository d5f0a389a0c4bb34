/*
 * Wraps the layout_chat_view_call_pair_right layout in typed fields. These are frameContainer,
 * ivStatus, the tvText ControlTextView, the ChatViewBottom and ChatViewStatus views, and two
 * sub-layout bindings under a ConstraintLayout root. inflate creates the tree and passes the root
 * to bind. bind resolves the seven children in order and builds the avatar part with
 * LayoutChatViewAvatarRightBinding.bind, which itself requires ivAvatar, ivAvatarFrame and
 * ivCountry. Every instance therefore has its whole tree, nested parts included, already resolved.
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

public final class LayoutChatViewCallPairRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ControlTextView tvText;

  /**
   * A binding over the view found under R.id.viewAvatar, giving typed access to the avatar, frame
   * and country images inside it.
   */
  @NonNull
  public final LayoutChatViewAvatarRightBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutChatViewCallPairRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivStatus,
      @NonNull ControlTextView tvText, @NonNull LayoutChatViewAvatarRightBinding viewAvatar,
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
  public static LayoutChatViewCallPairRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewCallPairRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, while parent still provides its
    // layout params. The manual addView below throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.layout_chat_view_call_pair_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewCallPairRightBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of this block leaves it on the first
    // child, in declaration order of the lookups, that could not be found.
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
      // LayoutChatViewAvatarRightBinding.bind throws its own NullPointerException if one of its
      // three images is missing. That message names the inner id, such as ivCountry, rather than
      // viewAvatar.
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

      // The root is cast to ConstraintLayout only once all lookups succeed. Another root type
      // raises ClassCastException here.
      return new LayoutChatViewCallPairRightBinding((ConstraintLayout) rootView, frameContainer,
          ivStatus, tvText, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // Example: if every child up to viewDateline is present but viewStatus is not, id equals
    // R.id.viewStatus, and the exception text ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
