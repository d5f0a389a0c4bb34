/*
 * Binds the fragment_gift_send_detail_layout layout: it exposes nine ControlTextView fields under
 * a LinearLayout root. The inflate methods create the view tree and pass the root to bind. bind
 * looks up the nine views in declaration order and aborts on the first missing one. An instance
 * exists only when all nine views were found, so every public field is non-null.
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

public final class FragmentGiftSendDetailLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCoinType;

  @NonNull
  public final ControlTextView tvCurrentCoin;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvPouch;

  @NonNull
  public final ControlTextView tvSpentCoin;

  @NonNull
  public final ControlTextView tvWealth;

  @NonNull
  public final ControlTextView tvWhere;

  @NonNull
  public final ControlTextView tvWhich;

  private FragmentGiftSendDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCoinType, @NonNull ControlTextView tvCurrentCoin,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvExp,
      @NonNull ControlTextView tvPouch, @NonNull ControlTextView tvSpentCoin,
      @NonNull ControlTextView tvWealth, @NonNull ControlTextView tvWhere,
      @NonNull ControlTextView tvWhich) {
    this.rootView = rootView;
    this.tvCoinType = tvCoinType;
    this.tvCurrentCoin = tvCurrentCoin;
    this.tvDateline = tvDateline;
    this.tvExp = tvExp;
    this.tvPouch = tvPouch;
    this.tvSpentCoin = tvSpentCoin;
    this.tvWealth = tvWealth;
    this.tvWhere = tvWhere;
    this.tvWhich = tvWhich;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSendDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root keeps no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSendDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. A true attachToParent adds the view
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_send_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftSendDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that came back null.
    // The lookups run tvCoinType, tvCurrentCoin, tvDateline, tvExp, tvPouch, tvSpentCoin,
    // tvWealth, tvWhere, tvWhich. If tvExp and tvWhich are both absent, the exception names tvExp,
    // and tvWhich is never searched.
    missingId: {
      id = R.id.tvCoinType;
      ControlTextView tvCoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinType == null) {
        break missingId;
      }

      id = R.id.tvCurrentCoin;
      ControlTextView tvCurrentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCoin == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvExp;
      ControlTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvPouch;
      ControlTextView tvPouch = ViewBindings.findChildViewById(rootView, id);
      if (tvPouch == null) {
        break missingId;
      }

      id = R.id.tvSpentCoin;
      ControlTextView tvSpentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpentCoin == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      ControlTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.tvWhere;
      ControlTextView tvWhere = ViewBindings.findChildViewById(rootView, id);
      if (tvWhere == null) {
        break missingId;
      }

      id = R.id.tvWhich;
      ControlTextView tvWhich = ViewBindings.findChildViewById(rootView, id);
      if (tvWhich == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The root cast comes last, so a wrong
      // root type shows up as ClassCastException here.
      return new FragmentGiftSendDetailLayoutBinding((LinearLayout) rootView, tvCoinType,
          tvCurrentCoin, tvDateline, tvExp, tvPouch, tvSpentCoin, tvWealth, tvWhere, tvWhich);
    }
    // getResourceName gives the entry name of the failed ID, which is used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
