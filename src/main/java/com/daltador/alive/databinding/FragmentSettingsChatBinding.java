/*
 * Builds a typed holder for the views of the fragment_settings_chat layout. The inflate overloads
 * create the view tree and pass its root to bind. bind finds each required child by id, wraps each
 * included row in that row's own binding class, and only then calls the private constructor. A
 * finished object holds the root, a back button, a header panel and thirteen nested row bindings,
 * all final and set once. bind either returns a complete object or throws an error naming the
 * first id it could not find, so callers never get a partly filled binding.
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

public final class FragmentSettingsChatBinding implements ViewBinding {
  /**
   * The same view that bind received, stored after the cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Holds the row's binding rather than the raw row view, so the row's inner children are reached
   * through this object.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewAllNewChats;

  @NonNull
  public final LayoutSettingsItemBinding viewArchivedIgnored;

  @NonNull
  public final LayoutSettingsItemBinding viewFluentLanguageNotExist;

  /**
   * The gender row uses its own binding type, unlike the generic item rows around it.
   */
  @NonNull
  public final LayoutSettingsGenderBinding viewGender;

  @NonNull
  public final LayoutSettingsItemBinding viewGoodTS;

  @NonNull
  public final LayoutSettingsItemBinding viewInterests;

  @NonNull
  public final LayoutSettingsItemBinding viewLowTS;

  @NonNull
  public final LayoutSettingsItemBinding viewNewUser;

  @NonNull
  public final LayoutSettingsItemBinding viewNoLanguageMatch;

  @NonNull
  public final LayoutSettingsItemBinding viewSafeRules;

  @NonNull
  public final LayoutSettingsItemBinding viewUnverifiedUser;

  /**
   * The age and origin rows use the key-value row binding instead of the item binding.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewUsersAged;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewUsersFrom;

  /**
   * Private, so an instance only comes from bind, and only after each lookup there has passed its
   * null check.
   */
  private FragmentSettingsChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader, @NonNull LayoutSettingsItemBinding viewAllNewChats,
      @NonNull LayoutSettingsItemBinding viewArchivedIgnored,
      @NonNull LayoutSettingsItemBinding viewFluentLanguageNotExist,
      @NonNull LayoutSettingsGenderBinding viewGender, @NonNull LayoutSettingsItemBinding viewGoodTS,
      @NonNull LayoutSettingsItemBinding viewInterests, @NonNull LayoutSettingsItemBinding viewLowTS,
      @NonNull LayoutSettingsItemBinding viewNewUser,
      @NonNull LayoutSettingsItemBinding viewNoLanguageMatch,
      @NonNull LayoutSettingsItemBinding viewSafeRules,
      @NonNull LayoutSettingsItemBinding viewUnverifiedUser,
      @NonNull LayoutSettingsKeyValueBinding viewUsersAged,
      @NonNull LayoutSettingsKeyValueBinding viewUsersFrom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAllNewChats = viewAllNewChats;
    this.viewArchivedIgnored = viewArchivedIgnored;
    this.viewFluentLanguageNotExist = viewFluentLanguageNotExist;
    this.viewGender = viewGender;
    this.viewGoodTS = viewGoodTS;
    this.viewInterests = viewInterests;
    this.viewLowTS = viewLowTS;
    this.viewNewUser = viewNewUser;
    this.viewNoLanguageMatch = viewNoLanguageMatch;
    this.viewSafeRules = viewSafeRules;
    this.viewUnverifiedUser = viewUnverifiedUser;
    this.viewUsersAged = viewUsersAged;
    this.viewUsersFrom = viewUsersFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. A given parent then only supplies
    // layout params, and the view is added once, not twice.
    View root = inflater.inflate(R.layout.fragment_settings_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order: btnBack, pnlHeader, then the rows in alphabetical order of id
   * name. The first null result stops the search, and later ids are never checked. For example, if
   * btnBack and pnlHeader are found but viewAllNewChats is missing, id still holds
   * R.id.viewAllNewChats when the break runs, so the error names that id.
   */
  @NonNull
  public static FragmentSettingsChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView and returns null when no child has the id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewAllNewChats;
      View viewAllNewChats = ViewBindings.findChildViewById(rootView, id);
      if (viewAllNewChats == null) {
        break missingId;
      }
      // The row's root view becomes the nested binding's root; only the binding is kept for the
      // result.
      LayoutSettingsItemBinding binding_viewAllNewChats = LayoutSettingsItemBinding.bind(viewAllNewChats);

      id = R.id.viewArchivedIgnored;
      View viewArchivedIgnored = ViewBindings.findChildViewById(rootView, id);
      if (viewArchivedIgnored == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewArchivedIgnored = LayoutSettingsItemBinding.bind(viewArchivedIgnored);

      id = R.id.viewFluentLanguageNotExist;
      View viewFluentLanguageNotExist = ViewBindings.findChildViewById(rootView, id);
      if (viewFluentLanguageNotExist == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewFluentLanguageNotExist = LayoutSettingsItemBinding.bind(viewFluentLanguageNotExist);

      id = R.id.viewGender;
      View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }
      LayoutSettingsGenderBinding binding_viewGender = LayoutSettingsGenderBinding.bind(viewGender);

      id = R.id.viewGoodTS;
      View viewGoodTS = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodTS == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewGoodTS = LayoutSettingsItemBinding.bind(viewGoodTS);

      id = R.id.viewInterests;
      View viewInterests = ViewBindings.findChildViewById(rootView, id);
      if (viewInterests == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewInterests = LayoutSettingsItemBinding.bind(viewInterests);

      id = R.id.viewLowTS;
      View viewLowTS = ViewBindings.findChildViewById(rootView, id);
      if (viewLowTS == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewLowTS = LayoutSettingsItemBinding.bind(viewLowTS);

      id = R.id.viewNewUser;
      View viewNewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewNewUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNewUser = LayoutSettingsItemBinding.bind(viewNewUser);

      id = R.id.viewNoLanguageMatch;
      View viewNoLanguageMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewNoLanguageMatch == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNoLanguageMatch = LayoutSettingsItemBinding.bind(viewNoLanguageMatch);

      id = R.id.viewSafeRules;
      View viewSafeRules = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeRules == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewSafeRules = LayoutSettingsItemBinding.bind(viewSafeRules);

      id = R.id.viewUnverifiedUser;
      View viewUnverifiedUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUnverifiedUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewUnverifiedUser = LayoutSettingsItemBinding.bind(viewUnverifiedUser);

      id = R.id.viewUsersAged;
      View viewUsersAged = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersAged == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewUsersAged = LayoutSettingsKeyValueBinding.bind(viewUsersAged);

      id = R.id.viewUsersFrom;
      View viewUsersFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersFrom == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewUsersFrom = LayoutSettingsKeyValueBinding.bind(viewUsersFrom);

      // The cast needs the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException, after every child was found.
      return new FragmentSettingsChatBinding((LinearLayout) rootView, btnBack, pnlHeader,
          binding_viewAllNewChats, binding_viewArchivedIgnored, binding_viewFluentLanguageNotExist,
          binding_viewGender, binding_viewGoodTS, binding_viewInterests, binding_viewLowTS,
          binding_viewNewUser, binding_viewNoLanguageMatch, binding_viewSafeRules,
          binding_viewUnverifiedUser, binding_viewUsersAged, binding_viewUsersFrom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, viewGender were absent, the message would end with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
