/*
 * Binds the layout_arcfeedback layout, whose root is an ArcMenu with no child views exposed. Both
 * inflate paths and direct binding produce a binding that holds only that root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.ui.arc_menu.ArcMenu;

public final class LayoutArcfeedbackBinding implements ViewBinding {
  @NonNull
  private final ArcMenu rootView;

  private LayoutArcfeedbackBinding(@NonNull ArcMenu rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ArcMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_arcfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no child lookup here to reject a null root, and casting null to ArcMenu succeeds. The
   * explicit check therefore keeps a null root out of a field marked non-null; a non-ArcMenu root
   * fails at the cast instead.
   */
  @NonNull
  public static LayoutArcfeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutArcfeedbackBinding((ArcMenu) rootView);
  }
}
