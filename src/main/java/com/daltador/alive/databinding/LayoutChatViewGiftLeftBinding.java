/*
 * Binds the views of layout_chat_view_gift_left into typed, final fields: a ConstraintLayout root
 * holding a gift area, a left-hand avatar, a dateline, a bottom bar and a status view. Both
 * inflate overloads end in bind. bind finds each required child by id and wraps the included
 * avatar and dateline layouts in their own binding classes. Only after every lookup succeeds does
 * it call the private constructor, so each public field of a returned instance is non-null.
 * Callers either inflate a new tree or pass an existing one to bind, then read the fields and
 * getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewGiftLeftBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its declared type matches the cast made in bind,
   * so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivImageBig;

  @NonNull
  public final ImageView ivImageSmall;

  @NonNull
  public final ControlTextView tvGiftNum;

  @NonNull
  public final TextView tvPlay;

  /**
   * Holds the binding of the included avatar layout rather than its raw root view, so the avatar's
   * own children are reached through this object's fields.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewGift;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a view.
   */
  private LayoutChatViewGiftLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImageBig,
      @NonNull ImageView ivImageSmall, @NonNull ControlTextView tvGiftNum,
      @NonNull TextView tvPlay, @NonNull LayoutChatViewAvatarLeftBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull LinearLayout viewGift, @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImageBig = ivImageBig;
    this.ivImageSmall = ivImageSmall;
    this.tvGiftNum = tvGiftNum;
    this.tvPlay = tvPlay;
    this.viewAvatar = viewAvatar;
    this.viewBottom = viewBottom;
    this.viewDateline = viewDateline;
    this.viewGift = viewGift;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatViewGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false lets it build layout params suited to the parent's
    // type without adding the view; attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.layout_chat_view_gift_left, parent, false);
    // Attaching needs a non-null parent; the one-argument overload avoids the branch by passing
    // null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewGiftLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is
    // reported; with both tvPlay and viewStatus absent, the message names tvPlay. Success returns
    // from inside the block, so reaching the code after it always means a break happened.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivImageBig;
      ImageView ivImageBig = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBig == null) {
        break missingId;
      }

      id = R.id.ivImageSmall;
      ImageView ivImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSmall == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      ControlTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // The include's root is found by its include id, then LayoutChatViewAvatarLeftBinding.bind
      // binds the children inside it.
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
      // The dateline include is handled the same way, producing a nested binding instead of a bare
      // view.
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewGift;
      LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails at this cast with ClassCastException,
      // not with the missing-view message.
      return new LayoutChatViewGiftLeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImageBig, ivImageSmall, tvGiftNum, tvPlay, binding_viewAvatar, viewBottom,
          binding_viewDateline, viewGift, viewStatus);
    }
    // getResourceName converts the numeric id into its package:type/entry resource name, so the
    // message shows which id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
