/*
 * Builds a typed holder for the views of the fragment_settingsadvancedoptions layout. inflate
 * creates the view tree, and bind finds the back button, the header and eight included sections by
 * id. It wraps each section in its binding class: button rows, item rows, or a header. A new
 * object is built only when every view is present. Otherwise bind throws an error that names the
 * first missing id, so holders of this object can use every field without null checks.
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

public final class FragmentSettingsadvancedoptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * The cache-clearing and log-sending sections use the button binding; the other rows use the
   * item binding.
   */
  @NonNull
  public final LayoutSettingsBtnBinding viewClearCache;

  @NonNull
  public final LayoutSettingsItemBinding viewEnergySaveMode;

  @NonNull
  public final LayoutSettingsItemBinding viewFiles;

  @NonNull
  public final LayoutSettingsItemBinding viewGlobalRequests;

  /**
   * The only section here wrapped in the header binding, not in a settings row binding.
   */
  @NonNull
  public final LayoutHeaderBinding viewHeaderCache;

  @NonNull
  public final LayoutSettingsItemBinding viewRequests;

  @NonNull
  public final LayoutSettingsBtnBinding viewSendLogs;

  @NonNull
  public final LayoutSettingsItemBinding viewStickersSuggestion;

  /**
   * Reached only from bind, after all ten lookups have found their views.
   */
  private FragmentSettingsadvancedoptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsBtnBinding viewClearCache,
      @NonNull LayoutSettingsItemBinding viewEnergySaveMode,
      @NonNull LayoutSettingsItemBinding viewFiles,
      @NonNull LayoutSettingsItemBinding viewGlobalRequests,
      @NonNull LayoutHeaderBinding viewHeaderCache,
      @NonNull LayoutSettingsItemBinding viewRequests,
      @NonNull LayoutSettingsBtnBinding viewSendLogs,
      @NonNull LayoutSettingsItemBinding viewStickersSuggestion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewClearCache = viewClearCache;
    this.viewEnergySaveMode = viewEnergySaveMode;
    this.viewFiles = viewFiles;
    this.viewGlobalRequests = viewGlobalRequests;
    this.viewHeaderCache = viewHeaderCache;
    this.viewRequests = viewRequests;
    this.viewSendLogs = viewSendLogs;
    this.viewStickersSuggestion = viewStickersSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsadvancedoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root gets no parent layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsadvancedoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately; attaching happens below so the view is added to the parent
    // once.
    View root = inflater.inflate(R.layout.fragment_settingsadvancedoptions, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical order of id name, so when several views are missing, the error
   * names the alphabetically first of them. For example, if both viewFiles and viewSendLogs are
   * absent, the search stops at viewFiles, and viewSendLogs is never checked.
   */
  @NonNull
  public static FragmentSettingsadvancedoptionsBinding bind(@NonNull View rootView) {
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

      id = R.id.viewClearCache;
      View viewClearCache = ViewBindings.findChildViewById(rootView, id);
      if (viewClearCache == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewClearCache = LayoutSettingsBtnBinding.bind(viewClearCache);

      id = R.id.viewEnergySaveMode;
      View viewEnergySaveMode = ViewBindings.findChildViewById(rootView, id);
      if (viewEnergySaveMode == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewEnergySaveMode = LayoutSettingsItemBinding.bind(viewEnergySaveMode);

      id = R.id.viewFiles;
      View viewFiles = ViewBindings.findChildViewById(rootView, id);
      if (viewFiles == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewFiles = LayoutSettingsItemBinding.bind(viewFiles);

      id = R.id.viewGlobalRequests;
      View viewGlobalRequests = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobalRequests == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewGlobalRequests = LayoutSettingsItemBinding.bind(viewGlobalRequests);

      id = R.id.viewHeaderCache;
      View viewHeaderCache = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderCache == null) {
        break missingId;
      }
      // The found view becomes the header binding's root; only the binding is kept.
      LayoutHeaderBinding binding_viewHeaderCache = LayoutHeaderBinding.bind(viewHeaderCache);

      id = R.id.viewRequests;
      View viewRequests = ViewBindings.findChildViewById(rootView, id);
      if (viewRequests == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewRequests = LayoutSettingsItemBinding.bind(viewRequests);

      id = R.id.viewSendLogs;
      View viewSendLogs = ViewBindings.findChildViewById(rootView, id);
      if (viewSendLogs == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewSendLogs = LayoutSettingsBtnBinding.bind(viewSendLogs);

      id = R.id.viewStickersSuggestion;
      View viewStickersSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewStickersSuggestion == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewStickersSuggestion = LayoutSettingsItemBinding.bind(viewStickersSuggestion);

      // Needs a LinearLayout at the top of the layout, or this cast throws ClassCastException.
      return new FragmentSettingsadvancedoptionsBinding((LinearLayout) rootView, btnBack, pnlHeader,
          binding_viewClearCache, binding_viewEnergySaveMode, binding_viewFiles,
          binding_viewGlobalRequests, binding_viewHeaderCache, binding_viewRequests,
          binding_viewSendLogs, binding_viewStickersSuggestion);
    }
    // Converts the id held at the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
