/*
 * Gives typed, final references to the four named child views of the dialog_game_rank_list layout
 * and to its ConstraintLayout root. Either inflate overload creates the tree and passes its root
 * to bind. bind looks up each view by id and builds the binding through the private constructor.
 * No instance is made unless all four views are found, since the first missing one ends in a
 * NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogGameRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerViewRank;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private DialogGameRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerViewRank) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.recyclerViewRank = recyclerViewRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; a given parent only shapes
    // its layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_game_rank_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRankListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // When ivBg and recyclerViewRank are both missing, ivBg is checked first, so it alone is
    // named.
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is recycler_view_rank, but the field holding it is recyclerViewRank.
      id = R.id.recycler_view_rank;
      RecyclerView recyclerViewRank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRank == null) {
        break missingId;
      }

      return new DialogGameRankListBinding((ConstraintLayout) rootView, flTitle, ivBg, ivClose,
          recyclerViewRank);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
