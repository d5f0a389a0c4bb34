/*
 * Binds the fragment_aboutsettings layout, combining plain views with nested bindings for included
 * rows. bind first resolves the back button, the red-dot image and the header by ID. For each
 * included row it then finds the row's root as a plain View and passes it to the matching row
 * binding's bind. The order of the lookups decides which missing view is reported, because the
 * first one that fails stops the walk. A built instance holds three direct views and eight row
 * bindings, each built by its own class's bind.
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

public final class FragmentAboutsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivVersionRedDot;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * One row binding class serves several rows: viewConnectServer, viewStartFlags and viewVersion
   * all use LayoutSettingsKeyValueBinding, each bound to a different included root, so their
   * children are distinct view objects.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewConnectServer;

  @NonNull
  public final LayoutSettingsItemBinding viewLicenseAgreement;

  @NonNull
  public final LayoutSettingsItemBinding viewNeedHelp;

  @NonNull
  public final LayoutSettingsItemBinding viewPrivacyPolicy;

  @NonNull
  public final LayoutSettingsBtnBinding viewRateIt;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewStartFlags;

  @NonNull
  public final LayoutSettingsItemBinding viewTermsOfUse;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewVersion;

  private FragmentAboutsettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivVersionRedDot, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsKeyValueBinding viewConnectServer,
      @NonNull LayoutSettingsItemBinding viewLicenseAgreement,
      @NonNull LayoutSettingsItemBinding viewNeedHelp,
      @NonNull LayoutSettingsItemBinding viewPrivacyPolicy, @NonNull LayoutSettingsBtnBinding viewRateIt,
      @NonNull LayoutSettingsKeyValueBinding viewStartFlags,
      @NonNull LayoutSettingsItemBinding viewTermsOfUse,
      @NonNull LayoutSettingsKeyValueBinding viewVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivVersionRedDot = ivVersionRedDot;
    this.pnlHeader = pnlHeader;
    this.viewConnectServer = viewConnectServer;
    this.viewLicenseAgreement = viewLicenseAgreement;
    this.viewNeedHelp = viewNeedHelp;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewRateIt = viewRateIt;
    this.viewStartFlags = viewStartFlags;
    this.viewTermsOfUse = viewTermsOfUse;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so that bind always receives the inflated root, whose
    // children the lookups search.
    View root = inflater.inflate(R.layout.fragment_aboutsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutsettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The label names the block that every failed lookup jumps out of; the local String missingId
    // below is a separate variable with the same name.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivVersionRedDot;
      ImageView ivVersionRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionRedDot == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewConnectServer;
      // Included rows are fetched as plain View because only their root is needed here; the typed
      // children come from the nested bind call.
      View viewConnectServer = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectServer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported under
      // this file's ID; anything the nested bind throws for the row's own children propagates out
      // of this method unchanged.
      LayoutSettingsKeyValueBinding binding_viewConnectServer = LayoutSettingsKeyValueBinding.bind(viewConnectServer);

      id = R.id.viewLicenseAgreement;
      View viewLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewLicenseAgreement == null) {
        break missingId;
      }
      // viewLicenseAgreement, viewNeedHelp, viewPrivacyPolicy and viewTermsOfUse each get a
      // separate LayoutSettingsItemBinding instance from this same pattern.
      LayoutSettingsItemBinding binding_viewLicenseAgreement = LayoutSettingsItemBinding.bind(viewLicenseAgreement);

      id = R.id.viewNeedHelp;
      View viewNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedHelp == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNeedHelp = LayoutSettingsItemBinding.bind(viewNeedHelp);

      id = R.id.viewPrivacyPolicy;
      View viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewPrivacyPolicy = LayoutSettingsItemBinding.bind(viewPrivacyPolicy);

      id = R.id.viewRateIt;
      View viewRateIt = ViewBindings.findChildViewById(rootView, id);
      if (viewRateIt == null) {
        break missingId;
      }
      // viewRateIt is the only row bound with LayoutSettingsBtnBinding.
      LayoutSettingsBtnBinding binding_viewRateIt = LayoutSettingsBtnBinding.bind(viewRateIt);

      id = R.id.viewStartFlags;
      View viewStartFlags = ViewBindings.findChildViewById(rootView, id);
      if (viewStartFlags == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewStartFlags = LayoutSettingsKeyValueBinding.bind(viewStartFlags);

      id = R.id.viewTermsOfUse;
      View viewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsOfUse == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewTermsOfUse = LayoutSettingsItemBinding.bind(viewTermsOfUse);

      id = R.id.viewVersion;
      View viewVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewVersion == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewVersion = LayoutSettingsKeyValueBinding.bind(viewVersion);

      // Constructor arguments follow the field order. The nested bindings are stored rather than
      // the raw included views, and the root is cast to LinearLayout.
      return new FragmentAboutsettingsBinding((LinearLayout) rootView, btnBack, ivVersionRedDot,
          pnlHeader, binding_viewConnectServer, binding_viewLicenseAgreement, binding_viewNeedHelp,
          binding_viewPrivacyPolicy, binding_viewRateIt, binding_viewStartFlags,
          binding_viewTermsOfUse, binding_viewVersion);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
