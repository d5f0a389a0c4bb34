/*
 * Binds the layout_terms_of_use layout, a LinearLayout root holding one TextView, and exposes that
 * TextView as a final field. Both inflate overloads finish in bind, which looks up the TextView by
 * id and either builds the binding or throws.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTermOfUse;

  private LayoutTermsOfUseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTermOfUse) {
    this.rootView = rootView;
    this.btnTermOfUse = btnTermOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is what bind receives, because attaching is done separately
    // through addView; that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsOfUseBinding bind(@NonNull View rootView) {
    int id = R.id.btnTermOfUse;
    TextView btnTermOfUse = ViewBindings.findChildViewById(rootView, id);
    if (btnTermOfUse == null) {
      // With a single required view no labelled block is needed; the message carries the resource
      // name of that one id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutTermsOfUseBinding((LinearLayout) rootView, btnTermOfUse);
  }
}
