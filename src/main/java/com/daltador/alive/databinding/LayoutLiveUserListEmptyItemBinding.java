/*
 * Wraps the layout_live_user_list_empty_item layout, whose FrameLayout root has no bound children,
 * so bind only checks and casts the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutLiveUserListEmptyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLiveUserListEmptyItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUserListEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; when attachToParent is true it must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_live_user_list_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserListEmptyItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the top view is not a FrameLayout.
    return new LayoutLiveUserListEmptyItemBinding((FrameLayout) rootView);
  }
}
