/*
 * Binds the layout_fragment_header_red_normal layout, which consists of a single ControlTextView
 * used as both root and txtToolbarHeader. Both inflate overloads lead to bind, which checks for
 * null, casts the root, and stores that one reference twice, so no child search or missing-ID
 * error applies.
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

public final class LayoutFragmentHeaderRedNormalBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtToolbarHeader;

  private LayoutFragmentHeaderRedNormalBinding(@NonNull ControlTextView rootView,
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
  public static LayoutFragmentHeaderRedNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHeaderRedNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters during inflation; addView below attaches the root
    // and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_header_red_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHeaderRedNormalBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming rootView, since the annotation is not
    // checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ControlTextView throws ClassCastException; once this cast
    // succeeds, the identical cast on the constructor call cannot fail.
    ControlTextView txtToolbarHeader = (ControlTextView) rootView;

    return new LayoutFragmentHeaderRedNormalBinding((ControlTextView) rootView, txtToolbarHeader);
  }
}
