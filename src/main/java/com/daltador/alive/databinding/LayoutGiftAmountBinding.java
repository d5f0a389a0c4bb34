/*
 * Gives typed access to the layout_gift_amount views: an info button, an image, three panels, a
 * list view and four text views. inflate creates the views and calls bind. bind checks the ten ids
 * one after another and builds the holder around the LinearLayout root only after all are found; a
 * missing id stops the chain and throws. The holder only keeps references, so any state lives in
 * the views themselves.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class LayoutGiftAmountBinding implements ViewBinding {
  /**
   * rootView is reached through getRoot, which returns it as a LinearLayout rather than a plain
   * View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnInfo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout pnlAmount;

  @NonNull
  public final LinearLayout pnlBalance;

  @NonNull
  public final LinearLayout pnlLimit;

  @NonNull
  public final AttractionsRecyclerView rVGiftValues;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBalanceCurrency;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtProgressMessage;

  private LayoutGiftAmountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnInfo, @NonNull ImageView img, @NonNull LinearLayout pnlAmount,
      @NonNull LinearLayout pnlBalance, @NonNull LinearLayout pnlLimit,
      @NonNull AttractionsRecyclerView rVGiftValues, @NonNull TextView txtBalance,
      @NonNull TextView txtBalanceCurrency, @NonNull TextView txtLimit,
      @NonNull TextView txtProgressMessage) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.img = img;
    this.pnlAmount = pnlAmount;
    this.pnlBalance = pnlBalance;
    this.pnlLimit = pnlLimit;
    this.rVGiftValues = rVGiftValues;
    this.txtBalance = txtBalance;
    this.txtBalanceCurrency = txtBalanceCurrency;
    this.txtLimit = txtLimit;
    this.txtProgressMessage = txtProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root's own layout_ attributes get no parent params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The code inflates with attach false and then calls addView itself, so the return value is
    // the inflated root in both cases. inflater.inflate with attach true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.layout_gift_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftAmountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the block is left at the first null, so later ids are never
    // searched. For example, if pnlBalance is absent, id holds R.id.pnlBalance at the break, and
    // pnlLimit and every view after it are skipped.
    missingId: {
      id = R.id.btnInfo;
      RelativeLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pnlAmount;
      LinearLayout pnlAmount = ViewBindings.findChildViewById(rootView, id);
      if (pnlAmount == null) {
        break missingId;
      }

      id = R.id.pnlBalance;
      LinearLayout pnlBalance = ViewBindings.findChildViewById(rootView, id);
      if (pnlBalance == null) {
        break missingId;
      }

      id = R.id.pnlLimit;
      LinearLayout pnlLimit = ViewBindings.findChildViewById(rootView, id);
      if (pnlLimit == null) {
        break missingId;
      }

      id = R.id.rVGiftValues;
      AttractionsRecyclerView rVGiftValues = ViewBindings.findChildViewById(rootView, id);
      if (rVGiftValues == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBalanceCurrency;
      TextView txtBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txtProgressMessage;
      TextView txtProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here, after every child lookup has passed.
      return new LayoutGiftAmountBinding((LinearLayout) rootView, btnInfo, img, pnlAmount, pnlBalance,
          pnlLimit, rVGiftValues, txtBalance, txtBalanceCurrency, txtLimit, txtProgressMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
