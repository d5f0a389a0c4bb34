/*
 * Binds layout_settings_value_native_language_corner, whose root is a ConstraintLayout rather than
 * a LinearLayout. It exposes six children: two ImageViews, two ControlTextViews, a LinearLayout
 * valueLanguage and a RatingBar. Unlike the native-language binding in the same package,
 * valueLanguage is kept as a plain LinearLayout, not wrapped in a nested binding. Inflation goes
 * through bind, which resolves all six views before the private constructor stores them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSettingsValueNativeLanguageCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final ControlTextView txtLanguageExperience;

  @NonNull
  public final ControlTextView txtValue;

  /**
   * A plain LinearLayout, so any children inside it are left for the caller to find; they are not
   * bound here.
   */
  @NonNull
  public final LinearLayout valueLanguage;

  @NonNull
  public final RatingBar viewRating;

  private LayoutSettingsValueNativeLanguageCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView imgValue,
      @NonNull ControlTextView txtLanguageExperience, @NonNull ControlTextView txtValue,
      @NonNull LinearLayout valueLanguage, @NonNull RatingBar viewRating) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgValue = imgValue;
    this.txtLanguageExperience = txtLanguageExperience;
    this.txtValue = txtValue;
    this.valueLanguage = valueLanguage;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsValueNativeLanguageCornerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsValueNativeLanguageCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for layout parameters. Attachment is left to
    // the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_value_native_language_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsValueNativeLanguageCornerBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // Six lookups run in field order, and the first that returns null ends the block with id still
    // set to it. With btnDelete and imgValue found but txtLanguageExperience missing, the message
    // names txtLanguageExperience and the last three views are never looked up.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtLanguageExperience;
      ControlTextView txtLanguageExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageExperience == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.valueLanguage;
      LinearLayout valueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (valueLanguage == null) {
        break missingId;
      }

      id = R.id.viewRating;
      RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type fails with
      // ClassCastException, even after all six children were found.
      return new LayoutSettingsValueNativeLanguageCornerBinding((ConstraintLayout) rootView,
          btnDelete, imgValue, txtLanguageExperience, txtValue, valueLanguage, viewRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
