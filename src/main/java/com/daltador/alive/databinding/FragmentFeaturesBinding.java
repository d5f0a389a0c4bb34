/*
 * Binds the features screen layout: a back button, a header panel, and three included button
 * layouts, each wrapped in its own ControlDiscoverButtonBinding. The inflate overloads produce the
 * root view and pass it to bind. For each include, bind finds the include's root view and builds
 * the nested binding from it before moving to the next id. The first missing view stops the
 * process with an exception naming it.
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

public final class FragmentFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This field holds a nested binding object, not a view; its root and children are reached
   * through that object.
   */
  @NonNull
  public final ControlDiscoverButtonBinding btnImageManager;

  @NonNull
  public final ControlDiscoverButtonBinding btnTPGuide;

  @NonNull
  public final ControlDiscoverButtonBinding btnVerifyPhone;

  @NonNull
  public final LinearLayout pnlHeader;

  private FragmentFeaturesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlDiscoverButtonBinding btnImageManager,
      @NonNull ControlDiscoverButtonBinding btnTPGuide,
      @NonNull ControlDiscoverButtonBinding btnVerifyPhone, @NonNull LinearLayout pnlHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnImageManager = btnImageManager;
    this.btnTPGuide = btnTPGuide;
    this.btnVerifyPhone = btnVerifyPhone;
    this.pnlHeader = pnlHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if asked, happens separately below
    // so the inflated root is returned.
    View root = inflater.inflate(R.layout.fragment_features, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnImageManager;
      // Looked up as a plain View because it is the root of an included layout; its typed wrapper
      // is built on the next line.
      View btnImageManager = ViewBindings.findChildViewById(rootView, id);
      if (btnImageManager == null) {
        break missingId;
      }
      // The nested binding is created right after the lookup, so an include is fully bound before
      // the next id is checked.
      ControlDiscoverButtonBinding binding_btnImageManager = ControlDiscoverButtonBinding.bind(btnImageManager);

      id = R.id.btnTPGuide;
      View btnTPGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnTPGuide == null) {
        break missingId;
      }
      ControlDiscoverButtonBinding binding_btnTPGuide = ControlDiscoverButtonBinding.bind(btnTPGuide);

      id = R.id.btnVerifyPhone;
      View btnVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhone == null) {
        break missingId;
      }
      ControlDiscoverButtonBinding binding_btnVerifyPhone = ControlDiscoverButtonBinding.bind(btnVerifyPhone);

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The three included buttons are passed as their nested bindings, matching the constructor's
      // parameter types.
      return new FragmentFeaturesBinding((LinearLayout) rootView, btnBack, binding_btnImageManager,
          binding_btnTPGuide, binding_btnVerifyPhone, pnlHeader);
    }
    // Only reached after a break, when id holds the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
