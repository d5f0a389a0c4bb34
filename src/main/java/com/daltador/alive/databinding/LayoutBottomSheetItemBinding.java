/*
 * Wraps the layout_bottom_sheet_item layout, whose root is a ViewActionMenuItem and which exposes
 * no other views, so getRoot is the binding's only access point. Both inflate overloads end in
 * bind, which only checks for null and casts.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.ui.view_controller.ViewActionMenuItem;

public final class LayoutBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ViewActionMenuItem rootView;

  private LayoutBottomSheetItemBinding(@NonNull ViewActionMenuItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewActionMenuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item itself, then attached by hand if asked; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ViewActionMenuItem.
    return new LayoutBottomSheetItemBinding((ViewActionMenuItem) rootView);
  }
}
