/*
 * Binds the layout_other_record_history_item tree, a LinearLayout root with four required
 * ControlTextViews, to public fields. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up tvDateline, tvRecharge, tvValue and tvWay in that order and constructs the
 * binding only when all four exist. Otherwise it throws NullPointerException naming the first
 * missing id.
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

public final class LayoutOtherRecordHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvRecharge;

  @NonNull
  public final ControlTextView tvValue;

  @NonNull
  public final ControlTextView tvWay;

  /**
   * Private; instances come only from bind, after every view has been checked for null.
   */
  private LayoutOtherRecordHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvRecharge,
      @NonNull ControlTextView tvValue, @NonNull ControlTextView tvWay) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvRecharge = tvRecharge;
    this.tvValue = tvValue;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherRecordHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherRecordHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false, and parent only supplies layout params.
    // When attachToParent is true, addView below attaches the root and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_other_record_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherRecordHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    // The check order decides the error. If tvRecharge and tvWay are both absent, the message
    // names tvRecharge because it is checked first.
    missingId: {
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

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWay;
      ControlTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all four
      // lookups have passed.
      return new LayoutOtherRecordHistoryItemBinding((LinearLayout) rootView, tvDateline,
          tvRecharge, tvValue, tvWay);
    }
    // id is the one assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
