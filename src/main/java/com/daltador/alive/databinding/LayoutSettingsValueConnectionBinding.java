/*
 * Binds a LinearLayout-rooted settings row made of two included layouts, txtValueRight and
 * valueLeft, each exposed as its own nested binding. inflate inflates the row and hands it to
 * bind. bind finds each included root by id and binds it at once, so a missing view inside a
 * nested layout surfaces from that layout's own bind call.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsValueConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; the included layout's children are reached as its fields, not through this
   * class.
   */
  @NonNull
  public final ControlSettingsTxtvalueBinding txtValueRight;

  @NonNull
  public final ControlIcontextBinding valueLeft;

  private LayoutSettingsValueConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSettingsTxtvalueBinding txtValueRight,
      @NonNull ControlIcontextBinding valueLeft) {
    this.rootView = rootView;
    this.txtValueRight = txtValueRight;
    this.valueLeft = valueLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsValueConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsValueConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching, if requested, is done with
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_value_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsValueConnectionBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.txtValueRight;
      View txtValueRight = ViewBindings.findChildViewById(rootView, id);
      if (txtValueRight == null) {
        break missingId;
      }
      // Bound before valueLeft is searched, so a missing view inside the right-hand layout is
      // thrown first, with that layout's id, even when valueLeft is missing too.
      ControlSettingsTxtvalueBinding binding_txtValueRight = ControlSettingsTxtvalueBinding.bind(txtValueRight);

      id = R.id.valueLeft;
      View valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }
      ControlIcontextBinding binding_valueLeft = ControlIcontextBinding.bind(valueLeft);

      return new LayoutSettingsValueConnectionBinding((LinearLayout) rootView, binding_txtValueRight,
          binding_valueLeft);
    }
    // Example: txtValueRight present but valueLeft absent leaves id at R.id.valueLeft, so the
    // message names valueLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
