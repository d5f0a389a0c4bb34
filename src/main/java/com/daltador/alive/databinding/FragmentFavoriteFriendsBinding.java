/*
 * Binds the favorite-friends screen layout, whose root is a LinearLayout, to six typed child
 * views: two header buttons, a header panel and its container, a friends list, and an info text.
 * Either inflate overload inflates the layout and then delegates to bind, so both paths apply the
 * same required-view checks. bind resolves the children in declaration order and returns a fully
 * populated instance, or throws naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentFavoriteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final AttractionsRecyclerView friendsList;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlHeaderRoot;

  @NonNull
  public final TextView txtInfo;

  /**
   * Only bind calls this constructor, after it has checked every argument for null.
   */
  private FragmentFavoriteFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull AttractionsRecyclerView friendsList,
      @NonNull LinearLayout pnlHeader, @NonNull FrameLayout pnlHeaderRoot,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.friendsList = friendsList;
    this.pnlHeader = pnlHeader;
    this.pnlHeaderRoot = pnlHeaderRoot;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for building the tree without a container; the result must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the value returned is always the layout's
    // own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_favorite_friends, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so later views are not
    // searched once one is absent.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.friendsList;
      AttractionsRecyclerView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHeaderRoot;
      FrameLayout pnlHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeaderRoot == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only fits trees whose top element is
      // that type.
      return new FragmentFavoriteFriendsBinding((LinearLayout) rootView, btnBack, btnSearch,
          friendsList, pnlHeader, pnlHeaderRoot, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, with the resource name appended
    // to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
