/*
 * Turns the club member layout, rooted at a LinearLayout, into an immutable holder for a content
 * container, an action image, a back image and a top bar. The two inflate overloads create the
 * tree and delegate to bind, which can also be called with a root inflated elsewhere. bind
 * resolves the four children in a fixed sequence and returns the holder only when each is present;
 * otherwise it throws, naming the first id that was not found.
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

public final class ActivityClubsMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView viewAction;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityClubsMemberBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView viewAction, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewAction = viewAction;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is attached afterwards
    // when attachToParent is true, which means parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_clubs_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubsMemberBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // at this point instead of producing a holder.
      return new ActivityClubsMemberBinding((LinearLayout) rootView, flContainer, viewAction,
          viewBack, viewTop);
    }
    // getResourceName converts the integer id into its package:type/entry name, so a missing
    // viewBack produces a message ending in id/viewBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
