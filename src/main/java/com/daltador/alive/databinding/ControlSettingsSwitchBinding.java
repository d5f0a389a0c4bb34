/*
 * Binds a layout made of one ToggleButton at the root. chkButton and getRoot() therefore point to
 * the same view. inflate creates that button and passes it to bind, which casts it without
 * searching for any child id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlSettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton chkButton;

  private ControlSettingsSwitchBinding(@NonNull ToggleButton rootView,
      @NonNull ToggleButton chkButton) {
    this.rootView = rootView;
    this.chkButton = chkButton;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ToggleButton rather than the parent; the
    // explicit addView does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.control_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsSwitchBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a labelled NullPointerException, while a root of
    // the wrong type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ToggleButton chkButton = (ToggleButton) rootView;

    return new ControlSettingsSwitchBinding((ToggleButton) rootView, chkButton);
  }
}
