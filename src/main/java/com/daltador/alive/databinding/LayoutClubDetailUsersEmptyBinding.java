/*
 * Binds an empty-state layout: a FrameLayout root holding one ImageWithTextView. Both inflate
 * overloads funnel into bind. bind finds imgTxt5 under the root, throws a NullPointerException
 * naming the ID if it is absent, and otherwise wraps the root and child together.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutClubDetailUsersEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutClubDetailUsersEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt5) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the returned root has no container layout params.
   */
  @NonNull
  public static LayoutClubDetailUsersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubDetailUsersEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, a given parent only shapes the layout params; adding the view to that
    // parent is the separate step below, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_club_detail_users_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubDetailUsersEmptyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other view type raises
      // ClassCastException.
      return new LayoutClubDetailUsersEmptyBinding((FrameLayout) rootView, imgTxt5);
    }
    // Only reached when imgTxt5 was not found. The exception message then carries its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
