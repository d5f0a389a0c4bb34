/*
 * Gives typed access to the views of the layout_club_streamer_get_item resource, a LinearLayout
 * root with five ControlTextView children. Inflating goes through bind, which must find every
 * child before the private constructor runs. A caller holding an already inflated view can call
 * bind alone.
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

public final class LayoutClubStreamerGetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvAgentStatus;

  @NonNull
  public final ControlTextView tvAmount;

  @NonNull
  public final ControlTextView tvCostCharm;

  @NonNull
  public final ControlTextView tvStatus;

  @NonNull
  public final ControlTextView tvTime;

  private LayoutClubStreamerGetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvAgentStatus, @NonNull ControlTextView tvAmount,
      @NonNull ControlTextView tvCostCharm, @NonNull ControlTextView tvStatus,
      @NonNull ControlTextView tvTime) {
    this.rootView = rootView;
    this.tvAgentStatus = tvAgentStatus;
    this.tvAmount = tvAmount;
    this.tvCostCharm = tvCostCharm;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerGetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: with no parent and no attach, the returned root has no
    // container layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerGetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the view is added once,
    // by the explicit addView call.
    View root = inflater.inflate(R.layout.layout_club_streamer_get_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerGetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: when tvAgentStatus is found but tvAmount is not, the break leaves id at
    // R.id.tvAmount and the message names tvAmount. tvCostCharm, tvStatus and tvTime are then
    // never looked up. Reordering these blocks changes only which ID gets reported when several
    // are missing.
    missingId: {
      id = R.id.tvAgentStatus;
      ControlTextView tvAgentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      ControlTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCostCharm;
      ControlTextView tvCostCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCharm == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ControlTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutClubStreamerGetItemBinding((LinearLayout) rootView, tvAgentStatus, tvAmount,
          tvCostCharm, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
