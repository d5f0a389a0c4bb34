/*
 * Binds layout_settings_value_learning_language, whose only required child, valueLanguage, is not
 * kept as a raw view. Instead it is wrapped in a ControlIcontextBinding and exposed through that
 * nested binding. Inflation passes through bind, and the private constructor is reached only from
 * there.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsValueLearningLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlIcontextBinding valueLanguage;

  private LayoutSettingsValueLearningLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ControlIcontextBinding valueLanguage) {
    this.rootView = rootView;
    this.valueLanguage = valueLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsValueLearningLanguageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsValueLearningLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; with attachToParent true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_settings_value_learning_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsValueLearningLanguageBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.valueLanguage;
      View valueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (valueLanguage == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ControlIcontextBinding.bind always receives
      // the found view. Any exception thrown inside it propagates out of this method rather than
      // through the missing-ID message below.
      ControlIcontextBinding binding_valueLanguage = ControlIcontextBinding.bind(valueLanguage);

      return new LayoutSettingsValueLearningLanguageBinding((LinearLayout) rootView,
          binding_valueLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
