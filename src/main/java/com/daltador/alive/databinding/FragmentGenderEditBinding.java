/*
 * Binds the fragment_gender_edit layout: it exposes two ImageWithTextView entries, a tip text and
 * a LinearLayout as typed fields under a ConstraintLayout root. The inflate methods create the
 * view tree and pass its root to bind. bind looks up all four children in a fixed order and throws
 * on the first one that is missing, so no instance ever holds a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class FragmentGenderEditBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtFemale;

  @NonNull
  public final ImageWithTextView imgTxtMale;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewGender;

  private FragmentGenderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithTextView imgTxtFemale, @NonNull ImageWithTextView imgTxtMale,
      @NonNull ControlTextView tvTip, @NonNull LinearLayout viewGender) {
    this.rootView = rootView;
    this.imgTxtFemale = imgTxtFemale;
    this.imgTxtMale = imgTxtMale;
    this.tvTip = tvTip;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no container layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given as false to the inflater, and the view is added below instead. A
    // true flag with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_gender_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID and then breaks out of this block on null, so the code after it
    // knows which view failed. The order is imgTxtFemale, imgTxtMale, tvTip, viewGender. If both
    // imgTxtFemale and tvTip are absent, only imgTxtFemale is reported.
    missingId: {
      id = R.id.imgTxtFemale;
      ImageWithTextView imgTxtFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtFemale == null) {
        break missingId;
      }

      id = R.id.imgTxtMale;
      ImageWithTextView imgTxtMale = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtMale == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewGender;
      LinearLayout viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong type throws
      // ClassCastException here rather than earlier.
      return new FragmentGenderEditBinding((ConstraintLayout) rootView, imgTxtFemale, imgTxtMale,
          tvTip, viewGender);
    }
    // Only reached through a break. The numeric id becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
