/*
 * Wraps the controller_findpalsettings layout in an object whose public fields hold its buttons,
 * panels, search box and nested control bindings, so callers reach these views without their own
 * id lookups. Either inflate overload creates the view tree and passes it to bind. bind looks up
 * each required id below the root, wraps included controls in their own bindings, and builds the
 * object through the private constructor. A missing id stops bind with a NullPointerException
 * naming that id, so a returned binding means every lookup succeeded. Instances hold nothing
 * beyond these references.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;

public final class ControllerFindpalsettingsBinding implements ViewBinding {
  /**
   * Same object as the public root field, since both come from the view passed to bind; it is kept
   * private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included control found under R.id.ageGroup, built by
   * ControlImgtxtclickableBinding.bind on that view; the control's inner views are reached through
   * it, not through this class.
   */
  @NonNull
  public final ControlImgtxtclickableBinding ageGroup;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnMale;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  /**
   * Both expand/collapse fields share one binding type, so which control each holds is decided
   * only by the id bind looked up for it.
   */
  @NonNull
  public final ControlExpandcollapseBinding btnShowAdvancedFilters;

  @NonNull
  public final ControlExpandcollapseBinding btnShowCommonFilters;

  /**
   * Several fields share ControlImgtxtvalueBinding; each wraps a different included view chosen by
   * its own id in bind.
   */
  @NonNull
  public final ControlImgtxtvalueBinding currentLocation;

  @NonNull
  public final ControlImgtxtvalueBinding fluentLanguage;

  @NonNull
  public final ControlImgtxtswitchBinding hideLowTrustScore;

  @NonNull
  public final ControlImgtxtvalueBinding iCanHelp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ControlImgtxtvalueBinding interests;

  @NonNull
  public final ControlImgtxtvalueBinding learningLanguage;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final ControlImgtxtvalueBinding nationality;

  @NonNull
  public final LinearLayout pnlFiltersAdvanced;

  @NonNull
  public final LinearLayout pnlFiltersCommon;

  @NonNull
  public final LinearLayout pnlGender;

  /**
   * Not found by id: bind casts the view it was given, so this, rootView and getRoot() all refer
   * to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null
   * checks; the constructor itself checks nothing.
   */
  private ControllerFindpalsettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlImgtxtclickableBinding ageGroup, @NonNull Button btnAll,
      @NonNull Button btnFemale, @NonNull Button btnMale, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull ControlExpandcollapseBinding btnShowAdvancedFilters,
      @NonNull ControlExpandcollapseBinding btnShowCommonFilters,
      @NonNull ControlImgtxtvalueBinding currentLocation,
      @NonNull ControlImgtxtvalueBinding fluentLanguage,
      @NonNull ControlImgtxtswitchBinding hideLowTrustScore,
      @NonNull ControlImgtxtvalueBinding iCanHelp, @NonNull ImageView img,
      @NonNull ImageView imgCancel, @NonNull ControlImgtxtvalueBinding interests,
      @NonNull ControlImgtxtvalueBinding learningLanguage, @NonNull LinearLayout menuButtons,
      @NonNull ControlImgtxtvalueBinding nationality, @NonNull LinearLayout pnlFiltersAdvanced,
      @NonNull LinearLayout pnlFiltersCommon, @NonNull LinearLayout pnlGender,
      @NonNull RelativeLayout root, @NonNull ScrollView scrollView,
      @NonNull ControlSearchCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.ageGroup = ageGroup;
    this.btnAll = btnAll;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.btnShowAdvancedFilters = btnShowAdvancedFilters;
    this.btnShowCommonFilters = btnShowCommonFilters;
    this.currentLocation = currentLocation;
    this.fluentLanguage = fluentLanguage;
    this.hideLowTrustScore = hideLowTrustScore;
    this.iCanHelp = iCanHelp;
    this.img = img;
    this.imgCancel = imgCancel;
    this.interests = interests;
    this.learningLanguage = learningLanguage;
    this.menuButtons = menuButtons;
    this.nationality = nationality;
    this.pnlFiltersAdvanced = pnlFiltersAdvanced;
    this.pnlFiltersCommon = pnlFiltersCommon;
    this.pnlGender = pnlGender;
    this.root = root;
    this.scrollView = scrollView;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerFindpalsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFindpalsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the call returns the layout's own root, which is what bind must receive; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.controller_findpalsettings, parent, false);
    // attachToParent true requires a non-null parent; the single-argument overload passes false
    // and so never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerFindpalsettingsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a break leaves the labeled block, id still holds
    // the id that failed.
    int id;
    // Each failed lookup breaks out to the shared error path below; reaching the return inside
    // means all lookups succeeded. Checks run in the order written, so if both btnOk and txtSearch
    // were absent the error would name btnOk.
    missingId: {
      id = R.id.ageGroup;
      View ageGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageGroup == null) {
        break missingId;
      }
      // The nested bind runs on the found view and throws for its own missing ids, so an error can
      // name an id inside the included control rather than one checked here.
      ControlImgtxtclickableBinding binding_ageGroup = ControlImgtxtclickableBinding.bind(ageGroup);

      id = R.id.btnAll;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException instead of the missing-id error.
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnFemale;
      Button btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      Button btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnShowAdvancedFilters;
      View btnShowAdvancedFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAdvancedFilters == null) {
        break missingId;
      }
      ControlExpandcollapseBinding binding_btnShowAdvancedFilters = ControlExpandcollapseBinding.bind(btnShowAdvancedFilters);

      id = R.id.btnShowCommonFilters;
      View btnShowCommonFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCommonFilters == null) {
        break missingId;
      }
      ControlExpandcollapseBinding binding_btnShowCommonFilters = ControlExpandcollapseBinding.bind(btnShowCommonFilters);

      id = R.id.currentLocation;
      View currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_currentLocation = ControlImgtxtvalueBinding.bind(currentLocation);

      id = R.id.fluentLanguage;
      View fluentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fluentLanguage == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_fluentLanguage = ControlImgtxtvalueBinding.bind(fluentLanguage);

      id = R.id.hideLowTrustScore;
      View hideLowTrustScore = ViewBindings.findChildViewById(rootView, id);
      if (hideLowTrustScore == null) {
        break missingId;
      }
      ControlImgtxtswitchBinding binding_hideLowTrustScore = ControlImgtxtswitchBinding.bind(hideLowTrustScore);

      id = R.id.iCanHelp;
      View iCanHelp = ViewBindings.findChildViewById(rootView, id);
      if (iCanHelp == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_iCanHelp = ControlImgtxtvalueBinding.bind(iCanHelp);

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.interests;
      View interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_interests = ControlImgtxtvalueBinding.bind(interests);

      id = R.id.learningLanguage;
      View learningLanguage = ViewBindings.findChildViewById(rootView, id);
      if (learningLanguage == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_learningLanguage = ControlImgtxtvalueBinding.bind(learningLanguage);

      id = R.id.menuButtons;
      LinearLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.nationality;
      View nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_nationality = ControlImgtxtvalueBinding.bind(nationality);

      id = R.id.pnlFiltersAdvanced;
      LinearLayout pnlFiltersAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (pnlFiltersAdvanced == null) {
        break missingId;
      }

      id = R.id.pnlFiltersCommon;
      LinearLayout pnlFiltersCommon = ViewBindings.findChildViewById(rootView, id);
      if (pnlFiltersCommon == null) {
        break missingId;
      }

      id = R.id.pnlGender;
      LinearLayout pnlGender = ViewBindings.findChildViewById(rootView, id);
      if (pnlGender == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the layout's own root
      // element is taken by cast; bind therefore expects a RelativeLayout and fails with
      // ClassCastException on any other view.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many parameters share a type,
      // such as the three LinearLayouts, so a swap would compile and bind the wrong views.
      return new ControllerFindpalsettingsBinding((RelativeLayout) rootView, binding_ageGroup,
          btnAll, btnFemale, btnMale, btnOk, btnReset, binding_btnShowAdvancedFilters,
          binding_btnShowCommonFilters, binding_currentLocation, binding_fluentLanguage,
          binding_hideLowTrustScore, binding_iCanHelp, img, imgCancel, binding_interests,
          binding_learningLanguage, menuButtons, binding_nationality, pnlFiltersAdvanced,
          pnlFiltersCommon, pnlGender, root, scrollView, txtSearch);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name, so an absent btnOk gives a message ending in id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
