/*
 * Wraps the inflated profile-details layout in one object that holds a typed reference to each of
 * its required views, so callers reach views through fields instead of repeated id lookups. Either
 * inflate method inflates R.layout.fragment_profile_details, optionally adds it to a parent, and
 * hands the root to bind. bind is the single place where views are located and the private
 * constructor is reached. It checks each id in a fixed order and stops at the first one that is
 * absent, reporting it by resource name, so an instance exists only when every listed view was
 * found. Included sub-layouts are exposed as their own binding objects rather than as bare views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Holds only final references, so after construction a field always points at the view found when
 * bind ran. Any change to what is shown happens through those views themselves.
 */
public final class FragmentProfileDetailsBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind passes the same object for pnlRoot, so both
   * fields name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain child views follow, each located by its own id somewhere below the root. A wrong widget
   * type under one of these ids fails with a ClassCastException when bind assigns it, not with the
   * missing-id error.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final RelativeLayout pnlActions;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Not a separate view: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout pnlRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scroll;

  /**
   * Included sub-layouts are held as their own binding objects. bind builds each one from the
   * child view found under this id, so the views inside an included layout are reached through the
   * nested binding's fields.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewAboutYou;

  @NonNull
  public final LayoutProfileDetailsActionsBinding viewActions;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewActiveIn;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCity;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCompany;

  @NonNull
  public final LayoutSettingsBottomlistvaluesBinding viewConnections;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCurrentLocation;

  /**
   * The four header sections share one binding class, yet each field is bound from its own view
   * and id, so the instances are independent of one another.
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
   * viewISpeak and viewImLearning likewise share a binding class but wrap separate included views.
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
  public final LayoutSettingsKeyValueBinding viewLastActivity;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewLocalTime;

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

  @NonNull
  public final LayoutSettingsKeyPrevalueValueBinding viewUsername;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewVerified;

  /**
   * Private so that bind is the only way to obtain an instance; it just stores its arguments.
   * Their order must line up with the long argument list in bind, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentProfileDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnOpenMenu, @NonNull ImageView imgConfirmState,
      @NonNull RelativeLayout pnlActions, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlRoot, @NonNull ProgressBar progress, @NonNull ScrollView scroll,
      @NonNull LayoutSettingsKeyValueBinding viewAboutYou,
      @NonNull LayoutProfileDetailsActionsBinding viewActions,
      @NonNull LayoutSettingsKeyValueBinding viewActiveIn,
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
      @NonNull LayoutSettingsKeyValueBinding viewLastActivity,
      @NonNull LayoutSettingsKeyValueBinding viewLocalTime,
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
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenMenu = btnOpenMenu;
    this.imgConfirmState = imgConfirmState;
    this.pnlActions = pnlActions;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
    this.progress = progress;
    this.scroll = scroll;
    this.viewAboutYou = viewAboutYou;
    this.viewActions = viewActions;
    this.viewActiveIn = viewActiveIn;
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
    this.viewLastActivity = viewLastActivity;
    this.viewLocalTime = viewLocalTime;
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

  /**
   * Satisfies ViewBinding by returning the layout's top view, with the type narrowed to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout parameters from a parent and is
   * attached to nothing.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used during inflation to build the root's layout parameters. The
   * view is added to it only if attachToParent is true, and that case requires a non-null parent
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here, so bind always receives the layout's own root. With
    // attachToRoot true, LayoutInflater would instead return the parent, which is not the view
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Locates each required view under rootView and assembles the binding. Either every lookup
   * succeeds and an instance is returned, or a NullPointerException naming the first absent id is
   * thrown. The root must be a LinearLayout, since it is cast to one both for pnlRoot and for the
   * constructor.
   */
  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, which the error message below reports.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null; only a complete
    // pass reaches the return at the end. For example, if btnBack and btnOpenMenu are found but
    // imgConfirmState is not, id is left at R.id.imgConfirmState and later ids are never checked.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants, not the root itself, so it returns null
      // when no view below the root has this id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.pnlActions;
      RelativeLayout pnlActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, so it cannot trigger the missing-id
      // path. A root that is not a LinearLayout throws a ClassCastException here, before the
      // remaining ids are checked.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.viewAboutYou;
      // Included layouts are first found as plain views, with the same null check as the direct
      // children above.
      View viewAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutYou == null) {
        break missingId;
      }
      // Passing the found view, not the root, scopes the sub-layout's bind to this one included
      // view. This matters where one sub-layout type is used for several sections, as with the
      // key-value and header bindings.
      LayoutSettingsKeyValueBinding binding_viewAboutYou = LayoutSettingsKeyValueBinding.bind(viewAboutYou);

      id = R.id.viewActions;
      View viewActions = ViewBindings.findChildViewById(rootView, id);
      if (viewActions == null) {
        break missingId;
      }
      LayoutProfileDetailsActionsBinding binding_viewActions = LayoutProfileDetailsActionsBinding.bind(viewActions);

      id = R.id.viewActiveIn;
      View viewActiveIn = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveIn == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewActiveIn = LayoutSettingsKeyValueBinding.bind(viewActiveIn);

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

      id = R.id.viewLastActivity;
      View viewLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewLastActivity == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewLastActivity = LayoutSettingsKeyValueBinding.bind(viewLastActivity);

      id = R.id.viewLocalTime;
      View viewLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLocalTime == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewLocalTime = LayoutSettingsKeyValueBinding.bind(viewLocalTime);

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
      LayoutSettingsKeyPrevalueValueBinding binding_viewUsername = LayoutSettingsKeyPrevalueValueBinding.bind(viewUsername);

      // Last lookup; reaching the line after it means every required id was found.
      id = R.id.viewVerified;
      View viewVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewVerified == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewVerified = LayoutSettingsKeyValueBinding.bind(viewVerified);

      // The root is passed twice, once as rootView and once as pnlRoot, and each argument must sit
      // in the constructor's parameter order.
      return new FragmentProfileDetailsBinding((LinearLayout) rootView, btnBack, btnOpenMenu,
          imgConfirmState, pnlActions, pnlHeader, pnlRoot, progress, scroll, binding_viewAboutYou,
          binding_viewActions, binding_viewActiveIn, binding_viewCity, binding_viewCompany,
          binding_viewConnections, binding_viewCurrentLocation, binding_viewHeaderICanHelp,
          binding_viewHeaderLanguages, binding_viewHeaderOtherInformation, binding_viewHeaderPlaces,
          binding_viewHoroscope, binding_viewICanHelp, binding_viewISpeak, binding_viewImLearning,
          binding_viewInterests, binding_viewInterestsAdvanced, binding_viewLastActivity,
          binding_viewLocalTime, binding_viewMemberId, binding_viewMemberSince, binding_viewMoments,
          binding_viewNationality, binding_viewOccupation, binding_viewProfilePhoto,
          binding_viewSchool, binding_viewState, binding_viewUsername, binding_viewVerified);
    }
    // Only reached through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message identifies the view by its id name rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, matching the null that findChildViewById returned for
    // this id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
