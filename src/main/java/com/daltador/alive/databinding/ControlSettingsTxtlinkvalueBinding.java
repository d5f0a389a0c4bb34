/*
 * Binds a layout whose single view is a ControlTextView showing a link value. txtValue is the root
 * itself, so getRoot() and txtValue refer to the same instance. inflate creates the view and hands
 * it to bind, which casts it after a null check rather than searching children.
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

public final class ControlSettingsTxtlinkvalueBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtValue;

  private ControlSettingsTxtlinkvalueBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsTxtlinkvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsTxtlinkvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ControlTextView instead of the parent. The optional
    // addView step attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.control_settings_txtlinkvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsTxtlinkvalueBinding bind(@NonNull View rootView) {
    // The null check gives a named exception for a missing root. A view of any type other than
    // ControlTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txtValue = (ControlTextView) rootView;

    return new ControlSettingsTxtlinkvalueBinding((ControlTextView) rootView, txtValue);
  }
}
