/*
 * Binds layout_search_transp: a LinearLayout root with a cancel icon and a
 * ControlSearchCompleteTextView, and without the search icon found in LayoutSearchDarkBinding.
 * bind looks up two children and reuses the root as pnlSearchRoot. inflate creates the tree and
 * calls bind.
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

public final class LayoutSearchTranspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Same object as rootView; no separate view with this id is searched for.
   */
  @NonNull
  public final LinearLayout pnlSearchRoot;

  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  private LayoutSearchTranspBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull LinearLayout pnlSearchRoot, @NonNull ControlSearchCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.pnlSearchRoot = pnlSearchRoot;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTranspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTranspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_search_transp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTranspBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // Read from the root, so it can never be the missing view. The cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout pnlSearchRoot = (LinearLayout) rootView;

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only after both lookups return views, so every field handed to the constructor is
      // non-null.
      return new LayoutSearchTranspBinding((LinearLayout) rootView, imgCancel, pnlSearchRoot,
          txtSearch);
    }
    // id still holds whichever of the two ids failed, so the message names imgCancel or txtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
