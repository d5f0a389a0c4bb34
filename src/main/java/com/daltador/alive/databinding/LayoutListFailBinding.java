/*
 * Binds the layout_list_fail tree, a FrameLayout root with one required ControlTextView child,
 * viewAction. inflate creates the tree and hands it to bind. bind either returns a binding holding
 * both views in final fields or throws a NullPointerException naming the missing id.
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

public final class LayoutListFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView viewAction;

  private LayoutListFailBinding(@NonNull FrameLayout rootView,
      @NonNull ControlTextView viewAction) {
    this.rootView = rootView;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.layout_list_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id is checked, so a break always means viewAction was not found among the root's
    // children.
    missingId: {
      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The cast requires the root of layout_list_fail to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new LayoutListFailBinding((FrameLayout) rootView, viewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
