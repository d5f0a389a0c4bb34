/*
 * Inflates or wraps the country-phone layout, binding one ImageView and two TextViews beneath a
 * FrameLayout root. bind checks imgValue, txtCode and txtValue in that order and builds the
 * binding only when all three exist, so callers never receive a partly bound instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutCountryphoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtValue;

  private LayoutCountryphoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgValue,
      @NonNull TextView txtCode, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgValue = imgValue;
    this.txtCode = txtCode;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and the root is attached by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_countryphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryphoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing id ends the search. For example, if imgValue is found but txtCode is
    // absent, txtValue is never looked up and the exception names txtCode.
    missingId: {
      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise ClassCastException is thrown instead of the
      // missing-view error.
      return new LayoutCountryphoneBinding((FrameLayout) rootView, imgValue, txtCode, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
