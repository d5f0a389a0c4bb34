/*
 * Binds the eight required views of the dialog_recharge layout to public final fields, with a
 * LinearLayout root returned by getRoot. Inflation goes through either inflate overload into bind.
 * bind looks up each view by id in field order and either returns a fully populated binding or
 * throws once it meets the first absent view. Callers therefore never see a partly bound instance,
 * and every public field is non-null after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogRechargeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageWithTextView imgTxtGooglePay;

  public final ImageView ivGooglePaySelect;

  public final FrameLayout pnlHeader;

  public final RecyclerView recyclerView;

  public final ControlTextView tvGold;

  public final ImageView viewClose;

  public final FrameLayout viewGooglePay;

  public final ControlTextView viewRecharge;

  private DialogRechargeBinding(LinearLayout rootView, ImageWithTextView imgTxtGooglePay,
      ImageView ivGooglePaySelect, FrameLayout pnlHeader, RecyclerView recyclerView,
      ControlTextView tvGold, ImageView viewClose, FrameLayout viewGooglePay,
      ControlTextView viewRecharge) {
    this.rootView = rootView;
    this.imgTxtGooglePay = imgTxtGooglePay;
    this.ivGooglePaySelect = ivGooglePaySelect;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvGold = tvGold;
    this.viewClose = viewClose;
    this.viewGooglePay = viewGooglePay;
    this.viewRecharge = viewRecharge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only provides layout params, and
    // attachToParent then decides whether addView runs, so bind sees the layout root itself.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRechargeBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both imgTxtGooglePay and
      // viewRecharge were absent, only imgTxtGooglePay would be reported.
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

      // The recyclerView field is found under the id recycler_view, so the field name and the
      // layout id differ. Renaming the id in the layout must be matched here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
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

      // Every argument is non-null because any null lookup left the labeled block. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogRechargeBinding((LinearLayout) rootView, imgTxtGooglePay, ivGooglePaySelect,
          pnlHeader, recyclerView, tvGold, viewClose, viewGooglePay, viewRecharge);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
