/*
 * Gives typed access to a phrasebook item row: an avatar image, a state image, a languages panel
 * with its text, and name and note texts under a LinearLayout root. The inflate overloads inflate
 * the layout and defer to bind. bind finds the six children in declaration order and stops at the
 * first missing one, throwing a NullPointerException that names its resource. Fields are final and
 * set only by the private constructor, so a binding is never partly filled.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlPhrsebookitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final ImageView imgState;

  /**
   * pnlLanguages and txtLanguages are separate fields, and both must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout pnlLanguages;

  @NonNull
  public final ControlTextView txtLanguages;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtNote;

  private ControlPhrsebookitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAva,
      @NonNull ImageView imgState, @NonNull LinearLayout pnlLanguages,
      @NonNull ControlTextView txtLanguages, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtNote) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgState = imgState;
    this.pnlLanguages = pnlLanguages;
    this.txtLanguages = txtLanguages;
    this.txtName = txtName;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPhrsebookitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPhrsebookitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then using addView applies the parent's layout params without letting the
    // inflater attach. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.control_phrsebookitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPhrsebookitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Order matters for the message: with imgState and txtNote both missing, id is R.id.imgState
    // at the break, so only that name is reported.
    missingId: {
      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.pnlLanguages;
      LinearLayout pnlLanguages = ViewBindings.findChildViewById(rootView, id);
      if (pnlLanguages == null) {
        break missingId;
      }

      id = R.id.txtLanguages;
      ControlTextView txtLanguages = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguages == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ControlTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException instead of the missing-view
      // error.
      return new ControlPhrsebookitemBinding((LinearLayout) rootView, imgAva, imgState,
          pnlLanguages, txtLanguages, txtName, txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
