/*
 * Wraps the layout_redeem_history_item layout, whose LinearLayout root holds one ImageView and
 * five ControlTextView children, and exposes them as final fields. Both inflate overloads end in
 * bind, and callers can also call bind on a view they already hold. bind resolves every child
 * before the private constructor runs. So an instance either holds all six views, or it is never
 * created and a NullPointerException names the missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRedeemHistoryItemBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot hands it out so callers
   * can add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ControlTextView tvAgentStatus;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvRecharge;

  @NonNull
  public final ControlTextView tvStatus;

  /**
   * Private, so bind is the only way to build an instance and its checks always run first.
   */
  private LayoutRedeemHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ControlTextView tvAgentStatus, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvRecharge,
      @NonNull ControlTextView tvStatus) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvAgentStatus = tvAgentStatus;
    this.tvCharms = tvCharms;
    this.tvDateline = tvDateline;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutRedeemHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params and is told not to attach; addView
   * attaches afterwards. Passing attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutRedeemHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_redeem_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first missing
    // child. Example: if ivCoin and tvAgentStatus resolve but tvCharms does not, the block exits
    // with id equal to R.id.tvCharms, the last three lookups never run, and the message names
    // tvCharms.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvAgentStatus;
      ControlTextView tvAgentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentStatus == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ControlTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new LayoutRedeemHistoryItemBinding((LinearLayout) rootView, ivCoin, tvAgentStatus,
          tvCharms, tvDateline, tvRecharge, tvStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
