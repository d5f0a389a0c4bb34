/*
 * Binds the control_chat_message_info layout, whose root is itself the single ControlTextView.
 * bind looks nothing up: it casts the root and stores it both as rootView and as txtMessageInfo,
 * so the field and getRoot return the same view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatMessageInfoBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtMessageInfo;

  private ControlChatMessageInfoBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtMessageInfo) {
    this.rootView = rootView;
    this.txtMessageInfo = txtMessageInfo;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the text view itself, which bind requires.
    View root = inflater.inflate(R.layout.control_chat_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatMessageInfoBinding bind(@NonNull View rootView) {
    // The only check is for a null root, because no child lookup exists here that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ControlTextView throws ClassCastException here.
    ControlTextView txtMessageInfo = (ControlTextView) rootView;

    return new ControlChatMessageInfoBinding((ControlTextView) rootView, txtMessageInfo);
  }
}
