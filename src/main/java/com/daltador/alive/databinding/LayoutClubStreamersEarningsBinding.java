/*
 * Gives typed access to layout_club_streamers_earnings, a LinearLayout root holding two
 * ControlTextView children. Each inflate overload ends in bind, which resolves both children by ID
 * and passes them to the private constructor only when neither is missing.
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

public final class LayoutClubStreamersEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutClubStreamersEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamersEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamersEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned object wraps the inflated root; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_club_streamers_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamersEarningsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tvName is found and tvValue is not, id still holds R.id.tvValue at the break, so
    // the exception names tvValue.
    missingId: {
      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutClubStreamersEarningsBinding((LinearLayout) rootView, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
