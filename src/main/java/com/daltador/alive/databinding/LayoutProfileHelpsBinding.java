/*
 * Binds a profile helps layout, a LinearLayout holding an AttractionsRecyclerView list and a
 * TextView for the empty case, into one object with typed fields. inflate creates the tree and
 * delegates to bind. bind looks up both children in a fixed order and throws with the name of the
 * first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class LayoutProfileHelpsBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttractionsRecyclerView listContent;

  @NonNull
  public final TextView txtEmptyList;

  private LayoutProfileHelpsBinding(@NonNull LinearLayout rootView,
      @NonNull AttractionsRecyclerView listContent, @NonNull TextView txtEmptyList) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.txtEmptyList = txtEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHelpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHelpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Passing true for attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_profile_helps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHelpsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // listContent is checked before txtEmptyList, so if both are missing the message names
      // listContent.
      id = R.id.listContent;
      AttractionsRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.txtEmptyList;
      TextView txtEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and a root of any other type throws
      // ClassCastException.
      return new LayoutProfileHelpsBinding((LinearLayout) rootView, listContent, txtEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
