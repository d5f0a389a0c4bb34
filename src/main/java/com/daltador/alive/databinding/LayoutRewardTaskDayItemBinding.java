/*
 * Wraps layout_reward_task_day_item, a LinearLayout root with five ControlTextView children. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves the children in
 * the order tvCumulative, tvDay, tvGrade, tvLiveTime, tvReward. It builds the binding only once
 * all five are found.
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

public final class LayoutRewardTaskDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCumulative;

  @NonNull
  public final ControlTextView tvDay;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final ControlTextView tvLiveTime;

  @NonNull
  public final ControlTextView tvReward;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private LayoutRewardTaskDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCumulative, @NonNull ControlTextView tvDay,
      @NonNull ControlTextView tvGrade, @NonNull ControlTextView tvLiveTime,
      @NonNull ControlTextView tvReward) {
    this.rootView = rootView;
    this.tvCumulative = tvCumulative;
    this.tvDay = tvDay;
    this.tvGrade = tvGrade;
    this.tvLiveTime = tvLiveTime;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets default layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static LayoutRewardTaskDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but is told not to attach, so parent only supplies layout params. A
   * true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static LayoutRewardTaskDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward_task_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardTaskDayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its search, so the break reports the first failure. Example:
    // if tvGrade is absent, id ends as R.id.tvGrade, tvLiveTime and tvReward are skipped, and the
    // message names tvGrade.
    missingId: {
      id = R.id.tvCumulative;
      ControlTextView tvCumulative = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative == null) {
        break missingId;
      }

      id = R.id.tvDay;
      ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      ControlTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvReward;
      ControlTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The cast runs after all five lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutRewardTaskDayItemBinding((LinearLayout) rootView, tvCumulative, tvDay,
          tvGrade, tvLiveTime, tvReward);
    }
    // Converts the id left by the break into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
