/*
 * Binds the views of the fragment_recharge layout to typed, final fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up twelve required children by id in a fixed order and passes them all to the
 * private constructor. The first child that is not found ends the lookups, and bind throws a
 * NullPointerException naming that id, so no binding is returned with a view missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to LinearLayout, so the layout's top
   * element must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ImageWithTextView imgTxtGooglePay;

  @NonNull
  public final ImageView ivGooglePaySelect;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * Filled from the id recycler_view, so the field name and the layout id differ; renaming either
   * side means checking the lookup in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAgreement;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final FrameLayout viewBanner;

  @NonNull
  public final FrameLayout viewGooglePay;

  @NonNull
  public final ControlTextView viewRecharge;

  @NonNull
  public final ControlTextView viewRight;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private FragmentRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ImageWithTextView imgTxtGooglePay,
      @NonNull ImageView ivGooglePaySelect, @NonNull FrameLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAgreement,
      @NonNull ControlTextView tvGold, @NonNull ImageView viewBack, @NonNull FrameLayout viewBanner,
      @NonNull FrameLayout viewGooglePay, @NonNull ControlTextView viewRecharge,
      @NonNull ControlTextView viewRight) {
    this.rootView = rootView;
    this.imgTxtGold = imgTxtGold;
    this.imgTxtGooglePay = imgTxtGooglePay;
    this.ivGooglePaySelect = ivGooglePaySelect;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvGold = tvGold;
    this.viewBack = viewBack;
    this.viewBanner = viewBanner;
    this.viewGooglePay = viewGooglePay;
    this.viewRecharge = viewRecharge;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root, so the
    // root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs; parent is still used to build layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    // A true attachToParent requires a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Takes an already inflated root and looks up its children; nothing is inflated here.
   */
  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the first in order is
      // reported: with tvGold and viewBack both absent, the message names tvGold.
      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.imgTxtGooglePay;
      ImageWithTextView imgTxtGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGooglePay == null) {
        break missingId;
      }

      id = R.id.ivGooglePaySelect;
      ImageView ivGooglePaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePaySelect == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      ControlTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      FrameLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.viewGooglePay;
      FrameLayout viewGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (viewGooglePay == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      ControlTextView viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      id = R.id.viewRight;
      ControlTextView viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new FragmentRechargeBinding((LinearLayout) rootView, imgTxtGold, imgTxtGooglePay,
          ivGooglePaySelect, pnlHeader, recyclerView, tvAgreement, tvGold, viewBack, viewBanner,
          viewGooglePay, viewRecharge, viewRight);
    }
    // getResourceName turns the numeric id into a readable full name that includes the entry name,
    // such as tvGold, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
