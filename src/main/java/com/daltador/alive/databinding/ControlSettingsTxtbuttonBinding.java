/*
 * Binds a layout whose root is a single ControlTextView used as a text button. txtButton is the
 * root itself, so both references always match. inflate produces the view and calls bind, which
 * performs a null check and a cast but no id lookup.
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

public final class ControlSettingsTxtbuttonBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtButton;

  private ControlSettingsTxtbuttonBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtButton) {
    this.rootView = rootView;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsTxtbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsTxtbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the ControlTextView itself, not the parent;
    // attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_settings_txtbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsTxtbuttonBinding bind(@NonNull View rootView) {
    // A null root is reported by name. Any other view type fails at the following cast with
    // ClassCastException, since no child lookup exists to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txtButton = (ControlTextView) rootView;

    return new ControlSettingsTxtbuttonBinding((ControlTextView) rootView, txtButton);
  }
}
