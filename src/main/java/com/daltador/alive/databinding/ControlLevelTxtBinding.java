/*
 * Wraps the control_level_txt layout, whose root is itself the only bound view, a TextView. bind
 * looks up no children; it only checks the root for null before casting it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlLevelTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ControlLevelTxtBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLevelTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLevelTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_level_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLevelTxtBinding bind(@NonNull View rootView) {
    // This guard runs even though rootView is annotated NonNull, because the annotation is not
    // enforced at run time. Without it, the cast below would accept null and getRoot would return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a TextView.
    return new ControlLevelTxtBinding((TextView) rootView);
  }
}
