/*
 * Binds the fragment_momentsnotice layout, whose root is a CoordinatorLayout, to its list, its
 * SwipeRefreshLayout and its info text. inflate inflates the layout, optionally attaches it to a
 * parent, and passes the root to bind; bind finds the three views in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentMomentsnoticeBinding implements ViewBinding {
  /**
   * The root must be a CoordinatorLayout; bind casts to it only after all three children are
   * found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtInfo;

  private FragmentMomentsnoticeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AttractionsRecyclerView list, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.list = list;
    this.swipeContainer = swipeContainer;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsnoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsnoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; the parent, if any, only
    // supplies layout params, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_momentsnotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsnoticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Breaking out of this block leaves id holding the missing view's id; if list is found but
    // swipeContainer is not, the error names swipeContainer and txtInfo is never searched.
    missingId: {
      id = R.id.list;
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another class fails here with ClassCastException
      // instead of the missing-view message.
      return new FragmentMomentsnoticeBinding((CoordinatorLayout) rootView, list, swipeContainer,
          txtInfo);
    }
    // Converts the id to its package:type/entry resource name so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
