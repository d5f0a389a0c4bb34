/*
 * Binds the control_settings_gender layout, whose root is a single ImageView. The binding exposes
 * no field beyond getRoot().
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlSettingsGenderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ControlSettingsGenderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit the ImageView's layout params to that
    // parent while returning the ImageView itself.
    View root = inflater.inflate(R.layout.control_settings_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsGenderBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ControlSettingsGenderBinding((ImageView) rootView);
  }
}
