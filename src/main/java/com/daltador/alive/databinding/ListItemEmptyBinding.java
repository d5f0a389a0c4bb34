/*
 * Wraps a layout whose root RelativeLayout is its only named view, so the root is exposed twice:
 * through getRoot and through the listItemEmpty field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ListItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listItemEmpty;

  private ListItemEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemEmpty) {
    this.rootView = rootView;
    this.listItemEmpty = listItemEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyBinding bind(@NonNull View rootView) {
    // Null is rejected up front, since both casts below would pass a null straight through into
    // the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the named view is the root itself, so listItemEmpty and rootView end up
    // referring to the same object.
    RelativeLayout listItemEmpty = (RelativeLayout) rootView;

    return new ListItemEmptyBinding((RelativeLayout) rootView, listItemEmpty);
  }
}
