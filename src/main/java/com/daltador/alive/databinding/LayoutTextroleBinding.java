/*
 * Wraps the layout_textrole layout, whose root is itself a ControlTextView with no children to
 * look up, so the binding holds only that root.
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

public final class LayoutTextroleBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  private LayoutTextroleBinding(@NonNull ControlTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextroleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the text view matching layout params;
    // addView then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_textrole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextroleBinding bind(@NonNull View rootView) {
    // The explicit check rejects a null root before the cast; a non-null view that is not a
    // ControlTextView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTextroleBinding((ControlTextView) rootView);
  }
}
