/*
 * Binds the layout_live_bar_view_item layout, whose root FrameLayout is also exposed as
 * viewContainer, to a typed holder. With no child lookups, bind performs only a null check and a
 * cast, and never reports a missing view.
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

public final class LayoutLiveBarViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewContainer;

  private LayoutLiveBarViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBarViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_bar_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBarViewItemBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView rather than a missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewContainer and rootView are the same object, so getRoot and viewContainer return the same
    // view. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout viewContainer = (FrameLayout) rootView;

    return new LayoutLiveBarViewItemBinding((FrameLayout) rootView, viewContainer);
  }
}
