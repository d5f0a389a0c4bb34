/*
 * Binds the follows screen layout, rooted in a CoordinatorLayout, to a back button, header panel,
 * swipe-to-refresh container, list and info text. The inflate overloads create the tree and pass
 * its root to bind, which is also usable on an existing tree. bind looks up the five ids in a
 * fixed order and returns a binding only if all are present; otherwise it throws, naming the first
 * missing id.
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

public final class FragmentFollowsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, matching both getRoot's return type and the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtInfo;

  private FragmentFollowsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull AttractionsRecyclerView list, @NonNull LinearLayout pnlHeader,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static FragmentFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so the returned root is always this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_follows, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btnBack and list exist but pnlHeader does not, the block exits with id equal to
    // R.id.pnlHeader, skipping swipeContainer and txtInfo.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new FragmentFollowsBinding((CoordinatorLayout) rootView, btnBack, list, pnlHeader,
          swipeContainer, txtInfo);
    }
    // Only reached by a break; the message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
