/*
 * Binds a layout made of a single ControlTextView holding a value, placed at the root. txtValue
 * and getRoot() are the same view. inflate creates it and forwards it to bind, which checks for
 * null and casts, with no child lookup.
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

public final class ControlSettingsTxtvalueBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtValue;

  private ControlSettingsTxtvalueBinding(@NonNull ControlTextView rootView,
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
  public static ControlSettingsTxtvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsTxtvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the ControlTextView itself because attach is false. addView attaches it
    // when attachToParent is set, and parent must then be non-null.
    View root = inflater.inflate(R.layout.control_settings_txtvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsTxtvalueBinding bind(@NonNull View rootView) {
    // A null root throws a named NullPointerException. A root of another type throws
    // ClassCastException at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txtValue = (ControlTextView) rootView;

    return new ControlSettingsTxtvalueBinding((ControlTextView) rootView, txtValue);
  }
}
