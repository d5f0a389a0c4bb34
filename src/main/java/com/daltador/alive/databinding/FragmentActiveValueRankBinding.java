/*
 * Binds the fragment_active_value_rank layout, rooted at a FrameLayout, to nine typed child views.
 * bind looks up each child by ID in a fixed order and constructs the binding only when all nine
 * resolve. The first null result jumps to a NullPointerException that names that ID. The fields
 * are public and final, so callers read them directly and cannot reassign them.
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
import com.github.siyamed.shapeimageview.CircularImageView;

public final class FragmentActiveValueRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CircularImageView comes from the shapeimageview library; the lookup below fails with
   * ClassCastException if the view with this ID is of another class.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue;

  /**
   * Despite its name, viewAction is a ControlTextView, and the lookup below casts to that type.
   */
  @NonNull
  public final ControlTextView viewAction;

  @NonNull
  public final LinearLayout viewRank;

  private FragmentActiveValueRankBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivRank,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue, @NonNull ControlTextView viewAction,
      @NonNull LinearLayout viewRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
    this.viewAction = viewAction;
    this.viewRank = viewRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveValueRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveValueRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active_value_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveValueRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Lookup order is ivAvatar, ivRank, recyclerView, refreshView, tvNickname, tvRank, tvValue,
    // viewAction, viewRank; if several are absent, only the earliest is named in the exception.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // Both recyclerView and refreshView are searched from the root, so the list is found even
      // when it sits inside the refresh layout.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewRank;
      LinearLayout viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a FrameLayout, and the getRoot return type
      // relies on the same.
      return new FragmentActiveValueRankBinding((FrameLayout) rootView, ivAvatar, ivRank,
          recyclerView, refreshView, tvNickname, tvRank, tvValue, viewAction, viewRank);
    }
    // id holds the ID of the lookup that broke out; getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
