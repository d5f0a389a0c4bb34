/*
 * Binds layout_settings_left_right_values, a LinearLayout root holding two included sub-layouts,
 * txtHeader2 and txtValue2. Each included root is found as a plain View and passed to the bind
 * method of its own binding class, and the results are stored in place of raw views. A missing
 * include root makes bind throw with that id's name.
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

public final class LayoutSettingsLeftRightValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlSettingsTxtheaderBinding txtHeader2;

  @NonNull
  public final ControlSettingsTxtvalueBinding txtValue2;

  private LayoutSettingsLeftRightValuesBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSettingsTxtheaderBinding txtHeader2,
      @NonNull ControlSettingsTxtvalueBinding txtValue2) {
    this.rootView = rootView;
    this.txtHeader2 = txtHeader2;
    this.txtValue2 = txtValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsLeftRightValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsLeftRightValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_left_right_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsLeftRightValuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtHeader2;
      // Looked up as a plain View, since its concrete type is resolved by the nested bind call.
      View txtHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader2 == null) {
        break missingId;
      }
      // Runs before txtValue2 is searched, so anything thrown inside this nested bind escapes
      // unchanged and this method's own missing-id message is not produced.
      ControlSettingsTxtheaderBinding binding_txtHeader2 = ControlSettingsTxtheaderBinding.bind(txtHeader2);

      id = R.id.txtValue2;
      View txtValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue2 == null) {
        break missingId;
      }
      ControlSettingsTxtvalueBinding binding_txtValue2 = ControlSettingsTxtvalueBinding.bind(txtValue2);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutSettingsLeftRightValuesBinding((LinearLayout) rootView, binding_txtHeader2,
          binding_txtValue2);
    }
    // Reached only when an include root itself is absent, for example with id still R.id.txtValue2
    // if only the second include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
