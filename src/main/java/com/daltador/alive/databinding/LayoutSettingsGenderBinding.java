/*
 * Binds a settings layout with a LinearLayout root that holds two included gender controls and a
 * LiveIcoLayout. Both inflate overloads end in bind. bind finds imgGenderFemale, imgGenderMale and
 * viewIco in that order, binds each included control as soon as it is found, and throws an
 * exception naming the first id it could not find.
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
import com.daltador.alive.ui.view.live.LiveIcoLayout;

/**
 * 性别选择
 */
public final class LayoutSettingsGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgGenderFemale and imgGenderMale use the same binding type. They are told apart only by the
   * id each was found under.
   */
  @NonNull
  public final ControlSettingsGenderBinding imgGenderFemale;

  @NonNull
  public final ControlSettingsGenderBinding imgGenderMale;

  @NonNull
  public final LiveIcoLayout viewIco;

  private LayoutSettingsGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSettingsGenderBinding imgGenderFemale,
      @NonNull ControlSettingsGenderBinding imgGenderMale, @NonNull LiveIcoLayout viewIco) {
    this.rootView = rootView;
    this.imgGenderFemale = imgGenderFemale;
    this.imgGenderMale = imgGenderMale;
    this.viewIco = viewIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. Attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_settings_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress. If imgGenderFemale is missing, the exception names
    // it and neither imgGenderMale nor viewIco is looked up.
    missingId: {
      id = R.id.imgGenderFemale;
      View imgGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderFemale == null) {
        break missingId;
      }
      // The control is bound before the next lookup, so an exception from its own bind comes
      // before imgGenderMale is checked.
      ControlSettingsGenderBinding binDimgGenderFemale = ControlSettingsGenderBinding.bind(imgGenderFemale);

      id = R.id.imgGenderMale;
      View imgGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderMale == null) {
        break missingId;
      }
      ControlSettingsGenderBinding binDimgGenderMale = ControlSettingsGenderBinding.bind(imgGenderMale);

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every lookup, so a wrongly typed root throws
      // ClassCastException only when all children exist.
      return new LayoutSettingsGenderBinding((LinearLayout) rootView, binDimgGenderFemale,
          binDimgGenderMale, viewIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
