/*
 * Binds a RelativeLayout-rooted profile picture layout holding a plain and a rounded image, two
 * further image views and a frame panel. imgPanel is the root itself, so bind assigns that field
 * straight from rootView instead of searching for it, while the five other children are looked up
 * by id in field order. Any missing child stops bind with a NullPointerException that names it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutSettingsProfileImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAction;

  /**
   * Same object as rootView and as the value of getRoot(); changes made through either affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout imgPanel;

  @NonNull
  public final ImageView imgProfile;

  /**
   * bind requires the view under this id to be a RoundedImageView; a view of another class there
   * fails with a ClassCastException in bind rather than with the missing-view error.
   */
  @NonNull
  public final RoundedImageView imgProfileRounded;

  @NonNull
  public final ImageView imgSelection;

  @NonNull
  public final FrameLayout pnlBackAva;

  private LayoutSettingsProfileImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAction, @NonNull RelativeLayout imgPanel, @NonNull ImageView imgProfile,
      @NonNull RoundedImageView imgProfileRounded, @NonNull ImageView imgSelection,
      @NonNull FrameLayout pnlBackAva) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.imgPanel = imgPanel;
    this.imgProfile = imgProfile;
    this.imgProfileRounded = imgProfileRounded;
    this.imgSelection = imgSelection;
    this.pnlBackAva = pnlBackAva;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked, so the returned binding wraps the
    // profile layout root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_settings_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsProfileImageBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      // No lookup and no change of id: the child search does not return rootView itself, so the
      // root is used directly, and a later failure still reports the id of the view that was
      // actually missing.
      RelativeLayout imgPanel = (RelativeLayout) rootView;

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileRounded;
      RoundedImageView imgProfileRounded = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileRounded == null) {
        break missingId;
      }

      id = R.id.imgSelection;
      ImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      FrameLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      return new LayoutSettingsProfileImageBinding((RelativeLayout) rootView, imgAction, imgPanel,
          imgProfile, imgProfileRounded, imgSelection, pnlBackAva);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
