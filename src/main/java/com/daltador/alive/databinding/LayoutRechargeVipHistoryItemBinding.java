/*
 * Gives typed access to the four text views of the VIP recharge history row layout, under a
 * LinearLayout root. inflate builds the view tree and delegates to bind. bind checks tvDateline,
 * tvRecharge, tvValue and tvWay in that order. An instance is returned only if all four exist.
 * Otherwise a NullPointerException names the first one missing.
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

public final class LayoutRechargeVipHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvRecharge;

  @NonNull
  public final ControlTextView tvValue;

  @NonNull
  public final ControlTextView tvWay;

  /**
   * Private, so every instance has passed bind's checks and all four fields are non-null.
   */
  private LayoutRechargeVipHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvRecharge,
      @NonNull ControlTextView tvValue, @NonNull ControlTextView tvWay) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvRecharge = tvRecharge;
    this.tvValue = tvValue;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeVipHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is left unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeVipHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false, so the inflater returns this layout's root for bind. When
    // attachToParent is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_recharge_vip_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeVipHistoryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Because id is assigned before each search, a break leaves it on the view that failed. With
    // tvValue and tvWay both absent, the error reports tvValue.
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWay;
      ControlTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new LayoutRechargeVipHistoryItemBinding((LinearLayout) rootView, tvDateline,
          tvRecharge, tvValue, tvWay);
    }
    // getResourceName yields the full name of the failed id, for example package:id/tvWay, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
