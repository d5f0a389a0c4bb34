/*
 * Binds the layout_live_broadcast layout to a typed holder over its FrameLayout root and nine
 * broadcast item views of six different types, some of them in pairs. inflate builds the tree and
 * passes it to bind. bind resolves all nine ids in a fixed sequence and builds the binding only
 * when each is found. The first absent view ends the sequence with an exception naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveBroadcastItemView;
import com.daltador.alive.ui.view.live.LiveBroadcastRocketItemView;
import com.daltador.alive.ui.view.live.LiveBroadcastWorldLuckyBagItemView;
import com.daltador.alive.ui.view.live.LiveGameBroadcastItemView;
import com.daltador.alive.ui.view.live.LiveLuckBroadcastItemView;
import com.daltador.alive.ui.view.live.LiveNobleTopUpBroadcastItemView;

public final class LayoutLiveBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveGameBroadcastItemView gameItem2;

  @NonNull
  public final LiveBroadcastItemView item1;

  @NonNull
  public final LiveBroadcastItemView item2;

  @NonNull
  public final LiveBroadcastRocketItemView itemCenter;

  @NonNull
  public final LiveBroadcastWorldLuckyBagItemView itemLuckyBag;

  @NonNull
  public final LiveLuckBroadcastItemView luckItem1;

  @NonNull
  public final LiveLuckBroadcastItemView luckItem2;

  @NonNull
  public final LiveNobleTopUpBroadcastItemView nobleItem1;

  @NonNull
  public final LiveNobleTopUpBroadcastItemView nobleItem2;

  private LayoutLiveBroadcastBinding(@NonNull FrameLayout rootView,
      @NonNull LiveGameBroadcastItemView gameItem2, @NonNull LiveBroadcastItemView item1,
      @NonNull LiveBroadcastItemView item2, @NonNull LiveBroadcastRocketItemView itemCenter,
      @NonNull LiveBroadcastWorldLuckyBagItemView itemLuckyBag,
      @NonNull LiveLuckBroadcastItemView luckItem1, @NonNull LiveLuckBroadcastItemView luckItem2,
      @NonNull LiveNobleTopUpBroadcastItemView nobleItem1,
      @NonNull LiveNobleTopUpBroadcastItemView nobleItem2) {
    this.rootView = rootView;
    this.gameItem2 = gameItem2;
    this.item1 = item1;
    this.item2 = item2;
    this.itemCenter = itemCenter;
    this.itemLuckyBag = itemLuckyBag;
    this.luckItem1 = luckItem1;
    this.luckItem2 = luckItem2;
    this.nobleItem1 = nobleItem1;
    this.nobleItem2 = nobleItem2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBroadcastBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, starting with gameItem2. If
      // both gameItem2 and nobleItem2 were absent, only R.id.gameItem2 would be reported.
      id = R.id.gameItem2;
      LiveGameBroadcastItemView gameItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem2 == null) {
        break missingId;
      }

      id = R.id.item1;
      LiveBroadcastItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LiveBroadcastItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.itemCenter;
      LiveBroadcastRocketItemView itemCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemCenter == null) {
        break missingId;
      }

      // The id here is R.id.item_lucky_bag, in snake case, while the field is itemLuckyBag.
      // Renaming the id in the layout changes the constant used on this line.
      id = R.id.item_lucky_bag;
      // Because findChildViewById is generic, a view with this id of a different class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      LiveBroadcastWorldLuckyBagItemView itemLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckyBag == null) {
        break missingId;
      }

      id = R.id.luckItem1;
      LiveLuckBroadcastItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }

      id = R.id.luckItem2;
      LiveLuckBroadcastItemView luckItem2 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem2 == null) {
        break missingId;
      }

      id = R.id.nobleItem1;
      LiveNobleTopUpBroadcastItemView nobleItem1 = ViewBindings.findChildViewById(rootView, id);
      if (nobleItem1 == null) {
        break missingId;
      }

      id = R.id.nobleItem2;
      // This is the last lookup; reaching the return below means all nine views were found.
      LiveNobleTopUpBroadcastItemView nobleItem2 = ViewBindings.findChildViewById(rootView, id);
      if (nobleItem2 == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Swapping two
      // values of the same type, such as luckItem1 and luckItem2, would still compile but would
      // bind the wrong views.
      return new LayoutLiveBroadcastBinding((FrameLayout) rootView, gameItem2, item1, item2,
          itemCenter, itemLuckyBag, luckItem1, luckItem2, nobleItem1, nobleItem2);
    }
    // getResourceName converts the int id to its full package:type/entry name, which is
    // concatenated into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
