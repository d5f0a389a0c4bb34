/*
 * Wraps a layout whose root is a ControlTextView that is also the only bound view, so btnView and
 * getRoot return the same object.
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

public final class LayoutChatButtonBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView btnView;

  private LayoutChatButtonBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView btnView) {
    this.rootView = rootView;
    this.btnView = btnView;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_chat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", ahead of any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search: a root that is not a ControlTextView throws ClassCastException at
    // this cast.
    ControlTextView btnView = (ControlTextView) rootView;

    return new LayoutChatButtonBinding((ControlTextView) rootView, btnView);
  }
}
