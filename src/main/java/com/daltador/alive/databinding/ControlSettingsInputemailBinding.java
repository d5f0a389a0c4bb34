/*
 * Binds the control_settings_inputemail layout, a LinearLayout root containing an EditText named
 * editText and a TextView named txtError. bind finds both by id, in that order, and builds the
 * holder only when both exist. Otherwise it throws a NullPointerException naming the one it could
 * not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlSettingsInputemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * This field is a plain TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView txtError;

  private ControlSettingsInputemailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.editText = editText;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsInputemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsInputemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the LinearLayout root, and attaching happens by
    // hand next.
    View root = inflater.inflate(R.layout.control_settings_inputemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsInputemailBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This lookup is reached only if editText was found. If txtError is then absent, id equals
      // R.id.txtError when the block exits.
      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root that is not a
      // LinearLayout.
      return new ControlSettingsInputemailBinding((LinearLayout) rootView, editText, txtError);
    }
    // getResourceName resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
