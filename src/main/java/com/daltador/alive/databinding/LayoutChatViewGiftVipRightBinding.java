/*
 * Binds layout_chat_view_gift_vip_right into final typed fields. It matches the left VIP row
 * except that there is no tvTip field and the avatar is bound with
 * LayoutChatViewAvatarRightBinding. Both inflate paths end in bind. bind performs a lookup for
 * each required child in a fixed order, wraps the two includes in nested bindings, and builds the
 * instance only when every lookup has succeeded.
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

public final class LayoutChatViewGiftVipRightBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Binding for the included right-hand avatar layout rather than its bare root view.
   */
  @NonNull
  public final LayoutChatViewAvatarRightBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Only bind constructs instances, so every field is set to a found view or nested binding.
   */
  private LayoutChatViewGiftVipRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameContainer, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvText, @NonNull LayoutChatViewAvatarRightBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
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
  public static LayoutChatViewGiftVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewGiftVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params matching that parent without
    // adding it.
    View root = inflater.inflate(R.layout.layout_chat_view_gift_vip_right, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewGiftVipRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Every lookup that comes back null breaks here, leaving id set to that view's id; earlier
    // checks win, so a missing ivImage is reported before a missing viewStatus.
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

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // The include's root is found first, then passed to the right-hand avatar binding to resolve
      // its children.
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
      // The dateline include is wrapped the same way.
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // All eight views are present at this point; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new LayoutChatViewGiftVipRightBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, tvText, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
