/*
 * Binds a LinearLayout-rooted settings row with two RelativeLayout value panels. inflate inflates
 * and delegates to bind, which finds pnlValue1 and then pnlValue2 and throws, naming the first one
 * that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsTwoValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of two panels of the same type; the pair differ only in the id each is found by.
   */
  @NonNull
  public final RelativeLayout pnlValue1;

  @NonNull
  public final RelativeLayout pnlValue2;

  private LayoutSettingsTwoValuesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pnlValue1, @NonNull RelativeLayout pnlValue2) {
    this.rootView = rootView;
    this.pnlValue1 = pnlValue1;
    this.pnlValue2 = pnlValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsTwoValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsTwoValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached from parent during inflation and added afterwards if requested; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_settings_two_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsTwoValuesBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.pnlValue1;
      RelativeLayout pnlValue1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue1 == null) {
        break missingId;
      }

      id = R.id.pnlValue2;
      // Reached only when pnlValue1 exists, so a missing pnlValue2 is reported by its own name.
      RelativeLayout pnlValue2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue2 == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the bound root is not a LinearLayout.
      return new LayoutSettingsTwoValuesBinding((LinearLayout) rootView, pnlValue1, pnlValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
