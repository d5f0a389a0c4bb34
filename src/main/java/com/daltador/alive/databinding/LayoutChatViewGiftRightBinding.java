/*
 * Binds layout_chat_view_gift_right, the right-side gift row, into final typed fields. It has the
 * same gift image, count and container fields as the left variant, but no tvPlay field, and its
 * avatar is bound with LayoutChatViewAvatarRightBinding. Either inflate overload defers to bind.
 * bind resolves every required child in a fixed order, nests bindings for the two included
 * layouts, and constructs the object only when all views are present.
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

public final class LayoutChatViewGiftRightBinding implements ViewBinding {
  /**
   * The bound tree's root; bind casts the supplied view to ConstraintLayout before storing it
   * here.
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

  /**
   * Binding object for the included right-hand avatar layout, not the include's root view itself.
   */
  @NonNull
  public final LayoutChatViewAvatarRightBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewGift;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Reachable only from bind, which guarantees none of these arguments is null.
   */
  private LayoutChatViewGiftRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImageBig,
      @NonNull ImageView ivImageSmall, @NonNull ControlTextView tvGiftNum,
      @NonNull LayoutChatViewAvatarRightBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull LinearLayout viewGift,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImageBig = ivImageBig;
    this.ivImageSmall = ivImageSmall;
    this.tvGiftNum = tvGiftNum;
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
  public static LayoutChatViewGiftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewGiftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can create matching layout params; the
    // view is not attached at this step.
    View root = inflater.inflate(R.layout.layout_chat_view_gift_right, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewGiftRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each failed lookup breaks out with id still set to the view being searched for. Because the
    // checks run top to bottom, a layout missing frameContainer reports that id even if later
    // views are also absent.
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

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // Finds the include by its id, then lets the avatar binding resolve the views inside it.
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
      // The included dateline layout likewise becomes a nested LayoutChatMessageDatelineBinding.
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

      // The constructor runs only once all nine lookups have succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutChatViewGiftRightBinding((ConstraintLayout) rootView, frameContainer,
          ivImageBig, ivImageSmall, tvGiftNum, binding_viewAvatar, viewBottom, binding_viewDateline,
          viewGift, viewStatus);
    }
    // The failing id is turned into its resource name so the NullPointerException message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
