/*
 * Binds the rating layout, whose root is a LinearLayout. It exposes a container frame, an
 * illustration image, a back image and a top bar. inflate builds the tree and delegates to bind.
 * bind searches for the four children in a fixed order and stops at the first one missing. The
 * thrown message names that view's resource, so a broken layout is found at bind time rather than
 * at first use.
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

public final class ActivityRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivIllustrate;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityRatingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivIllustrate, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivIllustrate = ivIllustrate;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without adding it.
    // addView below then does the attach, but only when asked.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in order: flContainer, ivIllustrate, viewBack, viewTop. If viewBack is missing,
    // the search stops there and viewTop is never looked up.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivIllustrate;
      ImageView ivIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustrate == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root has another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityRatingBinding((LinearLayout) rootView, flContainer, ivIllustrate,
          viewBack, viewTop);
    }
    // Reached only through a break, so id always holds the last assigned lookup id.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
