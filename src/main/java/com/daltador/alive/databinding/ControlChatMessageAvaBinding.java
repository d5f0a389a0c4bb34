/*
 * Binds the control_chat_message_ava layout, a RelativeLayout root with one required
 * RoundedImageView, imgAvatar. The inflate overloads inflate the layout and call bind. bind looks
 * for imgAvatar beneath the root and either builds the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ControlChatMessageAvaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgAvatar;

  private ControlChatMessageAvaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatMessageAvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatMessageAvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind needs;
    // attaching to parent happens afterwards.
    View root = inflater.inflate(R.layout.control_chat_message_ava, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatMessageAvaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Uses the break-out pattern even for one view. On a break, id still holds R.id.imgAvatar for
    // the message.
    missingId: {
      id = R.id.imgAvatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // Reached only when imgAvatar was found; the root must be a RelativeLayout for the cast to
      // succeed.
      return new ControlChatMessageAvaBinding((RelativeLayout) rootView, imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
