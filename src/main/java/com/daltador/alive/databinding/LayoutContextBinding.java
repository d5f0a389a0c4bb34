/*
 * Binds the context layout, whose single required child is the options ListView inside a
 * LinearLayout root. bind checks that the list exists before building the binding, and both
 * inflate overloads route through it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listOptions;

  private LayoutContextBinding(@NonNull LinearLayout rootView, @NonNull ListView listOptions) {
    this.rootView = rootView;
    this.listOptions = listOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, id can only hold R.id.listOptions when the error path below runs.
      id = R.id.listOptions;
      ListView listOptions = ViewBindings.findChildViewById(rootView, id);
      if (listOptions == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutContextBinding((LinearLayout) rootView, listOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
