/*
 * Binds the control_horizontallistitem layout, whose root is itself the ControlTextView. Bind
 * looks nothing up and exposes that root both through getRoot and as txt.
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

public final class ControlHorizontallistitemBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txt;

  private ControlHorizontallistitemBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlHorizontallistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlHorizontallistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_horizontallistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlHorizontallistitemBinding bind(@NonNull View rootView) {
    // Without a child lookup there is no missing-id path, so a null root is rejected explicitly
    // with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txt and rootView are the same object; a root of another type throws ClassCastException here.
    ControlTextView txt = (ControlTextView) rootView;

    return new ControlHorizontallistitemBinding((ControlTextView) rootView, txt);
  }
}
