/*
 * Binds the advertisement button layout, whose root is itself a ControlTextView with no child
 * views to resolve. inflate builds the view from layout_button_advertisement and passes it to
 * bind, which checks only for null and then casts.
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

public final class LayoutButtonAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  private LayoutButtonAdvertisementBinding(@NonNull ControlTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonAdvertisementBinding bind(@NonNull View rootView) {
    // A null would pass the cast and be stored, so this check raises the failure here, with the
    // message rootView, instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ControlTextView throws ClassCastException here.
    return new LayoutButtonAdvertisementBinding((ControlTextView) rootView);
  }
}
