/*
 * Wraps a layout that is only a LinearLayout root, with no child fields to resolve, so bind does
 * no id lookups; it checks for null and casts the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutWebprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWebprogressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.layout_webprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebprogressBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the cast. Casting null succeeds silently, so
    // without this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWebprogressBinding((LinearLayout) rootView);
  }
}
