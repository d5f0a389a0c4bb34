/*
 * Gives typed access to the views of the layout_club_streamer_get_coin_record_head resource: a
 * ConstraintLayout root holding two ControlTextView children and a CardView. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by ID and only then
 * calls the private constructor, so an instance always has all four references set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutClubStreamerGetCoinRecordHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvTotalCharms;

  @NonNull
  public final ControlTextView tvTotalEarningsLabel;

  @NonNull
  public final CardView viewTotalCharms;

  private LayoutClubStreamerGetCoinRecordHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvTotalCharms, @NonNull ControlTextView tvTotalEarningsLabel,
      @NonNull CardView viewTotalCharms) {
    this.rootView = rootView;
    this.tvTotalCharms = tvTotalCharms;
    this.tvTotalEarningsLabel = tvTotalEarningsLabel;
    this.viewTotalCharms = viewTotalCharms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerGetCoinRecordHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerGetCoinRecordHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below instead, while a non-null parent
    // still supplies layout parameters. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_club_streamer_get_coin_record_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerGetCoinRecordHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvTotalCharms;
      ControlTextView tvTotalCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCharms == null) {
        break missingId;
      }

      id = R.id.tvTotalEarningsLabel;
      ControlTextView tvTotalEarningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarningsLabel == null) {
        break missingId;
      }

      id = R.id.viewTotalCharms;
      CardView viewTotalCharms = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalCharms == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; a different root type makes this
      // cast throw ClassCastException.
      return new LayoutClubStreamerGetCoinRecordHeadBinding((ConstraintLayout) rootView,
          tvTotalCharms, tvTotalEarningsLabel, viewTotalCharms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
