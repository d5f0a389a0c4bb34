/*
 * Binds the control_chat_message_text layout, which consists of one ControlTextView acting as its
 * own root. bind skips any lookup and stores that view twice, as rootView and as txtMessageText,
 * so getRoot and the public field are the same object.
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

public final class ControlChatMessageTextBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtMessageText;

  private ControlChatMessageTextBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtMessageText) {
    this.rootView = rootView;
    this.txtMessageText = txtMessageText;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the inflated text view, not parent, and
    // bind casts it.
    View root = inflater.inflate(R.layout.control_chat_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatMessageTextBinding bind(@NonNull View rootView) {
    // Guards only against a null root; with no children to find, nothing else can be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is of any other view type.
    ControlTextView txtMessageText = (ControlTextView) rootView;

    return new ControlChatMessageTextBinding((ControlTextView) rootView, txtMessageText);
  }
}
