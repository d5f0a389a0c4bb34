/*
 * Wraps the layout_travellistsearch layout, whose root is itself the ListView exposed as
 * listSearch. inflate builds the view and bind casts it, so getRoot() and listSearch are the same
 * object and no child lookup takes place.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutTravellistsearchBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listSearch;

  private LayoutTravellistsearchBinding(@NonNull ListView rootView, @NonNull ListView listSearch) {
    this.rootView = rootView;
    this.listSearch = listSearch;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravellistsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravellistsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travellistsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravellistsearchBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null argument fail with the message "rootView" instead of
    // failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no search by id here. The cast throws a ClassCastException if the root is not a
    // ListView.
    ListView listSearch = (ListView) rootView;

    return new LayoutTravellistsearchBinding((ListView) rootView, listSearch);
  }
}
