/*
 * Binds the layout_fragment_header_white layout, a lone ControlTextView that is the root and is
 * also exposed as txtToolbarHeader. The inflate overloads create the view and route it through
 * bind, which does no ID lookup: it rejects null, casts the root once, and passes the same
 * reference as both constructor arguments.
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

public final class LayoutFragmentHeaderWhiteBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtToolbarHeader;

  private LayoutFragmentHeaderWhiteBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtToolbarHeader) {
    this.rootView = rootView;
    this.txtToolbarHeader = txtToolbarHeader;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes layout parameters; attachment happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_header_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHeaderWhiteBinding bind(@NonNull View rootView) {
    // This check gives a null argument an exception naming rootView before any cast, because the
    // annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the text view, so this cast yields txtToolbarHeader directly, and a
    // root of another type throws ClassCastException.
    ControlTextView txtToolbarHeader = (ControlTextView) rootView;

    return new LayoutFragmentHeaderWhiteBinding((ControlTextView) rootView, txtToolbarHeader);
  }
}
