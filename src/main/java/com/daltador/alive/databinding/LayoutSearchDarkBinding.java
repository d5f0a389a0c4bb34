/*
 * Binds the dark search bar layout, a LinearLayout root with cancel and search icons and a
 * ControlSearchCompleteTextView input. bind searches for three children by id, while pnlSearchRoot
 * is the root view itself, so the binding carries four view fields for three lookups. The inflate
 * overloads create the tree and defer to bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;

public final class LayoutSearchDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Refers to the same LinearLayout that rootView and getRoot return.
   */
  @NonNull
  public final LinearLayout pnlSearchRoot;

  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  private LayoutSearchDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgSearch, @NonNull LinearLayout pnlSearchRoot,
      @NonNull ControlSearchCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgSearch = imgSearch;
    this.pnlSearchRoot = pnlSearchRoot;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, so bind always receives the bare root. attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_search_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDarkBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view path. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout pnlSearchRoot = (LinearLayout) rootView;

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new LayoutSearchDarkBinding((LinearLayout) rootView, imgCancel, imgSearch,
          pnlSearchRoot, txtSearch);
    }
    // If only txtSearch is absent, id was reassigned to R.id.txtSearch just before its lookup, so
    // the message names txtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
