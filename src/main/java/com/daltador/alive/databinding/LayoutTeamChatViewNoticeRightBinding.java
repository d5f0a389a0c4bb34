/*
 * Binds a chat message layout with notice, text, translated-text, avatar, status, bottom and
 * dateline views to typed fields. It has no nickname or identity views, and it uses the right-hand
 * avatar binding. inflate builds the ConstraintLayout tree and calls bind. bind checks nine
 * children by id in a fixed order, wraps the avatar and dateline includes in their own bindings,
 * and throws on the first id not found. Only a fully populated instance is ever returned.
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

public final class LayoutTeamChatViewNoticeRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout translateContainer;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTranslateText;

  /**
   * Include binding for the right-hand avatar layout. It is created by
   * LayoutChatViewAvatarRightBinding.bind on the view found by id.
   */
  @NonNull
  public final LayoutChatViewAvatarRightBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * The dateline include wrapped in its own binding type.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutTeamChatViewNoticeRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull FrameLayout translateContainer,
      @NonNull ControlTextView tvNotice, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTranslateText, @NonNull LayoutChatViewAvatarRightBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.translateContainer = translateContainer;
    this.tvNotice = tvNotice;
    this.tvText = tvText;
    this.tvTranslateText = tvTranslateText;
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
  public static LayoutTeamChatViewNoticeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatViewNoticeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, because attachToRoot is false. Adding happens in the
    // next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_team_chat_view_notice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatViewNoticeRightBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups go frameContainer, translateContainer, tvNotice, tvText, tvTranslateText,
      // viewAvatar, viewBottom, viewDateline, viewStatus. For example, with tvText and viewStatus
      // both missing, the error names tvText.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      ControlTextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // The nested bind is handed the include's root. It checks that layout's children and can
      // throw its own exception before viewBottom is looked up.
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
      // Dateline include bound the same way. A missing child inside it is reported before
      // viewStatus is tried.
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutTeamChatViewNoticeRightBinding((ConstraintLayout) rootView, frameContainer,
          translateContainer, tvNotice, tvText, tvTranslateText, binding_viewAvatar, viewBottom,
          binding_viewDateline, viewStatus);
    }
    // Reached only by break, with id left at the failed lookup. getResourceName converts it to a
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
