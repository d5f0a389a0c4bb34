/*
 * Gives typed references to the views of the fragment_profilesettings layout. inflate builds the
 * tree and passes its root to bind. bind looks up five plain views and twenty-five included
 * sections by id, wraps each section in its own binding type, and hands them all to the private
 * constructor. An instance is only built after every lookup succeeds, so every field is set. A
 * missing view instead makes bind throw an exception that names that view's id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentProfilesettingsBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view. bind casts it to LinearLayout, and getRoot returns it
   * as it is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as ControlTextView, so bind fails with ClassCastException if the layout puts another
   * view class under this id.
   */
  @NonNull
  public final ControlTextView btnEdit;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final NestedScrollView settingsScrollView;

  /**
   * Thirteen fields share LayoutSettingsKeyValueBinding, so the compiler cannot catch two of them
   * being swapped. Only the id used for each lookup in bind ties a field to its view.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewAboutYou;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCity;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCompany;

  @NonNull
  public final LayoutSettingsBottomlistvaluesBinding viewConnections;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCurrentLocation;

  /**
   * Four header sections share LayoutHeaderBinding. As with the key-value rows, only the id lookup
   * in bind tells them apart.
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
  public final LayoutSettingsKeyValueBinding viewHoroscope;

  @NonNull
  public final LayoutProfileHelpsBinding viewICanHelp;

  /**
   * viewISpeak and viewImLearning share LayoutSettingsRightlistvaluesBinding, so their order in
   * the constructor call matters.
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
  public final LayoutSettingsKeyValueBinding viewMemberId;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewMemberSince;

  @NonNull
  public final LayoutSettingsMomentsBinding viewMoments;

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

  /**
   * The only field of type LayoutSettingsKeyPrevalueValueBinding, so it cannot be mixed up with
   * the key-value rows around it.
   */
  @NonNull
  public final LayoutSettingsKeyPrevalueValueBinding viewUsername;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewVerified;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and many
   * share a type, so their order must match the argument list in bind exactly.
   */
  private FragmentProfilesettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlTextView btnEdit, @NonNull ImageView imgConfirmState,
      @NonNull LinearLayout pnlHeader, @NonNull NestedScrollView settingsScrollView,
      @NonNull LayoutSettingsKeyValueBinding viewAboutYou,
      @NonNull LayoutSettingsKeyValueBinding viewCity,
      @NonNull LayoutSettingsKeyValueBinding viewCompany,
      @NonNull LayoutSettingsBottomlistvaluesBinding viewConnections,
      @NonNull LayoutSettingsKeyValueBinding viewCurrentLocation,
      @NonNull LayoutHeaderBinding viewHeaderICanHelp,
      @NonNull LayoutHeaderBinding viewHeaderLanguages,
      @NonNull LayoutHeaderBinding viewHeaderOtherInformation,
      @NonNull LayoutHeaderBinding viewHeaderPlaces,
      @NonNull LayoutSettingsKeyValueBinding viewHoroscope,
      @NonNull LayoutProfileHelpsBinding viewICanHelp,
      @NonNull LayoutSettingsRightlistvaluesBinding viewISpeak,
      @NonNull LayoutSettingsRightlistvaluesBinding viewImLearning,
      @NonNull LayoutSettingsLinesvaluesBinding viewInterests,
      @NonNull LayoutSettingsKeyValueBinding viewInterestsAdvanced,
      @NonNull LayoutSettingsKeyValueBinding viewMemberId,
      @NonNull LayoutSettingsKeyValueBinding viewMemberSince,
      @NonNull LayoutSettingsMomentsBinding viewMoments,
      @NonNull LayoutSettingsKeyValueBinding viewNationality,
      @NonNull LayoutSettingsKeyValueBinding viewOccupation,
      @NonNull LayoutSettingsProfilePhotoBinding viewProfilePhoto,
      @NonNull LayoutSettingsKeyValueBinding viewSchool,
      @NonNull LayoutSettingsKeyValueBinding viewState,
      @NonNull LayoutSettingsKeyPrevalueValueBinding viewUsername,
      @NonNull LayoutSettingsKeyValueBinding viewVerified) {
    // Only stores references; no view is read or changed here.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.imgConfirmState = imgConfirmState;
    this.pnlHeader = pnlHeader;
    this.settingsScrollView = settingsScrollView;
    this.viewAboutYou = viewAboutYou;
    this.viewCity = viewCity;
    this.viewCompany = viewCompany;
    this.viewConnections = viewConnections;
    this.viewCurrentLocation = viewCurrentLocation;
    this.viewHeaderICanHelp = viewHeaderICanHelp;
    this.viewHeaderLanguages = viewHeaderLanguages;
    this.viewHeaderOtherInformation = viewHeaderOtherInformation;
    this.viewHeaderPlaces = viewHeaderPlaces;
    this.viewHoroscope = viewHoroscope;
    this.viewICanHelp = viewICanHelp;
    this.viewISpeak = viewISpeak;
    this.viewImLearning = viewImLearning;
    this.viewInterests = viewInterests;
    this.viewInterestsAdvanced = viewInterestsAdvanced;
    this.viewMemberId = viewMemberId;
    this.viewMemberSince = viewMemberSince;
    this.viewMoments = viewMoments;
    this.viewNationality = viewNationality;
    this.viewOccupation = viewOccupation;
    this.viewProfilePhoto = viewProfilePhoto;
    this.viewSchool = viewSchool;
    this.viewState = viewState;
    this.viewUsername = viewUsername;
    this.viewVerified = viewVerified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which after inflate is the freshly inflated layout
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentProfilesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are dropped until a parent sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. parent only supplies layout
    // parameters and the explicit addView does the attaching, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profilesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the lookups start from the same view.
    return bind(root);
  }

  @NonNull
  public static FragmentProfilesettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can report which
    // view was absent.
    int id;
    // Each null result breaks out of this block and skips the return, so the code after the block
    // runs only on failure. Lookups follow the sorted field order and stop at the first gap. For
    // example, a layout missing both btnBack and viewVerified reports only btnBack.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. The result is assigned to the declared type without a class check, so a view of
      // another class fails here with ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ControlTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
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
      // Each included section is first found as a plain View and checked for null, so a missing
      // section is reported here by its own id. Only then is the view handed to its section
      // binding's bind.
      View viewAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutYou == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewAboutYou = LayoutSettingsKeyValueBinding.bind(viewAboutYou);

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
      LayoutSettingsBottomlistvaluesBinding binding_viewConnections = LayoutSettingsBottomlistvaluesBinding.bind(viewConnections);

      id = R.id.viewCurrentLocation;
      View viewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentLocation == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCurrentLocation = LayoutSettingsKeyValueBinding.bind(viewCurrentLocation);

      id = R.id.viewHeaderICanHelp;
      View viewHeaderICanHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderICanHelp == null) {
        break missingId;
      }
      // The four header sections are looked up one after another in the same sorted order as every
      // other id. That order decides which missing id is reported first.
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

      id = R.id.viewHoroscope;
      View viewHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (viewHoroscope == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewHoroscope = LayoutSettingsKeyValueBinding.bind(viewHoroscope);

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
      // Same binding type as viewImLearning below; only the id tells the two apart.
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

      id = R.id.viewMemberId;
      View viewMemberId = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberId == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewMemberId = LayoutSettingsKeyValueBinding.bind(viewMemberId);

      id = R.id.viewMemberSince;
      View viewMemberSince = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberSince == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewMemberSince = LayoutSettingsKeyValueBinding.bind(viewMemberSince);

      id = R.id.viewMoments;
      View viewMoments = ViewBindings.findChildViewById(rootView, id);
      if (viewMoments == null) {
        break missingId;
      }
      LayoutSettingsMomentsBinding binding_viewMoments = LayoutSettingsMomentsBinding.bind(viewMoments);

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
      // The username section has its own binding type, so it cannot be passed where a key-value
      // binding is expected.
      LayoutSettingsKeyPrevalueValueBinding binding_viewUsername = LayoutSettingsKeyPrevalueValueBinding.bind(viewUsername);

      id = R.id.viewVerified;
      View viewVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewVerified == null) {
        break missingId;
      }
      // This is the last lookup, so reaching the return means all thirty views were found.
      LayoutSettingsKeyValueBinding binding_viewVerified = LayoutSettingsKeyValueBinding.bind(viewVerified);

      // The root is cast to LinearLayout only after every lookup has passed. The arguments are
      // positional and must follow the constructor's parameter order. Swapping two bindings of the
      // same type, such as binding_viewCity and binding_viewCompany, would still compile.
      return new FragmentProfilesettingsBinding((LinearLayout) rootView, btnBack, btnEdit,
          imgConfirmState, pnlHeader, settingsScrollView, binding_viewAboutYou, binding_viewCity,
          binding_viewCompany, binding_viewConnections, binding_viewCurrentLocation,
          binding_viewHeaderICanHelp, binding_viewHeaderLanguages, binding_viewHeaderOtherInformation,
          binding_viewHeaderPlaces, binding_viewHoroscope, binding_viewICanHelp, binding_viewISpeak,
          binding_viewImLearning, binding_viewInterests, binding_viewInterestsAdvanced,
          binding_viewMemberId, binding_viewMemberSince, binding_viewMoments, binding_viewNationality,
          binding_viewOccupation, binding_viewProfilePhoto, binding_viewSchool, binding_viewState,
          binding_viewUsername, binding_viewVerified);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // the numeric id into its full package:type/entry name, so a missing btnEdit is reported by
    // that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
