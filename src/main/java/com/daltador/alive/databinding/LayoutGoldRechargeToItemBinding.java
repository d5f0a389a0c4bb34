/*
 * Gives typed access to the views of the layout_gold_recharge_to_item layout, whose root is a
 * CardView holding three TextViews. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child id and returns a holder with final fields. Callers then read
 * tvCredit, tvGold and tvRecharge and use getRoot to place the card.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutGoldRechargeToItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRecharge;

  private LayoutGoldRechargeToItemBinding(@NonNull CardView rootView, @NonNull TextView tvCredit,
      @NonNull TextView tvGold, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.tvCredit = tvCredit;
    this.tvGold = tvGold;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldRechargeToItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldRechargeToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root the parent's layout params;
    // attachToRoot stays false and the view is added by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gold_recharge_to_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldRechargeToItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order and the first miss ends the search, so if tv_gold and
    // tv_recharge are both absent, the message names only tv_gold, as
    // com.daltador.alive:id/tv_gold.
    missingId: {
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

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root that was passed in is not a CardView, even
      // when all three children were found.
      return new LayoutGoldRechargeToItemBinding((CardView) rootView, tvCredit, tvGold,
          tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
