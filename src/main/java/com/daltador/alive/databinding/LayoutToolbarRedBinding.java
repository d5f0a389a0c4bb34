/*
 * Binds the layout_toolbar_red layout to final fields: a ConstraintLayout root, two ImageView
 * buttons and a LinearLayout header, the same ids and types that LayoutToolbarBinding binds from
 * layout_toolbar. Either inflate overload produces the root and passes it to bind. Bind finds each
 * child by id and returns a binding only when all three exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutToolbarRedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdditionalAction;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  private LayoutToolbarRedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdditionalAction, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader) {
    this.rootView = rootView;
    this.btnAdditionalAction = btnAdditionalAction;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but not attached, so bind gets the
    // toolbar root; addView does the attaching and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btnBack is the first absent view, lookup stops there and pnlHeader is never searched, so
    // one call reports at most one missing id.
    missingId: {
      id = R.id.btnAdditionalAction;
      ImageView btnAdditionalAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdditionalAction == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutToolbarRedBinding((ConstraintLayout) rootView, btnAdditionalAction, btnBack,
          pnlHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
