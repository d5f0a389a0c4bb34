/*
 * Wraps the inflated fragment_task_center_daily layout and holds a typed reference to its one
 * required child, the RecyclerView with id recyclerViewDaily. Either inflate path builds the view
 * tree and hands it to bind, which looks the child up and casts the root to LinearLayout. It then
 * builds the instance, or throws NullPointerException naming the id when the child is absent.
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

public final class FragmentTaskCenterDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  private FragmentTaskCenterDailyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDaily) {
    this.rootView = rootView;
    this.recyclerViewDaily = recyclerViewDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent; a given parent only supplies layout params, and adding to it happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_task_center_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewDaily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      return new FragmentTaskCenterDailyBinding((LinearLayout) rootView, recyclerViewDaily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
