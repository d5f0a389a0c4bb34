/*
 * Wraps the layout_live_list_empty layout, which exposes no child views, only its FrameLayout
 * root. inflate builds the tree, and bind checks the view and casts it.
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

public final class LayoutLiveListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLiveListEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null rootView is the only reported
    // failure, and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
    return new LayoutLiveListEmptyBinding((FrameLayout) rootView);
  }
}
