/*
 * Wraps the controller_referral_code layout, rooted in a ConstraintLayout, in an object holding an
 * image, two LinearLayout panels and three text views. inflate creates the tree and defers to
 * bind, which checks every id before calling the private constructor, so a binding exists only
 * once all lookups have succeeded. The first id found missing ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControllerReferralCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so the layout view under this id must be an ImageView or the lookup
   * cast fails.
   */
  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final LinearLayout pnlProgress;

  @NonNull
  public final LinearLayout pnlReferralCode;

  @NonNull
  public final TextView txtReferralCode;

  @NonNull
  public final TextView txtReferralCodeTitle;

  @NonNull
  public final TextView txtReferralCodeValue;

  private ControllerReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnReset, @NonNull LinearLayout pnlProgress,
      @NonNull LinearLayout pnlReferralCode, @NonNull TextView txtReferralCode,
      @NonNull TextView txtReferralCodeTitle, @NonNull TextView txtReferralCodeValue) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.pnlProgress = pnlProgress;
    this.pnlReferralCode = pnlReferralCode;
    this.txtReferralCode = txtReferralCode;
    this.txtReferralCodeTitle = txtReferralCodeTitle;
    this.txtReferralCodeValue = txtReferralCodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; with attachToParent true the view
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.controller_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerReferralCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and any absent one breaks here, leaving id on the view that
    // was missing, e.g. pnlProgress when it is the first absent.
    missingId: {
      id = R.id.btnReset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.pnlProgress;
      LinearLayout pnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.pnlReferralCode;
      LinearLayout pnlReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (pnlReferralCode == null) {
        break missingId;
      }

      id = R.id.txtReferralCode;
      TextView txtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCode == null) {
        break missingId;
      }

      id = R.id.txtReferralCodeTitle;
      TextView txtReferralCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCodeTitle == null) {
        break missingId;
      }

      id = R.id.txtReferralCodeValue;
      TextView txtReferralCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCodeValue == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order must match the constructor's or the title,
      // code and value fields would hold each other's views.
      return new ControllerReferralCodeBinding((ConstraintLayout) rootView, btnReset, pnlProgress,
          pnlReferralCode, txtReferralCode, txtReferralCodeTitle, txtReferralCodeValue);
    }
    // Only reached after a break; the message names the resource of the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
