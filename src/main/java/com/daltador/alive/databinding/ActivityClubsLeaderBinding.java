/*
 * Turns the club leader layout, rooted at a LinearLayout, into an immutable holder for a content
 * container, two images and a top bar. Either inflate overload creates the view tree and passes it
 * to bind, while callers that already hold the root call bind directly. bind resolves the four
 * children one after another and only constructs the holder once every lookup has succeeded; the
 * first failed lookup instead raises a NullPointerException carrying that id's resource name.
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

public final class ActivityClubsLeaderBinding implements ViewBinding {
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

  private ActivityClubsLeaderBinding(@NonNull LinearLayout rootView,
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
  public static ActivityClubsLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubsLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent's layout params; the root
    // is added separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clubs_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubsLeaderBinding bind(@NonNull View rootView) {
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

      // Casting the root to LinearLayout throws ClassCastException for any other root type, so
      // this holder only fits a LinearLayout-rooted layout.
      return new ActivityClubsLeaderBinding((LinearLayout) rootView, flContainer, viewAction,
          viewBack, viewTop);
    }
    // The message uses the full resource name, in package:type/entry form, rather than the raw
    // integer id, so the failing view can be read directly from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
