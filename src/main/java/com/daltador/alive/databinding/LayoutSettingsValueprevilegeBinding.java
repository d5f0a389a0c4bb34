/*
 * Binds layout_settings_valueprevilege, which exposes no child views, only its LinearLayout root.
 * Both inflate overloads end in bind, which just checks the root and wraps it.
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

public final class LayoutSettingsValueprevilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSettingsValueprevilegeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsValueprevilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsValueprevilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_valueprevilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsValueprevilegeBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-ID path. The only check is this explicit
    // null test, which throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type throws ClassCastException here.
    return new LayoutSettingsValueprevilegeBinding((LinearLayout) rootView);
  }
}
