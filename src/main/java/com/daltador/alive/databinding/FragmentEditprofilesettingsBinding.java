/*
 * Wraps one inflated instance of the fragment_editprofilesettings layout in an object that holds
 * typed references to its views, so callers reach them as final fields instead of looking them up
 * again. Callers get an instance from inflate, which creates the view tree and passes it on, or
 * from bind when the tree already exists. Both paths end in bind, the only caller of the private
 * constructor. bind resolves each required child by ID in a fixed order and hands each included
 * sub-layout to its own binding class, so nested rows are exposed as bindings rather than bare
 * views. If any ID is absent, bind throws and no partial object is returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentEditprofilesettingsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; its declared type matches
   * the LinearLayout cast that bind applies to the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnBack;

  @NonNull
  public final ControlTextView btnSave;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final NestedScrollView settingsScrollView;

  /**
   * From here on, each field wraps an included sub-layout in its own binding type. Several rows
   * share LayoutSettingsKeyValueBinding, so they expose the same set of inner views and differ
   * only in which row of the tree they point at.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewAboutYou;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewBirthDate;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCity;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCompany;

  @NonNull
  public final LayoutSettingsBottomlistvaluesBinding viewConnections;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCurrentLocation;

  @NonNull
  public final LayoutSettingsGenderBinding viewGender;

  /**
   * The four header fields share LayoutHeaderBinding in the same way; each one points at a
   * different header instance in the tree.
   */
  @NonNull
  public final LayoutHeaderBinding viewHeaderICanHelp;

  @NonNull
  public final LayoutHeaderBinding viewHeaderLanguages;

  @NonNull
  public final LayoutHeaderBinding viewHeaderOtherInformation;

  @NonNull
  public final LayoutHeaderBinding viewHeaderPlaces;

  @NonNull
  public final LayoutProfileHelpsBinding viewICanHelp;

  /**
   * viewISpeak and viewImLearning both use LayoutSettingsRightlistvaluesBinding, so code written
   * against one row's fields also works on the other.
   */
  @NonNull
  public final LayoutSettingsRightlistvaluesBinding viewISpeak;

  @NonNull
  public final LayoutSettingsRightlistvaluesBinding viewImLearning;

  @NonNull
  public final LayoutSettingsLinesvaluesBinding viewInterests;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewInterestsAdvanced;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewNationality;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewOccupation;

  @NonNull
  public final LayoutSettingsProfilePhotoBinding viewProfilePhoto;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewSchool;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewState;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewUsername;

  private FragmentEditprofilesettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnBack, @NonNull ControlTextView btnSave,
      @NonNull LinearLayout pnlHeader, @NonNull NestedScrollView settingsScrollView,
      @NonNull LayoutSettingsKeyValueBinding viewAboutYou,
      @NonNull LayoutSettingsKeyValueBinding viewBirthDate,
      @NonNull LayoutSettingsKeyValueBinding viewCity,
      @NonNull LayoutSettingsKeyValueBinding viewCompany,
      @NonNull LayoutSettingsBottomlistvaluesBinding viewConnections,
      @NonNull LayoutSettingsKeyValueBinding viewCurrentLocation,
      @NonNull LayoutSettingsGenderBinding viewGender,
      @NonNull LayoutHeaderBinding viewHeaderICanHelp,
      @NonNull LayoutHeaderBinding viewHeaderLanguages,
      @NonNull LayoutHeaderBinding viewHeaderOtherInformation,
      @NonNull LayoutHeaderBinding viewHeaderPlaces,
      @NonNull LayoutProfileHelpsBinding viewICanHelp,
      @NonNull LayoutSettingsRightlistvaluesBinding viewISpeak,
      @NonNull LayoutSettingsRightlistvaluesBinding viewImLearning,
      @NonNull LayoutSettingsLinesvaluesBinding viewInterests,
      @NonNull LayoutSettingsKeyValueBinding viewInterestsAdvanced,
      @NonNull LayoutSettingsKeyValueBinding viewNationality,
      @NonNull LayoutSettingsKeyValueBinding viewOccupation,
      @NonNull LayoutSettingsProfilePhotoBinding viewProfilePhoto,
      @NonNull LayoutSettingsKeyValueBinding viewSchool,
      @NonNull LayoutSettingsKeyValueBinding viewState,
      @NonNull LayoutSettingsKeyValueBinding viewUsername) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.pnlHeader = pnlHeader;
    this.settingsScrollView = settingsScrollView;
    this.viewAboutYou = viewAboutYou;
    this.viewBirthDate = viewBirthDate;
    this.viewCity = viewCity;
    this.viewCompany = viewCompany;
    this.viewConnections = viewConnections;
    this.viewCurrentLocation = viewCurrentLocation;
    this.viewGender = viewGender;
    this.viewHeaderICanHelp = viewHeaderICanHelp;
    this.viewHeaderLanguages = viewHeaderLanguages;
    this.viewHeaderOtherInformation = viewHeaderOtherInformation;
    this.viewHeaderPlaces = viewHeaderPlaces;
    this.viewICanHelp = viewICanHelp;
    this.viewISpeak = viewISpeak;
    this.viewImLearning = viewImLearning;
    this.viewInterests = viewInterests;
    this.viewInterestsAdvanced = viewInterestsAdvanced;
    this.viewNationality = viewNationality;
    this.viewOccupation = viewOccupation;
    this.viewProfilePhoto = viewProfilePhoto;
    this.viewSchool = viewSchool;
    this.viewState = viewState;
    this.viewUsername = viewUsername;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout; this is the view to
   * attach or return when the binding backs a screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated without parent layout parameters and left
   * detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentEditprofilesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attaching, so the parent is used only to
   * compute layout parameters, and addView does the attaching. When attachToParent is true, parent
   * must be non-null; otherwise addView throws a NullPointerException before any binding is made.
   */
  @NonNull
  public static FragmentEditprofilesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editprofilesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child ID surfaces as an exception
    // after the root is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child inside rootView in field order and returns a binding only when
   * all are present. The labeled block lets each failed lookup jump straight to the error code
   * below, with id still holding the ID that was not found. For example, if btnBack is found but
   * btnSave is not, the jump happens at the second check, id equals R.id.btnSave, and no later
   * lookups run.
   */
  @NonNull
  public static FragmentEditprofilesettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the children of rootView rather than rootView itself, so each
      // ID here must belong to a descendant of the root.
      ControlTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ControlTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.settingsScrollView;
      NestedScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.viewAboutYou;
      // Included layouts are first found as plain Views and null-checked here. Only then are they
      // passed to the matching binding class's bind, so that call never receives null.
      View viewAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutYou == null) {
        break missingId;
      }
      // The field stores the result of the nested bind, not the raw view, so the row's inner views
      // are reached through that binding's own fields.
      LayoutSettingsKeyValueBinding binding_viewAboutYou = LayoutSettingsKeyValueBinding.bind(viewAboutYou);

      id = R.id.viewBirthDate;
      View viewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthDate == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewBirthDate = LayoutSettingsKeyValueBinding.bind(viewBirthDate);

      id = R.id.viewCity;
      View viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCity = LayoutSettingsKeyValueBinding.bind(viewCity);

      id = R.id.viewCompany;
      View viewCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewCompany == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCompany = LayoutSettingsKeyValueBinding.bind(viewCompany);

      id = R.id.viewConnections;
      View viewConnections = ViewBindings.findChildViewById(rootView, id);
      if (viewConnections == null) {
        break missingId;
      }
      // viewConnections uses a different row binding from its neighbours. Changing the included
      // layout for this ID means changing the binding class both here and in the field's declared
      // type.
      LayoutSettingsBottomlistvaluesBinding binding_viewConnections = LayoutSettingsBottomlistvaluesBinding.bind(viewConnections);

      id = R.id.viewCurrentLocation;
      View viewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentLocation == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCurrentLocation = LayoutSettingsKeyValueBinding.bind(viewCurrentLocation);

      id = R.id.viewGender;
      View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }
      LayoutSettingsGenderBinding binding_viewGender = LayoutSettingsGenderBinding.bind(viewGender);

      id = R.id.viewHeaderICanHelp;
      View viewHeaderICanHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderICanHelp == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderICanHelp = LayoutHeaderBinding.bind(viewHeaderICanHelp);

      id = R.id.viewHeaderLanguages;
      View viewHeaderLanguages = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderLanguages == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderLanguages = LayoutHeaderBinding.bind(viewHeaderLanguages);

      id = R.id.viewHeaderOtherInformation;
      View viewHeaderOtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderOtherInformation == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderOtherInformation = LayoutHeaderBinding.bind(viewHeaderOtherInformation);

      id = R.id.viewHeaderPlaces;
      View viewHeaderPlaces = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderPlaces == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderPlaces = LayoutHeaderBinding.bind(viewHeaderPlaces);

      id = R.id.viewICanHelp;
      View viewICanHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewICanHelp == null) {
        break missingId;
      }
      LayoutProfileHelpsBinding binding_viewICanHelp = LayoutProfileHelpsBinding.bind(viewICanHelp);

      id = R.id.viewISpeak;
      View viewISpeak = ViewBindings.findChildViewById(rootView, id);
      if (viewISpeak == null) {
        break missingId;
      }
      LayoutSettingsRightlistvaluesBinding binding_viewISpeak = LayoutSettingsRightlistvaluesBinding.bind(viewISpeak);

      id = R.id.viewImLearning;
      View viewImLearning = ViewBindings.findChildViewById(rootView, id);
      if (viewImLearning == null) {
        break missingId;
      }
      LayoutSettingsRightlistvaluesBinding binding_viewImLearning = LayoutSettingsRightlistvaluesBinding.bind(viewImLearning);

      id = R.id.viewInterests;
      View viewInterests = ViewBindings.findChildViewById(rootView, id);
      if (viewInterests == null) {
        break missingId;
      }
      LayoutSettingsLinesvaluesBinding binding_viewInterests = LayoutSettingsLinesvaluesBinding.bind(viewInterests);

      id = R.id.viewInterestsAdvanced;
      View viewInterestsAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (viewInterestsAdvanced == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewInterestsAdvanced = LayoutSettingsKeyValueBinding.bind(viewInterestsAdvanced);

      id = R.id.viewNationality;
      View viewNationality = ViewBindings.findChildViewById(rootView, id);
      if (viewNationality == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewNationality = LayoutSettingsKeyValueBinding.bind(viewNationality);

      id = R.id.viewOccupation;
      View viewOccupation = ViewBindings.findChildViewById(rootView, id);
      if (viewOccupation == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewOccupation = LayoutSettingsKeyValueBinding.bind(viewOccupation);

      id = R.id.viewProfilePhoto;
      View viewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilePhoto == null) {
        break missingId;
      }
      LayoutSettingsProfilePhotoBinding binding_viewProfilePhoto = LayoutSettingsProfilePhotoBinding.bind(viewProfilePhoto);

      id = R.id.viewSchool;
      View viewSchool = ViewBindings.findChildViewById(rootView, id);
      if (viewSchool == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewSchool = LayoutSettingsKeyValueBinding.bind(viewSchool);

      id = R.id.viewState;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewState = LayoutSettingsKeyValueBinding.bind(viewState);

      id = R.id.viewUsername;
      View viewUsername = ViewBindings.findChildViewById(rootView, id);
      if (viewUsername == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewUsername = LayoutSettingsKeyValueBinding.bind(viewUsername);

      // The root is cast to LinearLayout only after all lookups pass; a top element of another
      // type fails here with ClassCastException rather than with the missing-view error. Many
      // arguments share LayoutSettingsKeyValueBinding, so they must follow the constructor's
      // parameter order exactly: swapping two would still compile but bind the wrong rows.
      return new FragmentEditprofilesettingsBinding((LinearLayout) rootView, btnBack, btnSave,
          pnlHeader, settingsScrollView, binding_viewAboutYou, binding_viewBirthDate,
          binding_viewCity, binding_viewCompany, binding_viewConnections,
          binding_viewCurrentLocation, binding_viewGender, binding_viewHeaderICanHelp,
          binding_viewHeaderLanguages, binding_viewHeaderOtherInformation,
          binding_viewHeaderPlaces, binding_viewICanHelp, binding_viewISpeak,
          binding_viewImLearning, binding_viewInterests, binding_viewInterestsAdvanced,
          binding_viewNationality, binding_viewOccupation, binding_viewProfilePhoto,
          binding_viewSchool, binding_viewState, binding_viewUsername);
    }
    // Reached only through break. getResourceName turns the failing id into its full resource name
    // (package, type and entry), so the message names the missing view instead of giving a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
