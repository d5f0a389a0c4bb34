/*
 * Binds fragment_club_streamer_earnings. inflate builds the view tree, and bind resolves the
 * RecyclerView and the four ControlTextViews tvCredits, tvCreditsValue, tvTime and tvTimeValue,
 * keeping them with the LinearLayout root. The holder only exposes views; putting data into them
 * is done through the public fields by whoever holds the binding. All five children are required,
 * and bind throws before constructing anything if one is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentClubStreamerEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvCredits;

  @NonNull
  public final ControlTextView tvCreditsValue;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvTimeValue;

  private FragmentClubStreamerEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvCredits,
      @NonNull ControlTextView tvCreditsValue, @NonNull ControlTextView tvTime,
      @NonNull ControlTextView tvTimeValue) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCredits = tvCredits;
    this.tvCreditsValue = tvCreditsValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubStreamerEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubStreamerEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. false stops the
    // inflater from returning parent in place of the root, and the addView below does the
    // attaching when it is asked for.
    View root = inflater.inflate(R.layout.fragment_club_streamer_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubStreamerEarningsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // For example, if the first three children exist but tvTime does not, id becomes R.id.tvTime
    // before the failed lookup. The exception message then carries the full resource name of
    // tvTime from getResourceName, and tvTimeValue is never searched for.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvCreditsValue;
      ControlTextView tvCreditsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      ControlTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, which getRoot relies on for its
      // return type.
      return new FragmentClubStreamerEarningsBinding((LinearLayout) rootView, recyclerView,
          tvCredits, tvCreditsValue, tvTime, tvTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
