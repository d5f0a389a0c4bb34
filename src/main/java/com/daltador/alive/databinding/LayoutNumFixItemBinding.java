/*
 * Binds the layout_num_fix_item tree, a ConstraintLayout root with two ControlTextViews, tvNum and
 * tvValue, to public fields. inflate builds the tree and passes it to bind. bind finds both
 * children by id, failing on the first missing one, and then wraps them with the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNumFixItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutNumFixItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvNum, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumFixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumFixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it without attaching it. Attachment
    // happens only through addView below, so attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.layout_num_fix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumFixItemBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    missingId: {
      // tvNum is checked first, so when both children are missing the error names tvNum.
      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new LayoutNumFixItemBinding((ConstraintLayout) rootView, tvNum, tvValue);
    }
    // Reached only via a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
