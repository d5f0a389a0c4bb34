/*
 * Binds the settings trash screen, rooted in a LinearLayout, to a back button, a header panel and
 * four included settings rows. bind looks up six ids in order. For each row it finds the row's
 * root view and wraps it in that row's own binding type, so the rows' inner views are reached
 * through those nested bindings rather than through fields here. The first id not found ends the
 * lookup with a NullPointerException naming it.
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

public final class FragmentSettingTrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * viewLowTS, viewNewUser and viewSafeRules share one binding type, each built by
   * LayoutSettingsItemBinding.bind on the view found at its own id; viewUsersFrom uses the
   * key-value type instead.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewLowTS;

  @NonNull
  public final LayoutSettingsItemBinding viewNewUser;

  @NonNull
  public final LayoutSettingsItemBinding viewSafeRules;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewUsersFrom;

  private FragmentSettingTrashBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader, @NonNull LayoutSettingsItemBinding viewLowTS,
      @NonNull LayoutSettingsItemBinding viewNewUser,
      @NonNull LayoutSettingsItemBinding viewSafeRules,
      @NonNull LayoutSettingsKeyValueBinding viewUsersFrom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewLowTS = viewLowTS;
    this.viewNewUser = viewNewUser;
    this.viewSafeRules = viewSafeRules;
    this.viewUsersFrom = viewUsersFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added by hand below, and attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTrashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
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

      id = R.id.viewLowTS;
      // Found as a plain View because only the included row's binding is kept as a field.
      View viewLowTS = ViewBindings.findChildViewById(rootView, id);
      if (viewLowTS == null) {
        break missingId;
      }
      // The row binding is built right after its view is found and before the next id is checked,
      // so rows are bound in lookup order.
      LayoutSettingsItemBinding viewLowTSBinding = LayoutSettingsItemBinding.bind(viewLowTS);

      id = R.id.viewNewUser;
      View viewNewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewNewUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding viewNewUserBinding = LayoutSettingsItemBinding.bind(viewNewUser);

      id = R.id.viewSafeRules;
      View viewSafeRules = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeRules == null) {
        break missingId;
      }
      LayoutSettingsItemBinding viewSafeRulesBinding = LayoutSettingsItemBinding.bind(viewSafeRules);

      id = R.id.viewUsersFrom;
      View viewUsersFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersFrom == null) {
        break missingId;
      }
      // The last row uses the key-value binding, unlike the three item rows before it.
      LayoutSettingsKeyValueBinding viewUsersFromBinding = LayoutSettingsKeyValueBinding.bind(viewUsersFrom);

      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentSettingTrashBinding((LinearLayout) rootView, btnBack, pnlHeader,
          viewLowTSBinding, viewNewUserBinding, viewSafeRulesBinding, viewUsersFromBinding);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
