/*
 * Wraps one reward row: a LinearLayout root with an avatar image and five TextView labels named
 * for amount, currency code, date, member name and pending info. inflate creates the layout and
 * passes its root to bind. bind checks the six children in declaration order and returns a binding
 * only when all are present; otherwise it throws naming the first missing id. Fields are final and
 * set once, so the binding keeps the views it was built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCurrencyCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMemberName;

  @NonNull
  public final TextView txtPendingInfo;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private LayoutItemRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView txtAmount, @NonNull TextView txtCurrencyCode, @NonNull TextView txtDate,
      @NonNull TextView txtMemberName, @NonNull TextView txtPendingInfo) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.txtAmount = txtAmount;
    this.txtCurrencyCode = txtCurrencyCode;
    this.txtDate = txtDate;
    this.txtMemberName = txtMemberName;
    this.txtPendingInfo = txtPendingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the row's root. addView
    // below attaches it only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRewardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id left on the view
    // that was missing.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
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

      id = R.id.txtMemberName;
      TextView txtMemberName = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberName == null) {
        break missingId;
      }

      id = R.id.txtPendingInfo;
      TextView txtPendingInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingInfo == null) {
        break missingId;
      }

      return new LayoutItemRewardBinding((LinearLayout) rootView, imgAvatar, txtAmount,
          txtCurrencyCode, txtDate, txtMemberName, txtPendingInfo);
    }
    // For example, if txtDate is absent, the message names txtDate's resource, and txtMemberName
    // and txtPendingInfo are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
