/*
 * Binds the avatar layout R.layout.layout_chat_view_avatar_left, a ConstraintLayout root holding
 * two CircleImageView instances and an ImageView frame. It is used on its own through inflate, or
 * nested in LayoutChatViewAudioLeftBinding, which passes the view it found under viewAvatar to
 * bind. Either way, bind checks ivAvatar, ivAvatarFrame and ivCountry in that order and raises a
 * NullPointerException naming the first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatViewAvatarLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  private LayoutChatViewAvatarLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull CircleImageView ivCountry) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatViewAvatarLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewAvatarLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the avatar layout's root, not the parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_view_avatar_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewAvatarLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The view under ivAvatar must be a CircleImageView, or the assignment throws
      // ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      // ivCountry must also be a CircleImageView, whereas ivAvatarFrame may be any ImageView.
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // When this binding is nested, the cast applies to the view LayoutChatViewAudioLeftBinding
      // found under viewAvatar, so that view must be a ConstraintLayout.
      return new LayoutChatViewAvatarLeftBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarFrame, ivCountry);
    }
    // For example, a layout that has ivAvatar but lacks ivAvatarFrame fails with the frame's id in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
