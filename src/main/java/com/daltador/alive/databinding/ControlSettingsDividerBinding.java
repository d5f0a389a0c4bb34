/*
 * Binds the control_settings_divider layout, a single root view exposed as both getRoot() and
 * divider.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlSettingsDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ControlSettingsDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root itself, sized for the parent if one
    // is given.
    View root = inflater.inflate(R.layout.control_settings_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsDividerBinding bind(@NonNull View rootView) {
    // A null rootView is the only way bind can fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so bind accepts a root of any View class.
    View divider = rootView;
    return new ControlSettingsDividerBinding(rootView, divider);
  }
}
