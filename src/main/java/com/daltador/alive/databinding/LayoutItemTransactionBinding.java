/*
 * Holds typed references to the views of the transaction row layout so callers read them as fields
 * instead of searching by id. Either inflate overload builds the tree from the layout resource and
 * hands its root to bind. bind looks up the seven required children in a fixed order and
 * constructs the binding only when every one is found; otherwise it throws, naming the first
 * missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRoundedImageView imgAvatar;

  @NonNull
  public final LinearLayout pnlDescription;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCurrencyCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMemberName;

  /**
   * Private so that bind is the only way in, which means each field has passed a null check before
   * it is stored.
   */
  private LayoutItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MyRoundedImageView imgAvatar, @NonNull LinearLayout pnlDescription,
      @NonNull TextView txtAmount, @NonNull TextView txtCurrencyCode, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtMemberName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.pnlDescription = pnlDescription;
    this.txtAmount = txtAmount;
    this.txtCurrencyCode = txtCurrencyCode;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtMemberName = txtMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while a
    // non-null parent still supplies its layout params. Because attaching is done by hand
    // afterwards, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, the reported id is the earliest absent one in this
    // order; with txtAmount and txtDate both missing, the check stops at txtAmount and the message
    // never mentions txtDate.
    missingId: {
      id = R.id.imgAvatar;
      MyRoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.pnlDescription;
      LinearLayout pnlDescription = ViewBindings.findChildViewById(rootView, id);
      if (pnlDescription == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCurrencyCode;
      TextView txtCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyCode == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMemberName;
      TextView txtMemberName = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type fails this cast with a
      // ClassCastException.
      return new LayoutItemTransactionBinding((LinearLayout) rootView, imgAvatar, pnlDescription,
          txtAmount, txtCurrencyCode, txtDate, txtDescription, txtMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
