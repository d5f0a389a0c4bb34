/*
 * Binds the activity_attachemail layout, whose CoordinatorLayout root must contain a FrameLayout
 * with ID pnlFragment. inflate creates the view tree and passes it to bind, which returns the
 * holder or throws a NullPointerException naming that ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityAttachemailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout pnlFragment;

  private ActivityAttachemailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout pnlFragment) {
    this.rootView = rootView;
    this.pnlFragment = pnlFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attaching happens in the
    // next step, so the root handed to bind is always the inflated view.
    View root = inflater.inflate(R.layout.activity_attachemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachemailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnlFragment;
      FrameLayout pnlFragment = ViewBindings.findChildViewById(rootView, id);
      if (pnlFragment == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CoordinatorLayout. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAttachemailBinding((CoordinatorLayout) rootView, pnlFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
