/*
 * Binds a layout that consists of a single EditText at the root, so editText and getRoot() are the
 * same object. Both inflate overloads inflate the layout and hand the result to bind. bind only
 * checks for null and casts, with no child lookup.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlSettingsInputtextBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editText;

  private ControlSettingsInputtextBinding(@NonNull EditText rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsInputtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsInputtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the EditText itself, and addView attaches it
    // afterwards; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.control_settings_inputtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsInputtextBinding bind(@NonNull View rootView) {
    // Null is rejected with a named exception. A non-null root that is not an EditText fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText editText = (EditText) rootView;

    return new ControlSettingsInputtextBinding((EditText) rootView, editText);
  }
}
