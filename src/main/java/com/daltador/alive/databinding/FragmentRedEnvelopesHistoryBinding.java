/*
 * Binds the fragment_red_envelopes_history layout to typed, final fields: two RecyclerViews, a
 * SwipeRefreshLayout and two ControlTextViews under a FrameLayout root. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up the five children by id in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRedEnvelopesHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of two separate RecyclerViews with their own ids; both are required, so a layout that
   * drops either one fails in bind.
   */
  @NonNull
  public final RecyclerView recyclerViewReceive;

  @NonNull
  public final RecyclerView recyclerViewSend;

  /**
   * The found view must be a SwipeRefreshLayout or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvReceive;

  @NonNull
  public final ControlTextView tvSend;

  /**
   * Private, reached only from bind after all five lookups succeed.
   */
  private FragmentRedEnvelopesHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewReceive, @NonNull RecyclerView recyclerViewSend,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvReceive,
      @NonNull ControlTextView tvSend) {
    this.rootView = rootView;
    this.recyclerViewReceive = recyclerViewReceive;
    this.recyclerViewSend = recyclerViewSend;
    this.refreshView = refreshView;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedEnvelopesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes get no parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedEnvelopesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.fragment_red_envelopes_history, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedEnvelopesHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Missing views are reported in this order: with recyclerViewSend and tvSend both absent,
      // the message names recyclerViewSend.
      id = R.id.recyclerViewReceive;
      RecyclerView recyclerViewReceive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReceive == null) {
        break missingId;
      }

      id = R.id.recyclerViewSend;
      RecyclerView recyclerViewSend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSend == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      ControlTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentRedEnvelopesHistoryBinding((FrameLayout) rootView, recyclerViewReceive,
          recyclerViewSend, refreshView, tvReceive, tvSend);
    }
    // Turns the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
