/*
 * Holds the password-input layout: a LinearLayout root with an eye button, an EditText, a cancel
 * image and an error TextView. inflate creates the view and passes it to bind, and bind can also
 * wrap a view built elsewhere. bind looks up three children by id. It takes the panel field from
 * the root itself instead of a lookup, and builds the instance only once every reference is
 * non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlSettingsInputpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEye;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout pnlInputPassword;

  @NonNull
  public final TextView txtError;

  private ControlSettingsInputpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnEye, @NonNull EditText editText, @NonNull ImageView imgCancel,
      @NonNull LinearLayout pnlInputPassword, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnEye = btnEye;
    this.editText = editText;
    this.imgCancel = imgCancel;
    this.pnlInputPassword = pnlInputPassword;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsInputpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsInputpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and not the parent. The
    // parent is used only for layout params until addView runs, and it must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.control_settings_inputpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsInputpasswordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Ids are checked in order btnEye, editText, imgCancel, txtError, and the first one that is
    // missing ends the block.
    missingId: {
      id = R.id.btnEye;
      ImageView btnEye = ViewBindings.findChildViewById(rootView, id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // pnlInputPassword is not looked up by id: it is the root view itself, so this field and
      // getRoot() return the same LinearLayout. A root of another type fails here with
      // ClassCastException before txtError is even checked.
      LinearLayout pnlInputPassword = (LinearLayout) rootView;

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new ControlSettingsInputpasswordBinding((LinearLayout) rootView, btnEye, editText,
          imgCancel, pnlInputPassword, txtError);
    }
    // The numeric id is converted to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
