/*
 * Inflates or wraps one day cell of the daily reward layout: a completion image, a reward info
 * panel, and text views for amount, currency and day number under a LinearLayout root. The week
 * binding in this package calls bind on each of its first six day containers. bind resolves the
 * five children in order and throws on the first missing one.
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

public final class LayoutDailyRewardItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chkComplete;

  @NonNull
  public final RelativeLayout pnlRewardInfo;

  @NonNull
  public final TextView txtAmountNormal;

  @NonNull
  public final TextView txtCurrencyNormal;

  @NonNull
  public final TextView txtDayNumber;

  private LayoutDailyRewardItemNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chkComplete, @NonNull RelativeLayout pnlRewardInfo,
      @NonNull TextView txtAmountNormal, @NonNull TextView txtCurrencyNormal,
      @NonNull TextView txtDayNumber) {
    this.rootView = rootView;
    this.chkComplete = chkComplete;
    this.pnlRewardInfo = pnlRewardInfo;
    this.txtAmountNormal = txtAmountNormal;
    this.txtCurrencyNormal = txtCurrencyNormal;
    this.txtDayNumber = txtDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyRewardItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily_reward_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardItemNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search only below rootView. When the week binding passes one day's container, the
    // same ids in the other days are not picked up; for example, binding viewDay3 returns that
    // day's txtDayNumber, not day 1's.
    missingId: {
      id = R.id.chkComplete;
      ImageView chkComplete = ViewBindings.findChildViewById(rootView, id);
      if (chkComplete == null) {
        break missingId;
      }

      id = R.id.pnlRewardInfo;
      RelativeLayout pnlRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlRewardInfo == null) {
        break missingId;
      }

      id = R.id.txtAmountNormal;
      TextView txtAmountNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountNormal == null) {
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutDailyRewardItemNormalBinding((LinearLayout) rootView, chkComplete,
          pnlRewardInfo, txtAmountNormal, txtCurrencyNormal, txtDayNumber);
    }
    // getResourceName turns the last id set into "package:type/entry" form. For example, if
    // txtCurrencyNormal is absent the message ends in "<package>:id/txtCurrencyNormal", and
    // txtDayNumber is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
