/*
 * Gives typed access to the six child views of the red envelope history row layout under a
 * LinearLayout root. Both inflate methods build the tree and end in bind, which callers may also
 * use on an existing root. bind resolves the children in a fixed order and keeps the last id it
 * tried. If any lookup returns null, it throws a NullPointerException with that id's name instead
 * of returning a partly filled instance.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutRedEnvelopesHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ControlTextView tvCancelledCoin;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvType;

  @NonNull
  public final ControlTextView tvWhere;

  /**
   * A LinearLayout inside the row, found by id R.id.viewCancelled, separate from the root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout viewCancelled;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private LayoutRedEnvelopesHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ControlTextView tvCancelledCoin,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvType,
      @NonNull ControlTextView tvWhere, @NonNull LinearLayout viewCancelled) {
    this.rootView = rootView;
    this.imgTxtGold = imgTxtGold;
    this.tvCancelledCoin = tvCancelledCoin;
    this.tvDateline = tvDateline;
    this.tvType = tvType;
    this.tvWhere = tvWhere;
    this.viewCancelled = viewCancelled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedEnvelopesHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container and the root gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedEnvelopesHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind needs, while a
    // non-null parent still shapes its layout params. Attaching happens only through addView, and
    // that requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_red_envelopes_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedEnvelopesHistoryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The order runs imgTxtGold, tvCancelledCoin, tvDateline, tvType, tvWhere, viewCancelled. For
    // example, if tvCancelledCoin and viewCancelled are both absent, the message names
    // tvCancelledCoin.
    missingId: {
      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.tvCancelledCoin;
      ControlTextView tvCancelledCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledCoin == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvType;
      ControlTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWhere;
      ControlTextView tvWhere = ViewBindings.findChildViewById(rootView, id);
      if (tvWhere == null) {
        break missingId;
      }

      id = R.id.viewCancelled;
      LinearLayout viewCancelled = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelled == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new LayoutRedEnvelopesHistoryItemBinding((LinearLayout) rootView, imgTxtGold,
          tvCancelledCoin, tvDateline, tvType, tvWhere, viewCancelled);
    }
    // id holds whichever of the six lookups failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
