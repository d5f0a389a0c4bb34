/*
 * Gives typed, final access to the children of layout_team_live_recommend_item, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind finds seven
 * required children by id in a fixed order and returns a binding only if all are present; the
 * first absent one is reported in an exception. None of the children is wrapped in a nested
 * binding, so every field refers directly to a view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTeamLiveRecommendItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout. It is a separate view from the viewRecommend child,
   * which is also a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout containerRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvRecommend;

  @NonNull
  public final ImageView viewCollapse;

  @NonNull
  public final FrameLayout viewRecommend;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private LayoutTeamLiveRecommendItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerList, @NonNull LinearLayout containerRecommend,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull ControlTextView tvRecommend, @NonNull ImageView viewCollapse,
      @NonNull FrameLayout viewRecommend) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.containerRecommend = containerRecommend;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvRecommend = tvRecommend;
    this.viewCollapse = viewCollapse;
    this.viewRecommend = viewRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no layout params from its layout_ attributes and stays
   * detached.
   */
  @NonNull
  public static LayoutTeamLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation. Attaching is a separate addView call
   * that needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutTeamLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_live_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the inflated FrameLayout root, because the children are searched below rootView and
   * rootView itself is cast at the end.
   */
  @NonNull
  public static LayoutTeamLiveRecommendItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with recyclerView and viewCollapse both
      // absent, recyclerView is checked first and is named.
      id = R.id.containerList;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerRecommend;
      LinearLayout containerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      ControlTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewCollapse;
      ImageView viewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (viewCollapse == null) {
        break missingId;
      }

      id = R.id.viewRecommend;
      FrameLayout viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      return new LayoutTeamLiveRecommendItemBinding((FrameLayout) rootView, containerList,
          containerRecommend, recyclerView, refreshView, tvRecommend, viewCollapse, viewRecommend);
    }
    // The numeric id becomes a name of the form package:id/recyclerView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
