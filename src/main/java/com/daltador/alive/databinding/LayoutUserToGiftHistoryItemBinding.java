/*
 * Inflates or wraps the layout_user_to_gift_history_item layout and keeps typed references to four
 * ControlTextView children under a LinearLayout root. The inflate overloads all finish in bind.
 * bind looks each child up in a fixed order and either returns a binding whose fields are all
 * non-null or throws naming the first absent id.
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

public final class LayoutUserToGiftHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvWay;

  @NonNull
  public final ControlTextView tvWealth;

  /**
   * Private; bind is the only caller, so each argument here has already been checked against null.
   */
  private LayoutUserToGiftHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvWay, @NonNull ControlTextView tvWealth) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvNickname = tvNickname;
    this.tvWay = tvWay;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserToGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserToGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation rather than by the inflater, so bind always
    // receives the item root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_to_gift_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserToGiftHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is tvDateline, tvNickname, tvWay, tvWealth. If only tvWealth is missing, the first
    // three succeed, id becomes R.id.tvWealth, and the break carries that id to the error.
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvWay;
      ControlTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      ControlTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the four lookups; a different root type throws
      // ClassCastException here.
      return new LayoutUserToGiftHistoryItemBinding((LinearLayout) rootView, tvDateline, tvNickname,
          tvWay, tvWealth);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
