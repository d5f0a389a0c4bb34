/*
 * Gives typed access to the charm-exchange dialog layout. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds the close icon, the list, the balance
 * text and the tip text by ID and keeps them in final public fields. Callers use getRoot as the
 * dialog content and the fields to fill in or wire up the views. A holder is created only when all
 * four children are found; otherwise bind throws, so a caller never receives a partly filled
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogLiveCharmExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCharmBalance;

  @NonNull
  public final TextView tvTipInfo;

  private DialogLiveCharmExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvData, @NonNull TextView tvCharmBalance,
      @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvCharmBalance = tvCharmBalance;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCharmExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCharmExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout parameters, and
    // attaching is done separately below so that both paths end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_live_charm_exchange, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCharmExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCharmBalance;
      TextView tvCharmBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmBalance == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another view class
      // throws ClassCastException instead of the missing-view error.
      return new DialogLiveCharmExchangeBinding((LinearLayout) rootView, ivClose, rvData,
          tvCharmBalance, tvTipInfo);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // For example, if rvData is absent, the message names rvData's resource and tvCharmBalance is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
