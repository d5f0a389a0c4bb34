/*
 * Keeps typed references to the views of the layout_vip_fee_item layout, so callers reach its four
 * text views and divider line without repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id and reuses the ConstraintLayout root as
 * viewContainer. A caller that already has the tree can call bind directly.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVipFeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvFee;

  @NonNull
  public final ControlTextView tvLabel;

  @NonNull
  public final ControlTextView tvPrice;

  /**
   * Taken in bind by casting the root, not by an id lookup, so it is always the root view.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewLine;

  private LayoutVipFeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvFee,
      @NonNull ControlTextView tvLabel, @NonNull ControlTextView tvPrice,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvExpire = tvExpire;
    this.tvFee = tvFee;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.viewContainer = viewContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still using parent to build layout
    // params; addView below does the attach, so it happens once. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_vip_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipFeeItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup breaks out of the block it still
    // holds the id of the first missing view, in the order the lookups are written.
    int id;
    missingId: {
      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvFee;
      ControlTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ControlTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root stands in for viewContainer, so no lookup happens here; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutVipFeeItemBinding((ConstraintLayout) rootView, tvExpire, tvFee, tvLabel,
          tvPrice, viewContainer, viewLine);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
