/*
 * Binds a layout consisting solely of a header TextView at the root, so txtHeader and getRoot()
 * are one object. inflate builds the view and calls bind, which validates and casts the root
 * directly without any id lookup.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlSettingsTxtheaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtHeader;

  private ControlSettingsTxtheaderBinding(@NonNull TextView rootView, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsTxtheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsTxtheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the TextView itself. addView then
    // attaches it when requested, and throws if parent is null.
    View root = inflater.inflate(R.layout.control_settings_txtheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsTxtheaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with a labelled exception. A root that is not a TextView throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtHeader = (TextView) rootView;

    return new ControlSettingsTxtheaderBinding((TextView) rootView, txtHeader);
  }
}
