/*
 * Binds the fragment_bottom_sheet_add_places layout, whose LinearLayout root contains two Buttons
 * or ControlTextViews for actions, an EditText, three LinearLayouts, a RelativeLayout and two more
 * ControlTextViews. inflate produces the view tree and calls bind. bind resolves the nine children
 * in declaration order and either builds the holder or throws NullPointerException naming the
 * first ID it could not find. All fields are final, so a binding stays tied to the views it was
 * built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentBottomSheetAddPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ControlTextView btnSelect;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final LinearLayout llAddPlacesLayout;

  @NonNull
  public final LinearLayout pnlConnectionButtons;

  @NonNull
  public final LinearLayout pnlPlace;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final ControlTextView tVPlaceTitle;

  @NonNull
  public final ControlTextView txtDescription;

  /**
   * Nine child views plus the root arrive here already checked for null by bind, the only caller.
   */
  private FragmentBottomSheetAddPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ControlTextView btnSelect,
      @NonNull EditText editDescription, @NonNull LinearLayout llAddPlacesLayout,
      @NonNull LinearLayout pnlConnectionButtons, @NonNull LinearLayout pnlPlace,
      @NonNull RelativeLayout rlDescription, @NonNull ControlTextView tVPlaceTitle,
      @NonNull ControlTextView txtDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.editDescription = editDescription;
    this.llAddPlacesLayout = llAddPlacesLayout;
    this.pnlConnectionButtons = pnlConnectionButtons;
    this.pnlPlace = pnlPlace;
    this.rlDescription = rlDescription;
    this.tVPlaceTitle = tVPlaceTitle;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetAddPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form supplies a null parent and no attach, so the root is returned
    // unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetAddPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_add_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetAddPlacesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; a full run
    // returns from inside it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The EditText is the only input widget in this layout, and it is required like every other
      // child.
      id = R.id.editDescription;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.llAddPlacesLayout;
      LinearLayout llAddPlacesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddPlacesLayout == null) {
        break missingId;
      }

      id = R.id.pnlConnectionButtons;
      LinearLayout pnlConnectionButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlConnectionButtons == null) {
        break missingId;
      }

      id = R.id.pnlPlace;
      LinearLayout pnlPlace = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlace == null) {
        break missingId;
      }

      // Lookups stop at the first null, so later IDs are never searched once one is missing.
      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.tVPlaceTitle;
      ControlTextView tVPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVPlaceTitle == null) {
        break missingId;
      }

      // Example: if only txtDescription is absent, the first eight lookups succeed, id becomes
      // R.id.txtDescription, the lookup returns null, and the message names txtDescription.
      id = R.id.txtDescription;
      ControlTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the tree passed to bind has a
      // different root type.
      return new FragmentBottomSheetAddPlacesBinding((LinearLayout) rootView, btnCancel, btnSelect,
          editDescription, llAddPlacesLayout, pnlConnectionButtons, pnlPlace, rlDescription,
          tVPlaceTitle, txtDescription);
    }
    // Because each id is set before its search, id names the view that failed; getResourceName
    // gives its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
