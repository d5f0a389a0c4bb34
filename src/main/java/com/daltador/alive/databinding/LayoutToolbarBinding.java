/*
 * Binds the layout_toolbar layout, a ConstraintLayout root with two ImageView buttons and a
 * LinearLayout header panel, to final fields. Callers inflate through either overload, which hands
 * the root to bind. Bind looks up each child by id in a fixed order and constructs the binding
 * only when all three exist; otherwise it throws, naming the first one missing. The private
 * constructor sets each field once.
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

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdditionalAction;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params while the returned view
    // stays the toolbar itself; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is btnAdditionalAction, btnBack, pnlHeader; with only pnlHeader absent, both buttons
    // are found and the exception names pnlHeader.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, btnAdditionalAction, btnBack,
          pnlHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
