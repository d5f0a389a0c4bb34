/*
 * Binds the message status layout, a FrameLayout holding a failure icon and a progress bar, to
 * typed fields. inflate builds the views and passes the root to bind. bind looks up ivFail, then
 * progress, and throws a NullPointerException naming the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutChatMessageStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ProgressBar progress;

  private LayoutChatMessageStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFail,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent throws at addView, so callers that want
    // the view attached must supply a parent.
    View root = inflater.inflate(R.layout.layout_chat_message_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Because ivFail is checked first, a layout missing both views reports ivFail.
    missingId: {
      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Needs a FrameLayout root; the cast throws ClassCastException for any other root type.
      return new LayoutChatMessageStatusBinding((FrameLayout) rootView, ivFail, progress);
    }
    // Reached only through a break, with id still set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
