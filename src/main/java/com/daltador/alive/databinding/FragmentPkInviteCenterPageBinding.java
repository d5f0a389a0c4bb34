/*
 * Binds the fragment_pk_invite_center_page layout: a FrameLayout root holding a
 * SwipeRefreshLayout, a RecyclerView and an included subtree wrapped in its own
 * LayoutPkListEmptyBinding. inflate creates the view tree and hands it to bind. bind looks up each
 * child by id in order and throws on the first one absent, so a returned binding has every field
 * set.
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

public final class FragmentPkInviteCenterPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A nested binding rather than a View, so the empty-state subtree's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutPkListEmptyBinding viewEmpty;

  private FragmentPkInviteCenterPageBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvContent,
      @NonNull LayoutPkListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvContent = rvContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkInviteCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkInviteCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens on the
    // next line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pk_invite_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkInviteCenterPageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // The included subtree is first found as a plain View and only then wrapped. Its nested bind
      // runs only after refreshView and rv_content have both been found.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutPkListEmptyBinding binding_viewEmpty = LayoutPkListEmptyBinding.bind(viewEmpty);

      // The root cast assumes the layout's top element is a FrameLayout, otherwise
      // ClassCastException.
      return new FragmentPkInviteCenterPageBinding((FrameLayout) rootView, refreshView, rvContent,
          binding_viewEmpty);
    }
    // id names the lookup that broke out, e.g. R.id.view_empty when only the included subtree is
    // missing, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
