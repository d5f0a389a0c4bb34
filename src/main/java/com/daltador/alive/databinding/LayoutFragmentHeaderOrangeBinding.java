/*
 * Binds the layout_fragment_header_orange layout, a single ControlTextView that serves as both the
 * root and txtHeader. Inflation goes through bind, which needs no ID search: it checks for null,
 * casts the root, and stores that one reference in both fields, so changes through either field
 * affect the same view.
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

public final class LayoutFragmentHeaderOrangeBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtHeader;

  private LayoutFragmentHeaderOrangeBinding(@NonNull ControlTextView rootView,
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
  public static LayoutFragmentHeaderOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHeaderOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation, so the parent only sets layout parameters here and
    // addView attaches the root when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_fragment_header_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHeaderOrangeBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException naming the argument, since the
    // annotation alone does not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ControlTextView makes this cast throw ClassCastException; the second
    // cast below uses the same reference and then cannot fail.
    ControlTextView txtHeader = (ControlTextView) rootView;

    return new LayoutFragmentHeaderOrangeBinding((ControlTextView) rootView, txtHeader);
  }
}
