/*
 * Wraps the pals border layout, whose RelativeLayout root is its only bound view. Both inflate
 * overloads funnel into bind, which does no child lookups.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlPalsborderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ControlPalsborderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPalsborderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPalsborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView, since the parent is only
    // dereferenced there.
    View root = inflater.inflate(R.layout.control_palsborder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPalsborderBinding bind(@NonNull View rootView) {
    // A null root is reported by name here, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ControlPalsborderBinding((RelativeLayout) rootView);
  }
}
