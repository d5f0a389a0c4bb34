/*
 * Binds the dialog_charm_exchange_confirm layout: inflate builds the views, bind resolves six
 * required children by id in a fixed order, and the private constructor stores them with the
 * LinearLayout root. Any missing child ends binding with a NullPointerException naming its
 * resource, so a returned instance never holds a null field.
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

public final class DialogCharmExchangeConfirmBinding implements ViewBinding {
  /**
   * The root object given to bind; getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvTipTitle;

  private DialogCharmExchangeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull ImageView ivClose,
      @NonNull TextView tvCoin, @NonNull TextView tvCredits, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvCredits = tvCredits;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCharmExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): an unattached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCharmExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root rather than parent; attaching, when
    // asked for, is done next with addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_charm_exchange_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCharmExchangeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup so it always names the view being checked; break jumps
    // past the return, so a missing tvCredits skips tvTipTitle's lookup and reports tvCredits.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // All six were found; the cast still needs the root to be a LinearLayout.
      return new DialogCharmExchangeConfirmBinding((LinearLayout) rootView, btnCancel, btnOk,
          ivClose, tvCoin, tvCredits, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
