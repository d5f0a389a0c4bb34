/*
 * Binds the layout_gold_recharge_item layout, a LinearLayout with three TextViews, to a typed
 * holder. inflate builds the tree and calls bind, which looks up the three ids in field order.
 * bind returns a holder only when all are found and otherwise throws naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutGoldRechargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRecharge;

  private LayoutGoldRechargeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCredit, @NonNull TextView tvGold, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.tvCredit = tvCredit;
    this.tvGold = tvGold;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root from the parent's params. The root is
    // attached only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gold_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldRechargeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids use underscores while the fields use camel case, so a failure message names
      // tv_credit, not tvCredit. Search the layout for the underscore form.
      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      // If tv_recharge is the only view missing, the two earlier lookups have already succeeded,
      // and their results are discarded when the block is left.
      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast requires a LinearLayout root.
      return new LayoutGoldRechargeItemBinding((LinearLayout) rootView, tvCredit, tvGold, tvRecharge
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
