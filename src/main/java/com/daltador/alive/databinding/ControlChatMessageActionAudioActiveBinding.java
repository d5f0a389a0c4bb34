/*
 * Gives typed access to the control_chat_message_action_audio_active layout: a RelativeLayout root
 * with one required child, pnlBackProgress. The inflate overloads inflate the layout and defer to
 * bind, which is the only route to the private constructor.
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

public final class ControlChatMessageActionAudioActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlBackProgress;

  private ControlChatMessageActionAudioActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlBackProgress) {
    this.rootView = rootView;
    this.pnlBackProgress = pnlBackProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatMessageActionAudioActiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatMessageActionAudioActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching is done by addView below, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.control_chat_message_action_audio_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatMessageActionAudioActiveBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed. The id is checked directly, and a
    // missing view ends in an exception that gives pnlBackProgress by its resource name.
    int id = R.id.pnlBackProgress;
    RelativeLayout pnlBackProgress = ViewBindings.findChildViewById(rootView, id);
    if (pnlBackProgress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a RelativeLayout; any other root throws ClassCastException.
    return new ControlChatMessageActionAudioActiveBinding((RelativeLayout) rootView,
        pnlBackProgress);
  }
}
