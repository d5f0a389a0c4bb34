/*
 * Binds a gift item under a ConstraintLayout root made of two images, a type label, and name and
 * price text views. bind looks up the five children in the order ivCoin, ivImage, tvType, txtName,
 * txtPrice. It throws on the first missing one, so a returned instance has all five fields set.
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

public final class LayoutChatGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivImage;

  /**
   * tvType is a plain TextView while txtName and txtPrice are ControlTextView. Each lookup must
   * find a view of the matching class, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final TextView tvType;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtPrice;

  private LayoutChatGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivImage, @NonNull TextView tvType, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtPrice) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivImage = ivImage;
    this.tvType = tvType;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_chat_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGiftItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // With ivCoin through txtName present and txtPrice absent, id is R.id.txtPrice at the break
      // and the message names it.
      id = R.id.txtPrice;
      ControlTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type is reported only once all
      // five children were found.
      return new LayoutChatGiftItemBinding((ConstraintLayout) rootView, ivCoin, ivImage, tvType,
          txtName, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
