/*
 * Binds the fragment_gold_recharge layout, which has a FrameLayout root holding one RecyclerView.
 * The inflate methods create the view tree and pass its root to bind. bind finds the list and
 * fails with NullPointerException if it is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentGoldRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGoldRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching is done below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_gold_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID is recycler_view, while the field is named recyclerView. A change to either
      // name must keep this line matched to the layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds. A non-FrameLayout root throws
      // ClassCastException here.
      return new FragmentGoldRechargeBinding((FrameLayout) rootView, recyclerView);
    }
    // id still holds R.id.recycler_view on this path, so the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
