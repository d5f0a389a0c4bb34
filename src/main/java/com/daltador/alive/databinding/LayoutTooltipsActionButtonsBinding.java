/*
 * Binds the layout_tooltips_action_buttons layout, a LinearLayout root holding two Button
 * children, to final fields. The inflate overloads inflate the layout and send its root to bind,
 * which finds both buttons by id and either returns the binding or throws a NullPointerException
 * with the missing view's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutTooltipsActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextAction;

  @NonNull
  public final Button btnSkipTutorials;

  private LayoutTooltipsActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextAction, @NonNull Button btnSkipTutorials) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.btnSkipTutorials = btnSkipTutorials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipsActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipsActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the returned view as the button row while
    // still giving it layout params from parent; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_tooltips_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipsActionButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // btnNextAction is looked up first; if it is absent, the exception names it even when
    // btnSkipTutorials is absent too.
    missingId: {
      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.btnSkipTutorials;
      Button btnSkipTutorials = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTutorials == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutTooltipsActionButtonsBinding((LinearLayout) rootView, btnNextAction,
          btnSkipTutorials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
