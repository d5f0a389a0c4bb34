/*
 * Gives typed access to the fragment_licenseagreement layout: a back button, a header panel and a
 * ControlTextView. inflate builds the tree and delegates to bind. bind looks up the three children
 * by ID and throws NullPointerException naming the first one missing.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLicenseagreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Typed as the app's ControlTextView, so a plain TextView under this ID would fail in bind with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ControlTextView txtLicenseAgreement;

  private FragmentLicenseagreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull ControlTextView txtLicenseAgreement) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.txtLicenseAgreement = txtLicenseAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseagreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root even when a parent is
    // supplied; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_licenseagreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseagreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnBack, pnlHeader, then txtLicenseAgreement. id is updated before each one, so
    // a break leaves it on the view that was not found.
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

      id = R.id.txtLicenseAgreement;
      ControlTextView txtLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseAgreement == null) {
        break missingId;
      }

      return new FragmentLicenseagreementBinding((LinearLayout) rootView, btnBack, pnlHeader,
          txtLicenseAgreement);
    }
    // For example, if btnBack is found but pnlHeader is absent, id holds R.id.pnlHeader and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
