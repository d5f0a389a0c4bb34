/*
 * Binds the audio message layout R.layout.layout_chat_view_audio_left. inflate builds the tree,
 * and bind resolves seven ids under its ConstraintLayout root. Plain widgets and the custom
 * ChatViewBottom and ChatViewStatus views are kept as found. The avatar and date-line children are
 * bound again through LayoutChatViewAvatarLeftBinding and LayoutChatMessageDatelineBinding, so
 * their inner views are reachable as nested fields. Lookups stop at the first absent id, which is
 * reported by name in a NullPointerException.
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

public final class LayoutChatViewAudioLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ControlTextView tvDuring;

  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutChatViewAudioLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivAnimator,
      @NonNull ControlTextView tvDuring, @NonNull LayoutChatViewAvatarLeftBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivAnimator = ivAnimator;
    this.tvDuring = tvDuring;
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
  public static LayoutChatViewAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewAudioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_chat_view_audio_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewAudioLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for which id gets reported. The first one missing in the sequence
    // frameContainer, ivAnimator, tvDuring, viewAvatar, viewBottom, viewDateline, viewStatus is
    // the one named.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      // viewAvatar is fetched as a plain View; the nested bind below then needs it to be a
      // ConstraintLayout containing ivAvatar, ivAvatarFrame and ivCountry.
      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      LayoutChatViewAvatarLeftBinding binviewAvatar = LayoutChatViewAvatarLeftBinding.bind(viewAvatar);

      // The lookup is typed as ChatViewBottom, so the view under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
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
      // The date-line binding needs a ConstraintLayout root holding linearDateLine and
      // tvTipDateLine. A missing inner view throws from that nested bind with the inner id's name,
      // not viewDateline.
      LayoutChatMessageDatelineBinding binviewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Nested bindings, not raw views, go to the constructor, so callers reach inner views
      // directly, for example viewAvatar.ivAvatar.
      return new LayoutChatViewAudioLeftBinding((ConstraintLayout) rootView, frameContainer, ivAnimator, tvDuring, binviewAvatar, viewBottom, binviewDateline, viewStatus);
    }
    // For example, an absent tvDuring gives a message naming tvDuring, because frameContainer and
    // ivAnimator were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
