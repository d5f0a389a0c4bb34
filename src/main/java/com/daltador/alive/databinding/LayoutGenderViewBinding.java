/*
 * Binds the layout_gender_view layout: a LinearLayout root with an ImageView ivGender and a
 * TextView tvAge. inflate inflates the layout and attaches it on request, then bind resolves both
 * children. bind either returns the binding or throws, naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutGenderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvAge;

  private LayoutGenderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
      @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload creates a detached view, so attaching it later is the caller's
    // job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivGender;
      // ivGender is searched first, so if both children are absent the error names ivGender.
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws a ClassCastException for any other root
      // type.
      return new LayoutGenderViewBinding((LinearLayout) rootView, ivGender, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
