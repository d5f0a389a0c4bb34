/*
 * Wraps a layout whose only view is a ControlTextView root. bind checks for null, casts, and
 * stores the same object both as the root and as tvNum, so the two fields always refer to one
 * view.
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

/**
 * 选择数字
 */
public final class LayoutSelectNumBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView tvNum;

  private LayoutSelectNumBinding(@NonNull ControlTextView rootView, @NonNull ControlTextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only supplies layout params. Attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_select_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectNumBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvNum is not looked up by id because the root itself is the number view. A root of any other
    // type fails this cast with ClassCastException.
    ControlTextView tvNum = (ControlTextView) rootView;
    return new LayoutSelectNumBinding((ControlTextView) rootView, tvNum);
  }
}
