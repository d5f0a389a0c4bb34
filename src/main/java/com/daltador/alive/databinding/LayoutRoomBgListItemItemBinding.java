/*
 * Binds layout_room_bg_list_item_item, a ConstraintLayout with a cover image inside a CardView,
 * three ControlTextView texts and a bottom LinearLayout. Each inflate path ends in bind, which
 * resolves six IDs below the root in a fixed order. bind returns a holder only when all six are
 * found, and otherwise throws naming the first one missing. Callers reach the cover, name, fee and
 * buy views through the public fields, and the row root through getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomBgListItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ControlTextView tvBuy;

  @NonNull
  public final ControlTextView tvFee;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final CardView viewCover;

  /**
   * Private and called only by bind, so a holder never exists with a missing child view.
   */
  private LayoutRoomBgListItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ControlTextView tvBuy, @NonNull ControlTextView tvFee,
      @NonNull ControlTextView tvName, @NonNull LinearLayout viewBottom, @NonNull CardView viewCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBuy = tvBuy;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBgListItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBgListItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent only informs its layout params. When attachToParent is
    // true the root is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_room_bg_list_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBgListItemItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break from this block leaves the ID of the
    // failed lookup. Order matters for the message: ivCover, tvBuy, tvFee, tvName, viewBottom,
    // viewCover. A tree without tvFee and viewCover reports tvFee.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      ControlTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvFee;
      ControlTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewCover;
      CardView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutRoomBgListItemItemBinding((ConstraintLayout) rootView, ivCover, tvBuy, tvFee,
          tvName, viewBottom, viewCover);
    }
    // getResourceName gives a readable name for the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
