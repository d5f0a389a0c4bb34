/*
 * Binds the fragment_personal_setting layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up seventeen child ids under that root, then either
 * builds the binding or throws, naming the first id it could not find. The constructor is private,
 * so every instance comes from bind, and every public field holds a view found in the same tree
 * whose RelativeLayout root getRoot returns. The fields are final and are set once, so the binding
 * never looks the tree up again after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Each reference is fixed when the binding is built, so it keeps pointing at the original view
 * objects even if the tree is later changed.
 */
public final class FragmentPersonalSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout centerbg;

  @NonNull
  public final FrameLayout centerbg1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * This field and the ten SubItemMenu fields after it are each bound by their own id, so each
   * refers to a distinct lookup even though they share a type.
   */
  @NonNull
  public final SubItemMenu simBlock;

  @NonNull
  public final SubItemMenu simChangePassword;

  @NonNull
  public final SubItemMenu simClearCache;

  @NonNull
  public final SubItemMenu simDeleteAccount;

  @NonNull
  public final SubItemMenu simEmail;

  @NonNull
  public final SubItemMenu simLanguage;

  @NonNull
  public final SubItemMenu simNotification;

  @NonNull
  public final SubItemMenu simPrivacy;

  @NonNull
  public final SubItemMenu simTeen;

  @NonNull
  public final SubItemMenu simTrashSetting;

  @NonNull
  public final SubItemMenu simVoiceAndVideo;

  @NonNull
  public final ControlTextView tvLogout;

  /**
   * The argument order must match the call at the end of bind, because the SubItemMenu parameters
   * all share a type. Swapping two of them would still compile but would wire the wrong view to a
   * field.
   */
  private FragmentPersonalSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout centerbg,
      @NonNull FrameLayout centerbg1, @NonNull ImageView ivBack, @NonNull FrameLayout pnlHeader,
      @NonNull SubItemMenu simBlock, @NonNull SubItemMenu simChangePassword,
      @NonNull SubItemMenu simClearCache, @NonNull SubItemMenu simDeleteAccount,
      @NonNull SubItemMenu simEmail, @NonNull SubItemMenu simLanguage,
      @NonNull SubItemMenu simNotification, @NonNull SubItemMenu simPrivacy,
      @NonNull SubItemMenu simTeen, @NonNull SubItemMenu simTrashSetting,
      @NonNull SubItemMenu simVoiceAndVideo, @NonNull ControlTextView tvLogout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.centerbg = centerbg;
    this.centerbg1 = centerbg1;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.simBlock = simBlock;
    this.simChangePassword = simChangePassword;
    this.simClearCache = simClearCache;
    this.simDeleteAccount = simDeleteAccount;
    this.simEmail = simEmail;
    this.simLanguage = simLanguage;
    this.simNotification = simNotification;
    this.simPrivacy = simPrivacy;
    this.simTeen = simTeen;
    this.simTrashSetting = simTrashSetting;
    this.simVoiceAndVideo = simVoiceAndVideo;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // the root from it without adding the root. Attaching is done separately on the next lines,
    // and attachToParent being true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required id is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup its id is stored in id, so a break leaves id equal to the failing lookup.
    // Because the checks run in field order, if both simEmail and tvLogout are absent, simEmail is
    // the one reported.
    missingId: {
      id = R.id.appbar;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails at this assignment with ClassCastException rather than returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.centerbg;
      LinearLayout centerbg = ViewBindings.findChildViewById(rootView, id);
      if (centerbg == null) {
        break missingId;
      }

      id = R.id.centerbg1;
      FrameLayout centerbg1 = ViewBindings.findChildViewById(rootView, id);
      if (centerbg1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.simBlock;
      SubItemMenu simBlock = ViewBindings.findChildViewById(rootView, id);
      if (simBlock == null) {
        break missingId;
      }

      id = R.id.simChangePassword;
      SubItemMenu simChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (simChangePassword == null) {
        break missingId;
      }

      id = R.id.simClearCache;
      SubItemMenu simClearCache = ViewBindings.findChildViewById(rootView, id);
      if (simClearCache == null) {
        break missingId;
      }

      id = R.id.simDeleteAccount;
      SubItemMenu simDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (simDeleteAccount == null) {
        break missingId;
      }

      id = R.id.simEmail;
      SubItemMenu simEmail = ViewBindings.findChildViewById(rootView, id);
      if (simEmail == null) {
        break missingId;
      }

      id = R.id.simLanguage;
      SubItemMenu simLanguage = ViewBindings.findChildViewById(rootView, id);
      if (simLanguage == null) {
        break missingId;
      }

      id = R.id.simNotification;
      SubItemMenu simNotification = ViewBindings.findChildViewById(rootView, id);
      if (simNotification == null) {
        break missingId;
      }

      id = R.id.simPrivacy;
      SubItemMenu simPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (simPrivacy == null) {
        break missingId;
      }

      id = R.id.simTeen;
      SubItemMenu simTeen = ViewBindings.findChildViewById(rootView, id);
      if (simTeen == null) {
        break missingId;
      }

      id = R.id.simTrashSetting;
      SubItemMenu simTrashSetting = ViewBindings.findChildViewById(rootView, id);
      if (simTrashSetting == null) {
        break missingId;
      }

      id = R.id.simVoiceAndVideo;
      SubItemMenu simVoiceAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (simVoiceAndVideo == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      // Last of the seventeen checks; getting past it means every field argument below is
      // non-null.
      ControlTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-RelativeLayout root still
      // gets its ids checked first.
      return new FragmentPersonalSettingBinding((RelativeLayout) rootView, appbar, centerbg,
          centerbg1, ivBack, pnlHeader, simBlock, simChangePassword, simClearCache,
          simDeleteAccount, simEmail, simLanguage, simNotification, simPrivacy, simTeen,
          simTrashSetting, simVoiceAndVideo, tvLogout);
    }
    // Turns the stored numeric id into its full resource name, such as one ending in id/tvLogout,
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
