/*
 * Binds the control_chat_message_action_audio_normal layout, a LinearLayout root holding an
 * ImageView imgAction and a ControlTextView txtAction. inflate inflates the layout and, when
 * asked, attaches the root. bind then resolves both children and constructs the binding; a missing
 * child ends in a NullPointerException that names it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatMessageActionAudioNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ControlTextView txtAction;

  private ControlChatMessageActionAudioNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAction, @NonNull ControlTextView txtAction) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.txtAction = txtAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, leaving it to the caller to add the root to a container.
   */
  @NonNull
  public static ControlChatMessageActionAudioNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatMessageActionAudioNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, and parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.control_chat_message_action_audio_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatMessageActionAudioNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // imgAction is checked first, so if both children are missing the message names imgAction.
    missingId: {
      id = R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.txtAction;
      ControlTextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a wrong root type surfaces
      // once the children have been found.
      return new ControlChatMessageActionAudioNormalBinding((LinearLayout) rootView, imgAction,
          txtAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
