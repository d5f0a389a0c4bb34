/*
 * Binds a chat message layout with notice, text, translated-text, nickname, identity, avatar,
 * status, bottom and dateline views to typed fields. inflate builds the ConstraintLayout tree and
 * hands it to bind. bind runs twelve id lookups in a fixed order and turns two of them, avatar and
 * dateline, into nested include bindings. Any lookup that returns null ends the process with an
 * exception naming that id, so a returned instance always has every field set.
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

public final class LayoutTeamChatViewNoticeLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A second container beside frameContainer. Together with tvTranslateText, it is found by id
   * like any other child, and bind fails if the layout lacks either one.
   */
  @NonNull
  public final FrameLayout translateContainer;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTranslateText;

  @NonNull
  public final ControlTextView tvUserIdentity;

  /**
   * The avatar include held as its own binding, so its child views come through this object's
   * fields rather than a plain View.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * The dateline include, likewise wrapped through LayoutChatMessageDatelineBinding.bind on the
   * found view.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewIdentity;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutTeamChatViewNoticeLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull FrameLayout translateContainer,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvNotice,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTranslateText,
      @NonNull ControlTextView tvUserIdentity, @NonNull LayoutChatViewAvatarLeftBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull LinearLayout viewIdentity, @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.translateContainer = translateContainer;
    this.tvNickname = tvNickname;
    this.tvNotice = tvNotice;
    this.tvText = tvText;
    this.tvTranslateText = tvTranslateText;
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
  public static LayoutTeamChatViewNoticeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatViewNoticeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only for layout params here. If attachToParent
    // is true, the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_team_chat_view_notice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatViewNoticeLeftBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id the error names. If translateContainer and
      // tvStatus-side views were both missing, translateContainer is reported first, since it is
      // the second lookup and viewStatus is the last.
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

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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
      // The nested bind runs only after viewAvatar is found. It validates the include's own
      // children and may throw its own missing-view exception first.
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
      // Same pattern for the dateline include. Its nested bind runs before viewIdentity and
      // viewStatus are looked up, so a fault inside the include surfaces ahead of those two.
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

      // Reached only when all twelve lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new LayoutTeamChatViewNoticeLeftBinding((ConstraintLayout) rootView, frameContainer,
          translateContainer, tvNickname, tvNotice, tvText, tvTranslateText, tvUserIdentity,
          binding_viewAvatar, viewBottom, binding_viewDateline, viewIdentity, viewStatus);
    }
    // id holds whichever lookup broke out of the block. getResourceName maps that int to its
    // resource name so the NullPointerException message names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
