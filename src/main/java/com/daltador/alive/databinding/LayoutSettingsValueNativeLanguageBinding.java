/*
 * Binds layout_settings_value_native_language: a LinearLayout root holding a ControlTextView
 * txtLanguageExperience, an included valueLanguage wrapped as a ControlIcontextBinding, and a
 * RatingBar viewRating. Both inflate overloads hand the new view to bind. bind looks the three
 * children up in field order and builds the instance only when all are present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSettingsValueNativeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView txtLanguageExperience;

  /**
   * Exposed only as the wrapper built in bind, so this class keeps no direct field for the
   * included view itself. This differs from the corner variant, which stores valueLanguage as a
   * plain LinearLayout.
   */
  @NonNull
  public final ControlIcontextBinding valueLanguage;

  @NonNull
  public final RatingBar viewRating;

  private LayoutSettingsValueNativeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView txtLanguageExperience,
      @NonNull ControlIcontextBinding valueLanguage, @NonNull RatingBar viewRating) {
    this.rootView = rootView;
    this.txtLanguageExperience = txtLanguageExperience;
    this.valueLanguage = valueLanguage;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsValueNativeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsValueNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_value_native_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsValueNativeLanguageBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // Checks run in a fixed order, txtLanguageExperience, valueLanguage, viewRating, and stop at
    // the first gap. If the first two exist but viewRating does not, id is R.id.viewRating when
    // the break happens.
    missingId: {
      id = R.id.txtLanguageExperience;
      ControlTextView txtLanguageExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageExperience == null) {
        break missingId;
      }

      id = R.id.valueLanguage;
      View valueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (valueLanguage == null) {
        break missingId;
      }
      // The nested binding is created before viewRating is checked, so when viewRating is missing
      // this wrapper is built and then discarded as the exception is thrown.
      ControlIcontextBinding binding_valueLanguage = ControlIcontextBinding.bind(valueLanguage);

      id = R.id.viewRating;
      RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      return new LayoutSettingsValueNativeLanguageBinding((LinearLayout) rootView,
          txtLanguageExperience, binding_valueLanguage, viewRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
