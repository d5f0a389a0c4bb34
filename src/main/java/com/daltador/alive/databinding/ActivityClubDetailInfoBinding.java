/*
 * Binds the activity_club_detail_info layout: a LinearLayout root, two FrameLayouts, three
 * ImageViews and an AppBarLayout. inflate builds the tree and always routes through bind. bind
 * checks the six child IDs in declaration order and builds the binding only when all of them are
 * present. Any absent ID ends the search and is reported by resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityClubDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ImageView viewAction;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewEdit;

  @NonNull
  public final AppBarLayout viewTop;

  /**
   * Takes the already-resolved views in the same order bind looks them up; the constructor itself
   * does no checking.
   */
  private ActivityClubDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ImageView viewAction, @NonNull ImageView viewBack, @NonNull ImageView viewEdit,
      @NonNull AppBarLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewAction = viewAction;
    this.viewBack = viewBack;
    this.viewEdit = viewEdit;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a layout missing a required view is
    // rejected after it has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClubDetailInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ImageView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      ImageView viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewTop;
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // For example, a layout lacking viewEdit passes the first four lookups and exits at the
      // fifth, so this line is never reached.
      return new ActivityClubDetailInfoBinding((LinearLayout) rootView, flContainer, pnlHeader,
          viewAction, viewBack, viewEdit, viewTop);
    }
    // Runs only after a break, with id holding the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
