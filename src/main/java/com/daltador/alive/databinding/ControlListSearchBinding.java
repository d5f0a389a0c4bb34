/*
 * Holds typed references to the control_list_search layout: a RelativeLayout root with Ok and
 * Cancel buttons, a header TextView, an AttractionsRecyclerView list and two container layouts. An
 * instance comes from inflate, which inflates the layout and delegates to bind, or from bind alone
 * for a root inflated elsewhere. bind fetches the six children by id in a fixed order and stops at
 * the first one that is absent, reporting its resource name in a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ControlListSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AttractionsRecyclerView lvItems;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final RelativeLayout rlMargin;

  @NonNull
  public final TextView txtHeader;

  private ControlListSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull AttractionsRecyclerView lvItems,
      @NonNull LinearLayout menuButtons, @NonNull RelativeLayout rlMargin,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lvItems = lvItems;
    this.menuButtons = menuButtons;
    this.rlMargin = rlMargin;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is neither attached to a parent nor given one for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lvItems;
      // The list must be an AttractionsRecyclerView, so a layout that declares a different class
      // under lvItems fails at this assignment with a ClassCastException.
      AttractionsRecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.menuButtons;
      LinearLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.rlMargin;
      RelativeLayout rlMargin = ViewBindings.findChildViewById(rootView, id);
      if (rlMargin == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ControlListSearchBinding((RelativeLayout) rootView, btnCancel, btnOk, lvItems,
          menuButtons, rlMargin, txtHeader);
    }
    // id is assigned before each lookup, so it holds the id of the view that broke out. For
    // example, if rlMargin is absent, btnCancel, btnOk, lvItems and menuButtons were found,
    // txtHeader was never searched, and the message names rlMargin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
