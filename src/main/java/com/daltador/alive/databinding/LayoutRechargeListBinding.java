/*
 * Gives typed access to the recharge option layout: a FrameLayout root holding a selection image
 * and two text views. inflate builds the tree and passes it to bind. bind looks up ivSelect,
 * tvGold and tvRmb by id and throws a NullPointerException naming the first one missing. The
 * viewFrame field is not looked up; it is the root itself.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRechargeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvRmb;

  /**
   * The same object as rootView and getRoot(), exposed with its own name.
   */
  @NonNull
  public final FrameLayout viewFrame;

  private LayoutRechargeListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ControlTextView tvGold, @NonNull ControlTextView tvRmb,
      @NonNull FrameLayout viewFrame) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvGold = tvGold;
    this.tvRmb = tvRmb;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so bind receives this layout's root, and the parent only
    // supplies layout params. addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run ivSelect, tvGold, tvRmb, so when several are missing the error names the
    // earliest in that order.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      ControlTextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so viewFrame can never be the missing view. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout viewFrame = (FrameLayout) rootView;

      return new LayoutRechargeListBinding((FrameLayout) rootView, ivSelect, tvGold, tvRmb,
          viewFrame);
    }
    // Only the three looked-up ids can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
