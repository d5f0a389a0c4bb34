/*
 * Binds the account management settings screen, rooted in a LinearLayout, to a back button, a
 * header panel and eight included settings rows. Each inflate overload reads the layout and passes
 * its root to bind. bind checks ten ids in a fixed order and wraps each row's found view in one of
 * four row binding types: key-value, item, button or trust level. A row's inner views are reached
 * through its nested binding. The first id not found stops the lookup and is reported by name in a
 * NullPointerException.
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

public final class FragmentSettingsAccountmanagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Three rows use the key-value type (viewAbout, viewAccountId, viewNickName) and three the item
   * type, while viewDeleteAccount and viewTrustLevel each have a type of their own.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewAbout;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewAccountId;

  @NonNull
  public final LayoutSettingsItemBinding viewChangePasswordNew;

  @NonNull
  public final LayoutSettingsBtnBinding viewDeleteAccount;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewNickName;

  @NonNull
  public final LayoutSettingsItemBinding viewStarUser;

  @NonNull
  public final LayoutSettingsItemBinding viewTrustAndConfirmation;

  @NonNull
  public final LayoutSettingsTrustlevelBinding viewTrustLevel;

  /**
   * Private, so bind is the only way an instance is made; it only stores the references it is
   * handed.
   */
  private FragmentSettingsAccountmanagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsKeyValueBinding viewAbout,
      @NonNull LayoutSettingsKeyValueBinding viewAccountId,
      @NonNull LayoutSettingsItemBinding viewChangePasswordNew,
      @NonNull LayoutSettingsBtnBinding viewDeleteAccount,
      @NonNull LayoutSettingsKeyValueBinding viewNickName,
      @NonNull LayoutSettingsItemBinding viewStarUser,
      @NonNull LayoutSettingsItemBinding viewTrustAndConfirmation,
      @NonNull LayoutSettingsTrustlevelBinding viewTrustLevel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAbout = viewAbout;
    this.viewAccountId = viewAccountId;
    this.viewChangePasswordNew = viewChangePasswordNew;
    this.viewDeleteAccount = viewDeleteAccount;
    this.viewNickName = viewNickName;
    this.viewStarUser = viewStarUser;
    this.viewTrustAndConfirmation = viewTrustAndConfirmation;
    this.viewTrustLevel = viewTrustLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountmanagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountmanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent serves only for layout params; attaching happens by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_accountmanagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountmanagementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    // Lookup order matches the field order: btnBack, pnlHeader, then the eight rows. If
    // viewDeleteAccount is absent, for example, the four earlier rows are already bound, id is
    // R.id.viewDeleteAccount when the check breaks, and the later rows are never looked up.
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

      id = R.id.viewAbout;
      // Rows are found as plain Views, since only their nested bindings are kept as fields.
      View viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding viewAboutBinding = LayoutSettingsKeyValueBinding.bind(viewAbout);

      id = R.id.viewAccountId;
      View viewAccountId = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountId == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding viewAccountIdBinding = LayoutSettingsKeyValueBinding.bind(viewAccountId);

      id = R.id.viewChangePasswordNew;
      View viewChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePasswordNew == null) {
        break missingId;
      }
      LayoutSettingsItemBinding viewChangePasswordNewBinding = LayoutSettingsItemBinding.bind(viewChangePasswordNew);

      id = R.id.viewDeleteAccount;
      View viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteAccount == null) {
        break missingId;
      }
      // The button row gets LayoutSettingsBtnBinding, the only row here with that type.
      LayoutSettingsBtnBinding viewDeleteAccountBinding = LayoutSettingsBtnBinding.bind(viewDeleteAccount);

      id = R.id.viewNickName;
      View viewNickName = ViewBindings.findChildViewById(rootView, id);
      if (viewNickName == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding viewNickNameBinding = LayoutSettingsKeyValueBinding.bind(viewNickName);

      id = R.id.viewStarUser;
      View viewStarUser = ViewBindings.findChildViewById(rootView, id);
      if (viewStarUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding viewStarUserBinding = LayoutSettingsItemBinding.bind(viewStarUser);

      id = R.id.viewTrustAndConfirmation;
      View viewTrustAndConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (viewTrustAndConfirmation == null) {
        break missingId;
      }
      LayoutSettingsItemBinding viewTrustAndConfirmationBinding = LayoutSettingsItemBinding.bind(viewTrustAndConfirmation);

      id = R.id.viewTrustLevel;
      View viewTrustLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewTrustLevel == null) {
        break missingId;
      }
      // The trust level row is the last lookup, so every other id has already been found when it
      // runs.
      LayoutSettingsTrustlevelBinding viewTrustLevelBinding = LayoutSettingsTrustlevelBinding.bind(viewTrustLevel);

      // The cast needs a LinearLayout root and throws ClassCastException for any other root type.
      return new FragmentSettingsAccountmanagementBinding((LinearLayout) rootView, btnBack,
          pnlHeader, viewAboutBinding, viewAccountIdBinding, viewChangePasswordNewBinding,
          viewDeleteAccountBinding, viewNickNameBinding, viewStarUserBinding,
          viewTrustAndConfirmationBinding, viewTrustLevelBinding);
    }
    // Resolves the failed id to its resource name for the message; only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
