/*
 * Binds the activity_club_review layout: a LinearLayout root with two FrameLayouts, a
 * ControlTextView title and a back ImageView. inflate builds the view tree, optionally attaches it
 * to a parent and hands it to bind. bind resolves the four children in order, then either returns
 * the binding or throws with the resource name of the first missing ID.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityClubReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * The title uses the project's ControlTextView type, so the view at tvTitle must be that class
   * or a subclass.
   */
  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  private ActivityClubReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view equal to the layout root, which
    // bind needs in order to cast it.
    View root = inflater.inflate(R.layout.activity_club_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubReviewBinding bind(@NonNull View rootView) {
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

      // tvTitle is checked after pnlHeader and before viewBack; that order decides which ID an
      // error names when several are absent.
      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityClubReviewBinding((LinearLayout) rootView, flContainer, pnlHeader, tvTitle,
          viewBack);
    }
    // Only the break path reaches here, so the message names exactly one ID even if more are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
