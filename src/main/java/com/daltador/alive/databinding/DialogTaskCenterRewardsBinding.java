/*
 * Wraps the dialog_task_center_rewards layout, exposing a ConstraintLayout root, a RecyclerView
 * and three ControlTextView labels. The inflate overloads build the tree and delegate to bind.
 * bind finds each child by id in a fixed order and either constructs the binding or throws, naming
 * the first child it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTaskCenterRewardsBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers can use constraint-specific APIs
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvRewardInfo;

  @NonNull
  public final ControlTextView tvRewardTitle;

  private DialogTaskCenterRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvRewardInfo, @NonNull ControlTextView tvRewardTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvRewardInfo = tvRewardInfo;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCenterRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCenterRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; the returned view stays the layout
    // root that bind works on.
    View root = inflater.inflate(R.layout.dialog_task_center_rewards, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCenterRewardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Order is recyclerView, tvAction, tvRewardInfo, tvRewardTitle. If tvRewardInfo alone is
    // missing, recyclerView and tvAction are found first, then the break reports tvRewardInfo and
    // tvRewardTitle is not searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // The three text children must be ControlTextView instances; a plain TextView with the same
      // id fails the implicit cast with ClassCastException.
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvRewardInfo;
      ControlTextView tvRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardInfo == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      ControlTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // The supplied root must be a ConstraintLayout for this cast to hold.
      return new DialogTaskCenterRewardsBinding((ConstraintLayout) rootView, recyclerView, tvAction,
          tvRewardInfo, tvRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
