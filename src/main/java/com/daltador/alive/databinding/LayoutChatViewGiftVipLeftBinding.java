/*
 * Binds layout_chat_view_gift_vip_left into final typed fields. Here frameContainer is a
 * LinearLayout, and the row has a single image plus two ControlTextView fields, tvText and tvTip,
 * alongside a left-hand avatar, dateline, bottom bar and status view. The inflate overloads
 * produce a view tree and pass it to bind. bind resolves each child by id in sequence and builds
 * nested bindings for the avatar and dateline includes. It returns an instance only when nothing
 * is missing; otherwise it throws with the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutChatViewGiftVipLeftBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout here, so the layout's frameContainer element must be that type; the
   * lookup is assigned without a type check.
   */
  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTip;

  /**
   * Nested binding for the included left-hand avatar layout.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Private constructor; only bind calls it, after every required view has been found.
   */
  private LayoutChatViewGiftVipLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameContainer, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTip,
      @NonNull LayoutChatViewAvatarLeftBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
    this.tvText = tvText;
    this.tvTip = tvTip;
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
  public static LayoutChatViewGiftVipLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewGiftVipLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-param resolution; attaching happens below, if
    // requested, through addView.
    View root = inflater.inflate(R.layout.layout_chat_view_gift_vip_left, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewGiftVipLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The order of these lookups decides which id the error names: if tvText and tvTip were both
    // missing, tvText is reported because it is checked first.
    missingId: {
      id = R.id.frameContainer;
      LinearLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // The include is located by its id in this layout, and its children are bound by the avatar
      // binding class.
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
      // Same nesting for the dateline include.
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Returns from inside the block, so the statements after it run only after a break; the root
      // must be a ConstraintLayout for this cast to succeed.
      return new LayoutChatViewGiftVipLeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, tvText, tvTip, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // Resolves the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
