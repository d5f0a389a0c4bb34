/*
 * Builds a typed holder for the views of the fragment_settings_trustandconfirmation layout.
 * inflate creates the tree and hands the root to bind. bind looks up the back button, the header
 * and six included sections, and wraps each section in its own binding class: key-value, button,
 * three trust items and a trust level. The constructor runs only when every lookup has succeeded.
 * Otherwise bind throws an error naming the missing id, so a returned object is always complete.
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

public final class FragmentSettingsTrustandconfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * This section uses the key-value binding, while the document, email and phone rows share the
   * trust-item binding.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewAboutTrust;

  @NonNull
  public final LayoutSettingsBtnBinding viewAboutVerify;

  @NonNull
  public final LayoutSettingsItemTrustBinding viewDocument;

  @NonNull
  public final LayoutSettingsItemTrustBinding viewEmail;

  @NonNull
  public final LayoutSettingsItemTrustBinding viewPhone;

  @NonNull
  public final LayoutSettingsTrustlevelBinding viewTrustLevel;

  /**
   * Called only from bind, once each view has been found and each included section wrapped.
   */
  private FragmentSettingsTrustandconfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsKeyValueBinding viewAboutTrust,
      @NonNull LayoutSettingsBtnBinding viewAboutVerify,
      @NonNull LayoutSettingsItemTrustBinding viewDocument,
      @NonNull LayoutSettingsItemTrustBinding viewEmail,
      @NonNull LayoutSettingsItemTrustBinding viewPhone,
      @NonNull LayoutSettingsTrustlevelBinding viewTrustLevel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAboutTrust = viewAboutTrust;
    this.viewAboutVerify = viewAboutVerify;
    this.viewDocument = viewDocument;
    this.viewEmail = viewEmail;
    this.viewPhone = viewPhone;
    this.viewTrustLevel = viewTrustLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTrustandconfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTrustandconfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps parent-derived layout params and avoids adding
    // the view twice.
    View root = inflater.inflate(R.layout.fragment_settings_trustandconfirmation, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first null result. With viewEmail missing, for example, id still holds
   * R.id.viewEmail at the break, and viewPhone and viewTrustLevel are never looked up.
   */
  @NonNull
  public static FragmentSettingsTrustandconfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewAboutTrust;
      View viewAboutTrust = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutTrust == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewAboutTrust = LayoutSettingsKeyValueBinding.bind(viewAboutTrust);

      id = R.id.viewAboutVerify;
      View viewAboutVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutVerify == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewAboutVerify = LayoutSettingsBtnBinding.bind(viewAboutVerify);

      id = R.id.viewDocument;
      View viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }
      LayoutSettingsItemTrustBinding binding_viewDocument = LayoutSettingsItemTrustBinding.bind(viewDocument);

      id = R.id.viewEmail;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }
      LayoutSettingsItemTrustBinding binding_viewEmail = LayoutSettingsItemTrustBinding.bind(viewEmail);

      id = R.id.viewPhone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }
      LayoutSettingsItemTrustBinding binding_viewPhone = LayoutSettingsItemTrustBinding.bind(viewPhone);

      id = R.id.viewTrustLevel;
      View viewTrustLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewTrustLevel == null) {
        break missingId;
      }
      LayoutSettingsTrustlevelBinding binding_viewTrustLevel = LayoutSettingsTrustlevelBinding.bind(viewTrustLevel);

      // Casting to LinearLayout needs that type at the top of the layout, otherwise
      // ClassCastException is thrown here.
      return new FragmentSettingsTrustandconfirmationBinding((LinearLayout) rootView, btnBack,
          pnlHeader, binding_viewAboutTrust, binding_viewAboutVerify, binding_viewDocument,
          binding_viewEmail, binding_viewPhone, binding_viewTrustLevel);
    }
    // Only reached by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
