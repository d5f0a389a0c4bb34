/*
 * Gives typed, direct access to each view of the fragment_bottom_sheet_list_picker_old layout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each required child by id and stops at the first one not
 * found, throwing an exception that names it. When every view is found, bind hands them all to the
 * private constructor. The result cannot change after construction: every field is final and
 * assigned once, and getRoot returns the exact view bind received.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.SectionalListView;

/**
 * Implementing ViewBinding lets generic code reach the layout through getRoot without knowing its
 * type; the public fields are the rest of the API.
 */
public final class FragmentBottomSheetListPickerOldBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it receives to LinearLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCancel;

  @NonNull
  public final Button btnAddCancel1;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCancelLang;

  @NonNull
  public final ControlTextView btnSelect;

  @NonNull
  public final ControlTextView btnSelect1;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final ListView lVAppPBLanguageList;

  /**
   * Typed as the app's SectionalListView, so the layout must declare that class under this id or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SectionalListView lVList;

  @NonNull
  public final LinearLayout llAddLanguageLayout;

  @NonNull
  public final LinearLayout llAddPlacesLayout;

  @NonNull
  public final LinearLayout lllangugelayout;

  @NonNull
  public final LinearLayout pnlConnectionButtons;

  @NonNull
  public final LinearLayout pnlLang;

  @NonNull
  public final LinearLayout pnlLanguageButtons;

  @NonNull
  public final LinearLayout pnlPlace;

  @NonNull
  public final RelativeLayout rLAppPBLanguage;

  @NonNull
  public final RelativeLayout rLPBLanguage;

  @NonNull
  public final RatingBar rbLanguage;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final ControlTextView tVFluencyTitle;

  @NonNull
  public final ControlTextView tVPlaceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ControlTextView txtDescription;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; each
   * argument is stored unchanged.
   */
  private FragmentBottomSheetListPickerOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddCancel, @NonNull Button btnAddCancel1, @NonNull Button btnCancel,
      @NonNull Button btnCancelLang, @NonNull ControlTextView btnSelect,
      @NonNull ControlTextView btnSelect1, @NonNull EditText editDescription,
      @NonNull ListView lVAppPBLanguageList, @NonNull SectionalListView lVList,
      @NonNull LinearLayout llAddLanguageLayout, @NonNull LinearLayout llAddPlacesLayout,
      @NonNull LinearLayout lllangugelayout, @NonNull LinearLayout pnlConnectionButtons,
      @NonNull LinearLayout pnlLang, @NonNull LinearLayout pnlLanguageButtons,
      @NonNull LinearLayout pnlPlace, @NonNull RelativeLayout rLAppPBLanguage,
      @NonNull RelativeLayout rLPBLanguage, @NonNull RatingBar rbLanguage,
      @NonNull RelativeLayout rlDescription, @NonNull ControlTextView tVFluencyTitle,
      @NonNull ControlTextView tVPlaceTitle, @NonNull TextView tvTitle,
      @NonNull ControlTextView txtDescription) {
    this.rootView = rootView;
    this.btnAddCancel = btnAddCancel;
    this.btnAddCancel1 = btnAddCancel1;
    this.btnCancel = btnCancel;
    this.btnCancelLang = btnCancelLang;
    this.btnSelect = btnSelect;
    this.btnSelect1 = btnSelect1;
    this.editDescription = editDescription;
    this.lVAppPBLanguageList = lVAppPBLanguageList;
    this.lVList = lVList;
    this.llAddLanguageLayout = llAddLanguageLayout;
    this.llAddPlacesLayout = llAddPlacesLayout;
    this.lllangugelayout = lllangugelayout;
    this.pnlConnectionButtons = pnlConnectionButtons;
    this.pnlLang = pnlLang;
    this.pnlLanguageButtons = pnlLanguageButtons;
    this.pnlPlace = pnlPlace;
    this.rLAppPBLanguage = rLAppPBLanguage;
    this.rLPBLanguage = rLPBLanguage;
    this.rbLanguage = rbLanguage;
    this.rlDescription = rlDescription;
    this.tVFluencyTitle = tVFluencyTitle;
    this.tVPlaceTitle = tVPlaceTitle;
    this.tvTitle = tvTitle;
    this.txtDescription = txtDescription;
  }

  /**
   * Returns the same object bind received, narrowed from View to the layout's real root type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes cannot be resolved against any container,
   * and the view is returned detached.
   */
  @NonNull
  public static FragmentBottomSheetListPickerOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can build layout params for the root. attachToRoot is
   * always false, so the inflater returns the layout's own root, which bind needs, rather than the
   * parent. Attaching, when asked for, is done separately below, and attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentBottomSheetListPickerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_list_picker_old, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's ids, not only on one made by inflate. The
   * ids are checked in field order. Each result is cast to the declared variable type, so an id
   * bound to a different widget class throws ClassCastException instead of yielding null.
   */
  @NonNull
  public static FragmentBottomSheetListPickerOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block replaces deep nesting. Each failed check runs break missingId, which
    // jumps past the return to the error code, with id still holding the id that was just
    // searched.
    missingId: {
      // id is set before every lookup so the error path can name whichever view failed. Example:
      // if btnAddCancel and btnAddCancel1 are found but btnCancel is not, id holds R.id.btnCancel
      // when the block is left, and none of the later ids are checked.
      id = R.id.btnAddCancel;
      Button btnAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCancel == null) {
        break missingId;
      }

      id = R.id.btnAddCancel;
      Button btnAddCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCancel1 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelLang;
      Button btnCancelLang = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLang == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect1 == null) {
        break missingId;
      }

      id = R.id.editDescription;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.lVAppPBLanguageList;
      ListView lVAppPBLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (lVAppPBLanguageList == null) {
        break missingId;
      }

      id = R.id.lVList;
      SectionalListView lVList = ViewBindings.findChildViewById(rootView, id);
      if (lVList == null) {
        break missingId;
      }

      id = R.id.llAddLanguageLayout;
      LinearLayout llAddLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddLanguageLayout == null) {
        break missingId;
      }

      id = R.id.llAddPlacesLayout;
      LinearLayout llAddPlacesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddPlacesLayout == null) {
        break missingId;
      }

      id = R.id.lllangugelayout;
      LinearLayout lllangugelayout = ViewBindings.findChildViewById(rootView, id);
      if (lllangugelayout == null) {
        break missingId;
      }

      id = R.id.pnlConnectionButtons;
      LinearLayout pnlConnectionButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlConnectionButtons == null) {
        break missingId;
      }

      id = R.id.pnlLang;
      LinearLayout pnlLang = ViewBindings.findChildViewById(rootView, id);
      if (pnlLang == null) {
        break missingId;
      }

      id = R.id.pnlLanguageButtons;
      LinearLayout pnlLanguageButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlLanguageButtons == null) {
        break missingId;
      }

      id = R.id.pnlPlace;
      LinearLayout pnlPlace = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlace == null) {
        break missingId;
      }

      id = R.id.rLAppPBLanguage;
      RelativeLayout rLAppPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rLAppPBLanguage == null) {
        break missingId;
      }

      id = R.id.rLPBLanguage;
      RelativeLayout rLPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rLPBLanguage == null) {
        break missingId;
      }

      id = R.id.rbLanguage;
      RatingBar rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.tVFluencyTitle;
      ControlTextView tVFluencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVFluencyTitle == null) {
        break missingId;
      }

      id = R.id.tVPlaceTitle;
      ControlTextView tVPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      ControlTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments must follow the
      // constructor's parameter order; many are the same type (nine LinearLayout, three
      // RelativeLayout), so a swapped pair would still compile and would silently put views in the
      // wrong fields.
      return new FragmentBottomSheetListPickerOldBinding((LinearLayout) rootView, btnAddCancel,
          btnAddCancel1, btnCancel, btnCancelLang, btnSelect, btnSelect1, editDescription,
          lVAppPBLanguageList, lVList, llAddLanguageLayout, llAddPlacesLayout, lllangugelayout,
          pnlConnectionButtons, pnlLang, pnlLanguageButtons, pnlPlace, rLAppPBLanguage,
          rLPBLanguage, rbLanguage, rlDescription, tVFluencyTitle, tVPlaceTitle, tvTitle,
          txtDescription);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads need no throws clause;
    // the message reports only the first missing view, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
