/*
 * Binds the control_settings_age2 layout, a LinearLayout root holding an ImageView imgGender and a
 * ControlTextView txtAge. bind finds those two children by id and reuses the root itself as
 * pnlAgeRoot. It throws a NullPointerException naming the first child it cannot find.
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

public final class ControlSettingsAge2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGender;

  /**
   * This field refers to the same LinearLayout as getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout pnlAgeRoot;

  @NonNull
  public final ControlTextView txtAge;

  private ControlSettingsAge2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgGender,
      @NonNull LinearLayout pnlAgeRoot, @NonNull ControlTextView txtAge) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.pnlAgeRoot = pnlAgeRoot;
    this.txtAge = txtAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsAge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsAge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.control_settings_age2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsAge2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.imgGender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      // pnlAgeRoot comes from rootView by a cast, not a lookup, so it can never be missing. A root
      // that is not a LinearLayout throws ClassCastException here, before txtAge is looked up.
      LinearLayout pnlAgeRoot = (LinearLayout) rootView;

      // If imgGender exists but txtAge does not, id equals R.id.txtAge at the break, and the
      // message names that entry.
      id = R.id.txtAge;
      ControlTextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      return new ControlSettingsAge2Binding((LinearLayout) rootView, imgGender, pnlAgeRoot, txtAge);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
