/*
 * Binds a one-view layout whose root ControlTextView displays a summary. txtSummary is the same
 * object getRoot() returns. inflate produces the view and hands it to bind, which needs no id
 * lookup: a null check and a cast are all it does.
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

public final class ControlSettingsTxtsummaryBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtSummary;

  private ControlSettingsTxtsummaryBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtSummary) {
    this.rootView = rootView;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsTxtsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsTxtsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate hands back the ControlTextView rather than the parent.
    // Attaching is done by addView only when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.control_settings_txtsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsTxtsummaryBinding bind(@NonNull View rootView) {
    // Null is reported by name. A non-null root of the wrong class is caught only by the cast
    // below, which throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txtSummary = (ControlTextView) rootView;

    return new ControlSettingsTxtsummaryBinding((ControlTextView) rootView, txtSummary);
  }
}
