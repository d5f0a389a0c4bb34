/*
 * Wraps the te_beauty_capabilities_panel_view_folded_layout layout, exposing a Button and a
 * LinearLayout under a ConstraintLayout root. Both inflate overloads create the layout and then
 * call bind. bind looks up the two ids in order and constructs the binding only if both are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class TeBeautyCapabilitiesPanelViewFoldedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button teCapabilitiesFoldedViewCameraBtn;

  @NonNull
  public final LinearLayout teCapabilitiesFoldedViewExpandLayout;

  private TeBeautyCapabilitiesPanelViewFoldedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button teCapabilitiesFoldedViewCameraBtn,
      @NonNull LinearLayout teCapabilitiesFoldedViewExpandLayout) {
    this.rootView = rootView;
    this.teCapabilitiesFoldedViewCameraBtn = teCapabilitiesFoldedViewCameraBtn;
    this.teCapabilitiesFoldedViewExpandLayout = teCapabilitiesFoldedViewExpandLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeBeautyCapabilitiesPanelViewFoldedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyCapabilitiesPanelViewFoldedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent decides separately whether
    // addView runs, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.te_beauty_capabilities_panel_view_folded_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeBeautyCapabilitiesPanelViewFoldedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.te_capabilities_folded_view_camera_btn;
      Button teCapabilitiesFoldedViewCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesFoldedViewCameraBtn == null) {
        break missingId;
      }

      id = R.id.te_capabilities_folded_view_expand_layout;
      // This id differs from the expand layout's te_capabilities_expand_view_folded_layout, so
      // each binding class must be given its own layout's root view.
      LinearLayout teCapabilitiesFoldedViewExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (teCapabilitiesFoldedViewExpandLayout == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws ClassCastException
      // after both lookups succeed.
      return new TeBeautyCapabilitiesPanelViewFoldedLayoutBinding((ConstraintLayout) rootView,
          teCapabilitiesFoldedViewCameraBtn, teCapabilitiesFoldedViewExpandLayout);
    }
    // If the camera button is missing, the break happens before the second lookup, so only that
    // first id is reported even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
