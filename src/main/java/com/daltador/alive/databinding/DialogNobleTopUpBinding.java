/*
 * Turns the dialog_noble_top_up layout into a typed holder of its ConstraintLayout root, one
 * RecyclerView and five ControlTextViews. Either inflate overload builds the tree from that layout
 * and passes its root to bind, which can also be called on a tree inflated elsewhere. bind finds
 * every view or throws, so the private constructor only ever receives non-null views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNobleTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvBuyTip;

  @NonNull
  public final ControlTextView tvNoble;

  @NonNull
  public final ControlTextView tvNoblePower;

  @NonNull
  public final ControlTextView tvPurchase;

  @NonNull
  public final ControlTextView tvTermOfPurchase;

  private DialogNobleTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvBuyTip,
      @NonNull ControlTextView tvNoble, @NonNull ControlTextView tvNoblePower,
      @NonNull ControlTextView tvPurchase, @NonNull ControlTextView tvTermOfPurchase) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBuyTip = tvBuyTip;
    this.tvNoble = tvNoble;
    this.tvNoblePower = tvNoblePower;
    this.tvPurchase = tvPurchase;
    this.tvTermOfPurchase = tvTermOfPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it, while attach false keeps the
    // returned view as the layout's top view. addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_noble_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleTopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are found in the order recyclerView, tvBuyTip, tvNoble, tvNoblePower, tvPurchase,
    // tvTermOfPurchase. With the first three present and tvNoblePower absent, the break leaves id
    // on tvNoblePower and the message names it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBuyTip;
      ControlTextView tvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.tvNoble;
      ControlTextView tvNoble = ViewBindings.findChildViewById(rootView, id);
      if (tvNoble == null) {
        break missingId;
      }

      id = R.id.tvNoblePower;
      ControlTextView tvNoblePower = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePower == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      ControlTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvTermOfPurchase;
      ControlTextView tvTermOfPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfPurchase == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups pass. A wrong root type
      // therefore surfaces as a ClassCastException instead of the missing-view message.
      return new DialogNobleTopUpBinding((ConstraintLayout) rootView, recyclerView, tvBuyTip,
          tvNoble, tvNoblePower, tvPurchase, tvTermOfPurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
