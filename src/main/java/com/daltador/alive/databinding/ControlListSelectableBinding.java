/*
 * Binds the control_list_selectable layout, a RelativeLayout root holding Ok and Cancel buttons,
 * an AttractionsRecyclerView, a layoutSelect panel, and four TextViews for a title, a reset label,
 * the selection and a header. inflate creates the view tree and passes its root to bind, which
 * resolves ten child views by id in a fixed order. The binding is created only when every lookup
 * succeeds. Otherwise the first missing id becomes a NullPointerException carrying that id's
 * resource name. Lookups after a failure are skipped, so each call reports only one missing view.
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

public final class ControlListSelectableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final AttractionsRecyclerView lvItems;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final RelativeLayout rlMargin;

  @NonNull
  public final TextView tVChooseTitle;

  @NonNull
  public final TextView tVReset;

  @NonNull
  public final TextView tVSelected;

  @NonNull
  public final TextView txtHeader;

  private ControlListSelectableBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RelativeLayout layoutSelect,
      @NonNull AttractionsRecyclerView lvItems, @NonNull LinearLayout menuButtons,
      @NonNull RelativeLayout rlMargin, @NonNull TextView tVChooseTitle, @NonNull TextView tVReset,
      @NonNull TextView tVSelected, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutSelect = layoutSelect;
    this.lvItems = lvItems;
    this.menuButtons = menuButtons;
    this.rlMargin = rlMargin;
    this.tVChooseTitle = tVChooseTitle;
    this.tVReset = tVReset;
    this.tVSelected = tVSelected;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlListSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlListSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same pattern as the other inflate methods: the layout is inflated unattached and
    // added to the parent only on request. A null parent with attachToParent set to true throws
    // from addView.
    View root = inflater.inflate(R.layout.control_list_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlListSelectableBinding bind(@NonNull View rootView) {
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

      // layoutSelect and rlMargin are both RelativeLayouts, so the type check alone cannot tell
      // them apart. Only the id decides which view each field receives.
      id = R.id.layoutSelect;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.lvItems;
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

      // The four TextViews from here on differ only by id. A view under the wrong id would still
      // bind without any error.
      id = R.id.tVChooseTitle;
      TextView tVChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVChooseTitle == null) {
        break missingId;
      }

      id = R.id.tVReset;
      TextView tVReset = ViewBindings.findChildViewById(rootView, id);
      if (tVReset == null) {
        break missingId;
      }

      id = R.id.tVSelected;
      TextView tVSelected = ViewBindings.findChildViewById(rootView, id);
      if (tVSelected == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ControlListSelectableBinding((RelativeLayout) rootView, btnCancel, btnOk,
          layoutSelect, lvItems, menuButtons, rlMargin, tVChooseTitle, tVReset, tVSelected,
          txtHeader);
    }
    // For example, if tVReset is missing, the seven lookups before it pass, id is left at
    // R.id.tVReset, and tVSelected and txtHeader are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
