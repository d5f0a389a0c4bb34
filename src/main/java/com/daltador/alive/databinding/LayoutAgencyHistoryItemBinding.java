/*
 * Binds the layout_agency_history_item layout: a LinearLayout root with two ControlTextViews, one
 * for a nickname and one for a value. Inflation goes through bind, which requires both ids to be
 * present and throws NullPointerException naming the first one absent.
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

public final class LayoutAgencyHistoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and never replaced after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutAgencyHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root's layout_ attributes are then not turned into
   * LayoutParams.
   */
  @NonNull
  public static LayoutAgencyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgencyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agency_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgencyHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // If tvNickname is present and tvValue is absent, id ends as R.id.tvValue, and the message
    // names tvValue.
    missingId: {
      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The only place the constructor is called, after both lookups succeed.
      return new LayoutAgencyHistoryItemBinding((LinearLayout) rootView, tvNickname, tvValue);
    }
    // The resource name is looked up only on failure, so the success path does no resource access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
