/*
 * Binds the seventh-day reward cell, which extends the normal day cell with pnlBTCReward and
 * pnlPLTReward panels and an additional amount and currency. bind resolves nine children below the
 * LinearLayout root in a fixed order and constructs the binding only when all exist; the first
 * absent id is named in a NullPointerException. The week binding calls bind on its viewDay7
 * container, so these lookups stay inside that one cell.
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

public final class LayoutDailyRewardItemWeekEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * chkComplete, pnlRewardInfo, txtAmountNormal, txtCurrencyNormal and txtDayNumber match the
   * normal day cell's ids and types; the other four fields exist only in this cell.
   */
  @NonNull
  public final ImageView chkComplete;

  @NonNull
  public final LinearLayout pnlBTCReward;

  @NonNull
  public final LinearLayout pnlPLTReward;

  @NonNull
  public final RelativeLayout pnlRewardInfo;

  @NonNull
  public final TextView txtAmountAdditional;

  @NonNull
  public final TextView txtAmountNormal;

  @NonNull
  public final TextView txtCurrencyAdditional;

  @NonNull
  public final TextView txtCurrencyNormal;

  @NonNull
  public final TextView txtDayNumber;

  private LayoutDailyRewardItemWeekEndBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chkComplete, @NonNull LinearLayout pnlBTCReward,
      @NonNull LinearLayout pnlPLTReward, @NonNull RelativeLayout pnlRewardInfo,
      @NonNull TextView txtAmountAdditional, @NonNull TextView txtAmountNormal,
      @NonNull TextView txtCurrencyAdditional, @NonNull TextView txtCurrencyNormal,
      @NonNull TextView txtDayNumber) {
    this.rootView = rootView;
    this.chkComplete = chkComplete;
    this.pnlBTCReward = pnlBTCReward;
    this.pnlPLTReward = pnlPLTReward;
    this.pnlRewardInfo = pnlRewardInfo;
    this.txtAmountAdditional = txtAmountAdditional;
    this.txtAmountNormal = txtAmountNormal;
    this.txtCurrencyAdditional = txtCurrencyAdditional;
    this.txtCurrencyNormal = txtCurrencyNormal;
    this.txtDayNumber = txtDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyRewardItemWeekEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily_reward_item_week_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written and stop at the first gap. For example, if both
    // pnlBTCReward and pnlPLTReward are absent, only pnlBTCReward is reported, because its lookup
    // runs first and breaks. The four text views after them are then never searched.
    missingId: {
      id = R.id.chkComplete;
      ImageView chkComplete = ViewBindings.findChildViewById(rootView, id);
      if (chkComplete == null) {
        break missingId;
      }

      id = R.id.pnlBTCReward;
      LinearLayout pnlBTCReward = ViewBindings.findChildViewById(rootView, id);
      if (pnlBTCReward == null) {
        break missingId;
      }

      id = R.id.pnlPLTReward;
      LinearLayout pnlPLTReward = ViewBindings.findChildViewById(rootView, id);
      if (pnlPLTReward == null) {
        break missingId;
      }

      id = R.id.pnlRewardInfo;
      RelativeLayout pnlRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlRewardInfo == null) {
        break missingId;
      }

      id = R.id.txtAmountAdditional;
      TextView txtAmountAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountAdditional == null) {
        break missingId;
      }

      id = R.id.txtAmountNormal;
      TextView txtAmountNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountNormal == null) {
        break missingId;
      }

      id = R.id.txtCurrencyAdditional;
      TextView txtCurrencyAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyAdditional == null) {
        break missingId;
      }

      id = R.id.txtCurrencyNormal;
      TextView txtCurrencyNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyNormal == null) {
        break missingId;
      }

      id = R.id.txtDayNumber;
      TextView txtDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDayNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown after all nine
      // lookups succeed.
      return new LayoutDailyRewardItemWeekEndBinding((LinearLayout) rootView, chkComplete,
          pnlBTCReward, pnlPLTReward, pnlRewardInfo, txtAmountAdditional, txtAmountNormal,
          txtCurrencyAdditional, txtCurrencyNormal, txtDayNumber);
    }
    // id always holds a value from R here, and the message takes the full form, for example
    // "Missing required view with ID: <package>:id/txtDayNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
