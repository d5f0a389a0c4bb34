/*
 * Wraps the nickname-input layout, a LinearLayout root holding an edit button, an EditText and an
 * error TextView, and exposes each as a final field. Both inflate overloads build the view and
 * then call bind, and bind also accepts a view inflated elsewhere. bind resolves the three
 * children by id, and only after all are found does it call the private constructor, so a returned
 * instance never has a null field.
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

public final class ControlSettingsInputnicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView txtError;

  private ControlSettingsInputnicknameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEdit, @NonNull EditText editText, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.editText = editText;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsInputnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsInputnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while the
    // parent still supplies layout params; attaching is left to addView below. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.control_settings_inputnickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsInputnicknameBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups run in field order, so when several ids are absent only the first one, btnEdit
    // before editText before txtError, is reported.
    missingId: {
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException, not the missing-id message.
      return new ControlSettingsInputnicknameBinding((LinearLayout) rootView, btnEdit, editText,
          txtError);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
