/*
 * Holds typed references to the views of the control_input_phone layout: a ConstraintLayout root
 * with three LinearLayout panels, two TextViews, and two EditTexts for a phone code and a phone
 * number. Callers either call inflate, which builds the view tree and then calls bind, or pass an
 * already inflated root straight to bind. bind looks up each of the seven child views by id in a
 * fixed order. It builds the binding only when all seven are found, and otherwise throws with the
 * resource name of the first missing id. All view references are final, so they never change after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlInputPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pnlCountry;

  @NonNull
  public final LinearLayout pnlCountryValue;

  @NonNull
  public final LinearLayout pnlPhone;

  @NonNull
  public final TextView txtCountryHeader;

  @NonNull
  public final TextView txtCountryHint;

  @NonNull
  public final EditText txtPhoneCode;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Private, so an instance can only come from bind, which has already checked every view argument
   * for null.
   */
  private ControlInputPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pnlCountry, @NonNull LinearLayout pnlCountryValue,
      @NonNull LinearLayout pnlPhone, @NonNull TextView txtCountryHeader,
      @NonNull TextView txtCountryHint, @NonNull EditText txtPhoneCode,
      @NonNull EditText txtPhoneNumber) {
    this.rootView = rootView;
    this.pnlCountry = pnlCountry;
    this.pnlCountryValue = pnlCountryValue;
    this.pnlPhone = pnlPhone;
    this.txtCountryHeader = txtCountryHeader;
    this.txtCountryHint = txtCountryHint;
    this.txtPhoneCode = txtPhoneCode;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params and the root is added by
    // hand below. The parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.control_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInputPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pnlCountry;
      LinearLayout pnlCountry = ViewBindings.findChildViewById(rootView, id);
      if (pnlCountry == null) {
        break missingId;
      }

      id = R.id.pnlCountryValue;
      LinearLayout pnlCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlCountryValue == null) {
        break missingId;
      }

      id = R.id.pnlPhone;
      LinearLayout pnlPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhone == null) {
        break missingId;
      }

      id = R.id.txtCountryHeader;
      TextView txtCountryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryHeader == null) {
        break missingId;
      }

      id = R.id.txtCountryHint;
      TextView txtCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryHint == null) {
        break missingId;
      }

      id = R.id.txtPhoneCode;
      EditText txtPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneCode == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      EditText txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ControlInputPhoneBinding((ConstraintLayout) rootView, pnlCountry, pnlCountryValue,
          pnlPhone, txtCountryHeader, txtCountryHint, txtPhoneCode, txtPhoneNumber);
    }
    // Turns the numeric id left by the break into its resource name for the message. For example,
    // a missing phone number field reports the name behind R.id.txtPhoneNumber rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
