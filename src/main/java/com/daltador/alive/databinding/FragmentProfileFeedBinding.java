/*
 * Gives typed access to the views of the profile feed layout, whose root is a CoordinatorLayout
 * and whose required descendants include a custom AttractionsRecyclerView list and a
 * SwipeRefreshLayout. The inflate methods produce the root and pass it to bind. bind finds each
 * view below the root in a fixed order and either builds the binding or throws for the first id
 * that is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentProfileFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivChange;

  /**
   * Typed as the app's custom list class. The assignment in bind casts to it, so a view of another
   * class under this id throws a ClassCastException.
   */
  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtInfo;

  private FragmentProfileFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivChange, @NonNull AttractionsRecyclerView list,
      @NonNull LinearLayout pnlHeader, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivChange = ivChange;
    this.list = list;
    this.pnlHeader = pnlHeader;
    this.swipeContainer = swipeContainer;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent during inflation only for layout parameters and adds the root to it afterwards
   * when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All six ids must resolve under the root, and the root itself must be a CoordinatorLayout
   * because it is cast when the binding is built.
   */
  @NonNull
  public static FragmentProfileFeedBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to the failing lookup. For example, a layout
    // lacking swipeContainer reports that id, and txtInfo is never checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.list;
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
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

      return new FragmentProfileFeedBinding((CoordinatorLayout) rootView, btnBack, ivChange, list,
          pnlHeader, swipeContainer, txtInfo);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
