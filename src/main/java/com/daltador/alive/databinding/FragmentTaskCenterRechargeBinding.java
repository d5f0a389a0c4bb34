/*
 * Binds the fragment_task_center_recharge layout, whose root is a NestedScrollView, to typed
 * references for two RecyclerViews and two ControlTextViews, split into day and month pairs. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves the four children
 * in a fixed order and constructs the binding only when all are found, so every public field is
 * non-null after construction. Callers reach the root through getRoot, as the root field is
 * private.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTaskCenterRechargeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewRechargeDay;

  @NonNull
  public final RecyclerView recyclerViewRechargeMonth;

  @NonNull
  public final ControlTextView tvTotalCoinDay;

  @NonNull
  public final ControlTextView tvTotalCoinMonth;

  private FragmentTaskCenterRechargeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewRechargeDay,
      @NonNull RecyclerView recyclerViewRechargeMonth, @NonNull ControlTextView tvTotalCoinDay,
      @NonNull ControlTextView tvTotalCoinMonth) {
    this.rootView = rootView;
    this.recyclerViewRechargeDay = recyclerViewRechargeDay;
    this.recyclerViewRechargeMonth = recyclerViewRechargeMonth;
    this.tvTotalCoinDay = tvTotalCoinDay;
    this.tvTotalCoinMonth = tvTotalCoinMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_center_recharge, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: day list, month list, day total, month total, and only the first
    // absent view is reported. For example, with recyclerViewRechargeDay present and
    // recyclerViewRechargeMonth absent, id is left at R.id.recyclerViewRechargeMonth and the
    // message ends with that view's resource name in the package:id/name form.
    missingId: {
      id = R.id.recyclerViewRechargeDay;
      RecyclerView recyclerViewRechargeDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRechargeDay == null) {
        break missingId;
      }

      id = R.id.recyclerViewRechargeMonth;
      RecyclerView recyclerViewRechargeMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRechargeMonth == null) {
        break missingId;
      }

      id = R.id.tvTotalCoinDay;
      ControlTextView tvTotalCoinDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoinDay == null) {
        break missingId;
      }

      id = R.id.tvTotalCoinMonth;
      ControlTextView tvTotalCoinMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoinMonth == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a view of another type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentTaskCenterRechargeBinding((NestedScrollView) rootView,
          recyclerViewRechargeDay, recyclerViewRechargeMonth, tvTotalCoinDay, tvTotalCoinMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
