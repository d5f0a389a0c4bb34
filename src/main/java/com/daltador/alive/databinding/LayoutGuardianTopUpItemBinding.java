/*
 * Binds the inflated layout_guardian_top_up_item tree, whose root is a ConstraintLayout, to three
 * required text views plus the root itself. Inflation follows the same path as the other bindings:
 * inflate, optionally attach, then bind. bind throws a NullPointerException naming the first text
 * view id it cannot find.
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

public final class LayoutGuardianTopUpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvDate;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvPrice;

  /**
   * Refers to the same ConstraintLayout object as rootView; bind sets it from the root rather than
   * looking it up by id.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutGuardianTopUpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvDate, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvPrice, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianTopUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianTopUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_guardian_top_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianTopUpItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only the three text views are looked up, so only their ids can be reported as missing.
    missingId: {
      id = R.id.tvDate;
      ControlTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the caller supplied the root; the cast
      // throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new LayoutGuardianTopUpItemBinding((ConstraintLayout) rootView, tvDate, tvName,
          tvPrice, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
