/*
 * Binds layout_lucky_bag_send_coin_item, whose ConstraintLayout root holds two ImageViews, a
 * LinearLayout and a TextView. inflate creates the tree and hands it to bind. bind finds the four
 * children in the order ivChoice, ivCoin, llLuckyBag, tvNum and passes them to the private
 * constructor. A missing child stops bind with a NullPointerException naming its ID, so a returned
 * binding has all four fields set.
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

public final class LayoutLuckyBagSendCoinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llLuckyBag;

  @NonNull
  public final TextView tvNum;

  /**
   * Called only from bind, after all four lookups succeeded. The two ImageView parameters sit side
   * by side, so the argument order in bind must keep ivChoice before ivCoin.
   */
  private LayoutLuckyBagSendCoinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChoice, @NonNull ImageView ivCoin, @NonNull LinearLayout llLuckyBag,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.ivCoin = ivCoin;
    this.llLuckyBag = llLuckyBag;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyBagSendCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyBagSendCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root stays the layout root. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lucky_bag_send_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyBagSendCoinItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the exception below.
    int id;
    // Each lookup breaks here on null and skips the rest. For example, with ll_lucky_bag missing,
    // id stays R.id.ll_lucky_bag and tv_num is never looked up.
    missingId: {
      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_lucky_bag;
      LinearLayout llLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBag == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutLuckyBagSendCoinItemBinding((ConstraintLayout) rootView, ivChoice, ivCoin,
          llLuckyBag, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
