/*
 * Gives typed, final access to the children of the layout_team_chat_view_text_left layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up eleven required children by id in a fixed order and wraps the avatar and
 * dateline children in bindings of their own. Only when every lookup succeeds is the private
 * constructor called, so no field filled by a direct lookup can be null. The first absent child
 * makes bind throw with that child's resource name.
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

public final class LayoutTeamChatViewTextLeftBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows its type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout translateContainer;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTranslateText;

  @NonNull
  public final ControlTextView tvUserIdentity;

  /**
   * Holds the binding built over the viewAvatar child, not the child view itself.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * Likewise a nested binding, built over the viewDateline child.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewIdentity;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private LayoutTeamChatViewTextLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull FrameLayout translateContainer,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTranslateText, @NonNull ControlTextView tvUserIdentity,
      @NonNull LayoutChatViewAvatarLeftBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull LinearLayout viewIdentity,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.translateContainer = translateContainer;
    this.tvNickname = tvNickname;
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

  /**
   * With no parent, the inflater creates no layout params from the root's layout_ attributes, and
   * the root is left unattached.
   */
  @NonNull
  public static LayoutTeamChatViewTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutTeamChatViewTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_chat_view_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below the given view, so rootView must be the inflated root; a root that is not a
   * ConstraintLayout fails with a ClassCastException at the final cast.
   */
  @NonNull
  public static LayoutTeamChatViewTextLeftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each failed lookup leaves the block with id still set to the id that failed, and only a
    // complete pass reaches the return.
    missingId: {
      // The order of these lookups decides what is reported: if tvText and viewStatus are both
      // absent, tvText is checked first, so the message names tvText.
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
      // The raw view is only tested for presence; the field keeps this nested binding instead.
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

      return new LayoutTeamChatViewTextLeftBinding((ConstraintLayout) rootView, frameContainer,
          translateContainer, tvNickname, tvText, tvTranslateText, tvUserIdentity,
          binding_viewAvatar, viewBottom, binding_viewDateline, viewIdentity, viewStatus);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tvText for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
