/*
 * Binds the control_settings_btndelete layout, whose root is a single ImageView exposed both as
 * getRoot() and as btnDelete. bind performs no id lookups.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlSettingsBtndeleteBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView btnDelete;

  private ControlSettingsBtndeleteBinding(@NonNull ImageView rootView,
      @NonNull ImageView btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsBtndeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsBtndeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView on the next line.
    View root = inflater.inflate(R.layout.control_settings_btndelete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsBtndeleteBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is rootView, before
    // the cast could run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this one view, so anything set through btnDelete applies to the root
    // view.
    ImageView btnDelete = (ImageView) rootView;
    return new ControlSettingsBtndeleteBinding((ImageView) rootView, btnDelete);
  }
}
