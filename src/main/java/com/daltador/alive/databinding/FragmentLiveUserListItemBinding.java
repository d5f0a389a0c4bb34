/*
 * Binds fragment_live_user_list_item, whose root is a SwipeRefreshLayout containing a
 * RecyclerView. bind looks up only the RecyclerView by id. The refresh layout is the root itself,
 * so refreshView and getRoot() return the same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLiveUserListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentLiveUserListItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned; attaching
    // is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveUserListItemBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported in the exception.
    int id;
    missingId: {
      // This is the only id searched, so it is the only name the exception below can report.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root rather than a descendant, so it is taken by casting
      // rootView instead of by an id lookup. A root of any other type throws ClassCastException
      // here.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      // The same reference is passed twice, filling both the private root field and the public
      // refreshView field.
      return new FragmentLiveUserListItemBinding((SwipeRefreshLayout) rootView, recyclerView,
          refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
