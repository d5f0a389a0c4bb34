/*
 * Binds the layout_gridemoticons layout, a RelativeLayout wrapping one GridView, to a typed
 * holder. Inflation passes the root to bind, which finds gridEmoticons or throws
 * NullPointerException with that id's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutGridemoticonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridEmoticons;

  private LayoutGridemoticonsBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridEmoticons) {
    this.rootView = rootView;
    this.gridEmoticons = gridEmoticons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridemoticonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridemoticonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; adding to the parent is the separate step
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gridemoticons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridemoticonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only required id, so any failure in bind that is not a ClassCastException on
      // the root reports gridEmoticons.
      id = R.id.gridEmoticons;
      GridView gridEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (gridEmoticons == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the grid has been found; a root of another
      // type throws ClassCastException here.
      return new LayoutGridemoticonsBinding((RelativeLayout) rootView, gridEmoticons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
