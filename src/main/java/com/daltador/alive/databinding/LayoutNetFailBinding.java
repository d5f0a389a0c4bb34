/*
 * Binds the layout_net_fail layout, whose root is a FrameLayout with one required child,
 * viewAction. inflate builds the tree and calls bind, which finds viewAction by ID or throws a
 * NullPointerException naming that ID. The binding then keeps both views for getRoot and the
 * public field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNetFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView viewAction;

  private LayoutNetFailBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView viewAction) {
    this.rootView = rootView;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_net_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetFailBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. The failure is reported inline, with the
    // same message format as the other bindings.
    int id = R.id.viewAction;
    ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
    if (viewAction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast follows the lookup, so a root of another type throws ClassCastException
    // even when viewAction exists.
    return new LayoutNetFailBinding((FrameLayout) rootView, viewAction);
  }
}
