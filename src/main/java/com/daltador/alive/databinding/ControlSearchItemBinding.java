/*
 * Binds the control_search_item layout, whose root is itself a single TextView. No child lookups
 * happen, and searchItem and getRoot() return the same object.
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

public final class ControlSearchItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchItem;

  private ControlSearchItemBinding(@NonNull TextView rootView, @NonNull TextView searchItem) {
    this.rootView = rootView;
    this.searchItem = searchItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit the TextView's layout params to that
    // parent while still returning the TextView.
    View root = inflater.inflate(R.layout.control_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSearchItemBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView when a null gets
    // past the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root that is not a TextView fails here with a
    // ClassCastException.
    TextView searchItem = (TextView) rootView;
    return new ControlSearchItemBinding((TextView) rootView, searchItem);
  }
}
