/*
 * Wraps the layout_gift_pack_empty layout, a FrameLayout with no child views referenced by id, so
 * the holder carries only its root.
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

public final class LayoutGiftPackEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGiftPackEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPackEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftPackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_pack_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftPackEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView. This explicit check
    // makes a null root fail at once with the message "rootView" instead of being stored in the
    // holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a FrameLayout; any other type throws
    // ClassCastException.
    return new LayoutGiftPackEmptyBinding((FrameLayout) rootView);
  }
}
