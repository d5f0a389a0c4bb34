/*
 * Binds the fragment_changepasswordsettings layout, whose four settings rows are included layouts
 * with their own binding classes. bind finds the back button and header directly. For each row,
 * bind finds its root by id, passes that view to the row's binding class and stores the resulting
 * nested binding instead of a View. Three rows share LayoutSettingsKeyValueBinding, so they are
 * told apart only by the id each was found under and by constructor argument order.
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

public final class FragmentChangepasswordsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * A nested binding rather than a View; the row's inner views are reached through its fields.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewAbout;

  @NonNull
  public final LayoutSettingsBtnBinding viewSave;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewTypeNewPassword;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewTypeOldPassword;

  /**
   * The three LayoutSettingsKeyValueBinding parameters are interchangeable by type, so only their
   * position decides which field each one fills.
   */
  private FragmentChangepasswordsettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsKeyValueBinding viewAbout,
      @NonNull LayoutSettingsBtnBinding viewSave,
      @NonNull LayoutSettingsKeyValueBinding viewTypeNewPassword,
      @NonNull LayoutSettingsKeyValueBinding viewTypeOldPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAbout = viewAbout;
    this.viewSave = viewSave;
    this.viewTypeNewPassword = viewTypeNewPassword;
    this.viewTypeOldPassword = viewTypeOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangepasswordsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangepasswordsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_changepasswordsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangepasswordsettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      id = R.id.viewAbout;
      // Looked up as a plain View because only the nested binding needs a concrete type; the null
      // check comes first, so the nested bind never receives null.
      View viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next id is searched, so any exception it throws
      // is raised before later rows are checked.
      LayoutSettingsKeyValueBinding binding_viewAbout = LayoutSettingsKeyValueBinding.bind(viewAbout);

      id = R.id.viewSave;
      View viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewSave = LayoutSettingsBtnBinding.bind(viewSave);

      id = R.id.viewTypeNewPassword;
      View viewTypeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeNewPassword == null) {
        break missingId;
      }
      // New and old password rows use the same binding type; only their ids separate them.
      LayoutSettingsKeyValueBinding binding_viewTypeNewPassword = LayoutSettingsKeyValueBinding.bind(viewTypeNewPassword);

      id = R.id.viewTypeOldPassword;
      View viewTypeOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOldPassword == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewTypeOldPassword = LayoutSettingsKeyValueBinding.bind(viewTypeOldPassword);

      // The argument order must match the constructor's parameters; viewTypeNewPassword comes
      // before viewTypeOldPassword in both.
      return new FragmentChangepasswordsettingsBinding((LinearLayout) rootView, btnBack, pnlHeader,
          binding_viewAbout, binding_viewSave, binding_viewTypeNewPassword,
          binding_viewTypeOldPassword);
    }
    // Reached only through a break, with id naming the first missing row or view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
