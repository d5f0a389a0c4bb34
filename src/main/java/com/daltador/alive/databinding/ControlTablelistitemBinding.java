/*
 * Binds a list-item layout that is only a ControlTextView at the root, so txt and getRoot() share
 * one instance. inflate builds the view and calls bind, which checks and casts the root without
 * looking up any id.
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

public final class ControlTablelistitemBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txt;

  private ControlTablelistitemBinding(@NonNull ControlTextView rootView, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTablelistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTablelistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the ControlTextView rather than the parent. addView
    // handles attaching on request, and fails if parent is null.
    View root = inflater.inflate(R.layout.control_tablelistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTablelistitemBinding bind(@NonNull View rootView) {
    // A null root is rejected by name. A root that is not a ControlTextView fails with
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txt = (ControlTextView) rootView;

    return new ControlTablelistitemBinding((ControlTextView) rootView, txt);
  }
}
