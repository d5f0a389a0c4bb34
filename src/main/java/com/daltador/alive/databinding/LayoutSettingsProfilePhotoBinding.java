/*
 * Binds a RelativeLayout-rooted profile photo section: a background image, an edit button and the
 * panels for the photo items. pnlProfilePhoto is the root itself, so bind takes it from rootView,
 * while the other four children are found by id. inflate inflates the layout detached and then
 * calls bind, so both ways of getting an instance run the same checks.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnEditBackground;

  @NonNull
  public final ImageView imgBackground;

  /**
   * Alias of rootView; getRoot() returns this very object.
   */
  @NonNull
  public final RelativeLayout pnlProfilePhoto;

  @NonNull
  public final LinearLayout pnlProfilePhotoItems;

  /**
   * Typed as RelativeLayout in bind; a view of a different class under this id raises a
   * ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout pnlRootProfilePhotoItems;

  private LayoutSettingsProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnEditBackground, @NonNull ImageView imgBackground,
      @NonNull RelativeLayout pnlProfilePhoto, @NonNull LinearLayout pnlProfilePhotoItems,
      @NonNull RelativeLayout pnlRootProfilePhotoItems) {
    this.rootView = rootView;
    this.btnEditBackground = btnEditBackground;
    this.imgBackground = imgBackground;
    this.pnlProfilePhoto = pnlProfilePhoto;
    this.pnlProfilePhotoItems = pnlProfilePhotoItems;
    this.pnlRootProfilePhotoItems = pnlRootProfilePhotoItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the return value is the inflated
    // root; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_settings_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsProfilePhotoBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btnEditBackground;
      ImageView btnEditBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBackground == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Assigned without touching id, so if a later lookup fails the message still names that
      // later view, not the root.
      RelativeLayout pnlProfilePhoto = (RelativeLayout) rootView;

      id = R.id.pnlProfilePhotoItems;
      LinearLayout pnlProfilePhotoItems = ViewBindings.findChildViewById(rootView, id);
      if (pnlProfilePhotoItems == null) {
        break missingId;
      }

      id = R.id.pnlRootProfilePhotoItems;
      RelativeLayout pnlRootProfilePhotoItems = ViewBindings.findChildViewById(rootView, id);
      if (pnlRootProfilePhotoItems == null) {
        break missingId;
      }

      return new LayoutSettingsProfilePhotoBinding((RelativeLayout) rootView, btnEditBackground,
          imgBackground, pnlProfilePhoto, pnlProfilePhotoItems, pnlRootProfilePhotoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnEditBackground is absent, the block is left at the first check and the
    // error names btnEditBackground; imgBackground is then never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
