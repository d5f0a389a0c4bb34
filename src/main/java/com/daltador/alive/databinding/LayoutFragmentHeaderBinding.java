/*
 * Binds the layout_fragment_header layout, whose root is itself a ControlTextView, so the binding
 * has no child lookup. The inflate overloads create the view and hand it to bind, which casts the
 * root and stores the same object both as the root and as txtHeader.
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

public final class LayoutFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtHeader;

  private LayoutFragmentHeaderBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtHeader) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHeaderBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this explicit check gives a null argument a
    // named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and txtHeader are one object; a root of another type throws ClassCastException
    // here.
    ControlTextView txtHeader = (ControlTextView) rootView;

    return new LayoutFragmentHeaderBinding((ControlTextView) rootView, txtHeader);
  }
}
