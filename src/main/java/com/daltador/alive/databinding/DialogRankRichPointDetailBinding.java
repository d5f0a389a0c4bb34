/*
 * Binds the views of the dialog_rank_rich_point_detail layout to typed fields, so callers avoid
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up four required child views in a fixed order and builds the binding only when all of them
 * are found. The root must be a ConstraintLayout, because bind casts it to one, and getRoot
 * returns that same root object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogRankRichPointDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivRichPointBg;

  public final SwipeRefreshLayout refreshView;

  public final RecyclerView rvRank;

  private DialogRankRichPointDetailBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivRichPointBg, SwipeRefreshLayout refreshView, RecyclerView rvRank) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRichPointBg = ivRichPointBg;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRankRichPointDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is attached nowhere, so
    // the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  public static DialogRankRichPointDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches. A non-null parent only supplies layout params, and the
    // optional addView runs afterwards, so bind still receives the layout's own root rather than
    // the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rank_rich_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRankRichPointDetailBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRichPointBg;
      ImageView ivRichPointBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRichPointBg == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      return new DialogRankRichPointDetailBinding((ConstraintLayout) rootView, ivClose,
          ivRichPointBg, refreshView, rvRank);
    }
    // The first null lookup breaks out with id still set to that view's id. For example, if
    // ivClose is found but ivRichPointBg is not, the message names the ivRichPointBg entry, and
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
