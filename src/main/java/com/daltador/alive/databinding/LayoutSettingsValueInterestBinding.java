/*
 * Binds the layout_settings_value_interest layout, exposing its LinearLayout root, an ImageView
 * btnDelete and a ControlTextView txtValue. Inflation always goes through bind, which checks both
 * children before the private constructor runs, so no field is null once an instance exists.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSettingsValueInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ControlTextView txtValue;

  private LayoutSettingsValueInterestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsValueInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout parameters and the root stays detached; the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsValueInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_value_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsValueInterestBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // The id variable keeps the last ID tried, so breaking out of this block lets the code after
    // it name the exact view. For example, if btnDelete is found but txtValue is not, id holds
    // R.id.txtValue and the message names txtValue.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new LayoutSettingsValueInterestBinding((LinearLayout) rootView, btnDelete, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
