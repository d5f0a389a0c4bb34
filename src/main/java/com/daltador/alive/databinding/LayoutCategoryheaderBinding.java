/*
 * Binds the category header layout, a LinearLayout root holding a category image, an
 * expand/collapse image and a name text. inflate builds the view from layout_categoryheader and
 * passes it to bind. bind looks up the children by id in a fixed order and stops at the first one
 * that is absent. The root is exposed twice, through getRoot() and as the pnlTop field, and both
 * refer to the same object.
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

public final class LayoutCategoryheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final ControlTextView txtName;

  private LayoutCategoryheaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCategory, @NonNull ImageView imgExpandCollapse,
      @NonNull LinearLayout pnlTop, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgExpandCollapse = imgExpandCollapse;
    this.pnlTop = pnlTop;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false only gives the root parent-matched layout
    // params. The addView below does the attaching, so bind is handed the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_categoryheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryheaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If imgCategory and imgExpandCollapse are found but txtName is not, id still holds
    // R.id.txtName when the block is left, so the message names that view.
    missingId: {
      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      // pnlTop is the root itself rather than a child, so it needs no lookup and can never be the
      // missing view; this cast and the one in the constructor call produce the same object.
      LinearLayout pnlTop = (LinearLayout) rootView;

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeded, so no field of the result is null.
      return new LayoutCategoryheaderBinding((LinearLayout) rootView, imgCategory,
          imgExpandCollapse, pnlTop, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
