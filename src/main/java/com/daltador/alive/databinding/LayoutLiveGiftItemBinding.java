/*
 * Binds layout_live_gift_item, a ConstraintLayout root with eleven required children: four images,
 * three plain text views, three ControlTextViews and one generic view. Callers get the binding
 * from inflate, which inflates the layout and hands the root to bind, or from bind directly on an
 * existing tree. bind looks the children up one by one in field order. The first absent id ends
 * the lookup and is reported by name in a NullPointerException, so a binding that is returned has
 * every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLevel;

  @NonNull
  public final ControlTextView txtDiscountFlag;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtPrice;

  /**
   * Typed only as View, so callers can change things like visibility or background, but need a
   * cast for anything type-specific.
   */
  @NonNull
  public final View viewLock;

  private LayoutLiveGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivImage, @NonNull ImageView ivLock, @NonNull ImageView ivSelect,
      @NonNull TextView tvCount, @NonNull TextView tvType, @NonNull TextView tvTypeLevel,
      @NonNull ControlTextView txtDiscountFlag, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtPrice, @NonNull View viewLock) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivImage = ivImage;
    this.ivLock = ivLock;
    this.ivSelect = ivSelect;
    this.tvCount = tvCount;
    this.tvType = tvType;
    this.tvTypeLevel = tvTypeLevel;
    this.txtDiscountFlag = txtDiscountFlag;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.viewLock = viewLock;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_live_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGiftItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path after the block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.ivCoin;
      // findChildViewById returns null rather than throwing when no view below the root carries
      // the id, which is why each result is checked.
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLevel;
      TextView tvTypeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLevel == null) {
        break missingId;
      }

      id = R.id.txtDiscountFlag;
      ControlTextView txtDiscountFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountFlag == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      ControlTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.viewLock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutLiveGiftItemBinding((ConstraintLayout) rootView, ivCoin, ivImage, ivLock,
          ivSelect, tvCount, tvType, tvTypeLevel, txtDiscountFlag, txtName, txtPrice, viewLock);
    }
    // With txtName missing, for example, id holds R.id.txtName, so the message reads "Missing
    // required view with ID: " followed by the package-qualified id/txtName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
