/*
 * Binds a searchable list screen: a ConstraintLayout root with a title, a search container, an
 * edit field, a search icon, a cancel button and an AttractionsRecyclerView list. inflate creates
 * the tree from vc_simple_list and passes its root to bind. bind looks up the six children by id
 * and builds the binding through the private constructor. Every field is final, so a binding keeps
 * the views found at bind time, and a missing child stops bind with a NullPointerException naming
 * its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class VcSimpleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * The view under R.id.list must be an AttractionsRecyclerView or a subclass; otherwise the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView tVTitle;

  /**
   * Private; only bind calls it, once all six children are non-null.
   */
  private VcSimpleListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText etSearch, @NonNull ImageView imgSearch,
      @NonNull AttractionsRecyclerView list, @NonNull LinearLayout searchView,
      @NonNull TextView tVTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.list = list;
    this.searchView = searchView;
    this.tVTitle = tVTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is left to addView, so the call
    // returns the list root itself.
    View root = inflater.inflate(R.layout.vc_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcSimpleListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run btnCancel, etSearch, imgSearch, list, searchView, then tVTitle, and the first
      // missing one ends the block. Example: with etSearch and tVTitle both missing, id is
      // R.id.etSearch at the break, so only etSearch is reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.list;
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchView;
      // findChildViewById searches below the root, so each id may sit at any depth, while the
      // root's own id is never matched.
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tVTitle;
      TextView tVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVTitle == null) {
        break missingId;
      }

      return new VcSimpleListBinding((ConstraintLayout) rootView, btnCancel, etSearch, imgSearch,
          list, searchView, tVTitle);
    }
    // Reached only through a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
