/*
 * Wraps the layout_badge layout, whose root is itself a ControlTextView, so getRoot and txtBadge
 * return the same view object. Both inflate overloads end in bind, and bind can also wrap a root
 * the caller already inflated.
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

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtBadge;

  private LayoutBadgeBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtBadge) {
    this.rootView = rootView;
    this.txtBadge = txtBadge;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching is done by
    // hand below, so a null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the badge; a root of any other type fails this
    // cast with a ClassCastException.
    ControlTextView txtBadge = (ControlTextView) rootView;

    return new LayoutBadgeBinding((ControlTextView) rootView, txtBadge);
  }
}
