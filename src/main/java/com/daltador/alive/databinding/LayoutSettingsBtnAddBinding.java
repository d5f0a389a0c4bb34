/*
 * Wraps a layout that is a single RelativeLayout. bind checks for null and casts, storing the same
 * object as both the root and pnlAddMore.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutSettingsBtnAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, so a change made through either field affects the one
   * view.
   */
  @NonNull
  public final RelativeLayout pnlAddMore;

  private LayoutSettingsBtnAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlAddMore) {
    this.rootView = rootView;
    this.pnlAddMore = pnlAddMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBtnAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBtnAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Adding it below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_btn_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBtnAddBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done because the root is the panel. A root of another type throws
    // ClassCastException here.
    RelativeLayout pnlAddMore = (RelativeLayout) rootView;
    return new LayoutSettingsBtnAddBinding((RelativeLayout) rootView, pnlAddMore);
  }
}
