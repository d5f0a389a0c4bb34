/*
 * Binds the layout_controller_terms_policy_compliance layout, whose ConstraintLayout root has one
 * required child, the AppCompatTextView txtAbout. The inflate overloads inflate that layout and
 * hand the root to bind, which looks up the child and returns an immutable holder.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutControllerTermsPolicyComplianceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtAbout;

  private LayoutControllerTermsPolicyComplianceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtAbout) {
    this.rootView = rootView;
    this.txtAbout = txtAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerTermsPolicyComplianceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerTermsPolicyComplianceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView call below
    // when requested.
    View root = inflater.inflate(R.layout.layout_controller_terms_policy_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControllerTermsPolicyComplianceBinding bind(@NonNull View rootView) {
    int id = R.id.txtAbout;
    AppCompatTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
    // With only one view there is no labeled block. The single id is reported directly if txtAbout
    // is absent.
    if (txtAbout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutControllerTermsPolicyComplianceBinding((ConstraintLayout) rootView, txtAbout);
  }
}
