/*
 * Binds the same three views as LayoutUserLocationGridBinding: a country image, a language text
 * and a city text, under the same ids. The difference is that it inflates
 * layout_user_location_single. bind checks each child in turn, casts the root to LinearLayout and
 * only then builds the instance, so a returned binding never holds a null view.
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

public final class LayoutUserLocationSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvLanguage;

  @NonNull
  public final ControlTextView txtCity;

  /**
   * Private; instances come only from bind, after all three lookups have succeeded.
   */
  private LayoutUserLocationSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvLanguage,
      @NonNull ControlTextView txtCity) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvLanguage = tvLanguage;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLocationSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLocationSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind receives the inflated root rather
    // than the parent. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_user_location_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLocationSingleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run in declaration order, so when several views are absent only the first, iv_country
    // before tvLanguage before txtCity, is reported.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      ControlTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.txtCity;
      ControlTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      return new LayoutUserLocationSingleBinding((LinearLayout) rootView, ivCountry, tvLanguage,
          txtCity);
    }
    // getResourceName turns the int id into its full package:type/entry name, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
