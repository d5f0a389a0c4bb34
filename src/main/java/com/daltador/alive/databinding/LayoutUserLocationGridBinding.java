/*
 * Inflates or wraps the layout_user_location_grid layout and holds typed references to a country
 * image and two text views. Every path ends in bind, which checks the three children in a fixed
 * order and casts the root to LinearLayout before building the instance. The fields are final and
 * set once.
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

public final class LayoutUserLocationGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvLanguage;

  @NonNull
  public final ControlTextView txtCity;

  private LayoutUserLocationGridBinding(@NonNull LinearLayout rootView,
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
  public static LayoutUserLocationGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes have no container to be
    // resolved against; whoever adds the view later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLocationGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_location_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLocationGridBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run iv_country, tvLanguage, txtCity, and the first null breaks out with id still set
    // to it. For example, if the first two are found but txtCity is not, id equals R.id.txtCity
    // and the message names that entry.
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

      // The cast runs only after every child is found, so a root of another type fails here with
      // ClassCastException, not with the missing-view error.
      return new LayoutUserLocationGridBinding((LinearLayout) rootView, ivCountry, tvLanguage,
          txtCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
