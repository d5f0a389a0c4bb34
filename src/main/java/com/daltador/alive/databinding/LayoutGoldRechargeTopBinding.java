/*
 * Binds the layout_gold_recharge_top layout, a LinearLayout holding three ControlTextView
 * children, to final fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves tv_credit, tv_gold and tv_month in that order and builds the holder. A
 * missing child id stops binding with an exception that names the resource, so callers never see a
 * partly filled binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutGoldRechargeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvMonth;

  private LayoutGoldRechargeTopBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCredit, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvMonth) {
    this.rootView = rootView;
    this.tvCredit = tvCredit;
    this.tvGold = tvGold;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldRechargeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldRechargeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // without adding it; the optional addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gold_recharge_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldRechargeTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so the shared exception path below
    // always reports the id that failed: with tv_credit present and tv_gold missing, the search
    // stops at tv_gold and never tries tv_month.
    missingId: {
      id = R.id.tv_credit;
      ControlTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_month;
      ControlTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child has been found, so a missing child
      // is reported before a wrong root type would be.
      return new LayoutGoldRechargeTopBinding((LinearLayout) rootView, tvCredit, tvGold, tvMonth);
    }
    // getResourceName turns the numeric id back into its full name, for example
    // com.daltador.alive:id/tv_month, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
