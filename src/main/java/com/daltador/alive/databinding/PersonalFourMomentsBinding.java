/*
 * Wraps the personal_four_moments layout, exposing its root and three views found below it as
 * typed, non-null fields. The inflate methods build the view tree and pass it to bind, which looks
 * up each child and throws on the first one that is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class PersonalFourMomentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMomentsEnter;

  /**
   * Holds the same object as rootView, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final LinearLayout llFourParent;

  @NonNull
  public final LinearLayout pnlValuesMoments;

  @NonNull
  public final ControlTextView tvFourMomentsCount;

  private PersonalFourMomentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMomentsEnter, @NonNull LinearLayout llFourParent,
      @NonNull LinearLayout pnlValuesMoments, @NonNull ControlTextView tvFourMomentsCount) {
    this.rootView = rootView;
    this.ivMomentsEnter = ivMomentsEnter;
    this.llFourParent = llFourParent;
    this.pnlValuesMoments = pnlValuesMoments;
    this.tvFourMomentsCount = tvFourMomentsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFourMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFourMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment, when requested, is done by addView so
    // the returned view is the layout root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.personal_four_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFourMomentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // findChildViewById checks only views below the root, never the root itself, which is why
      // llFourParent is taken from rootView instead of being looked up by ID.
      id = R.id.ivMomentsEnter;
      ImageView ivMomentsEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsEnter == null) {
        break missingId;
      }

      // The layout's root itself is llFourParent.
      LinearLayout llFourParent = (LinearLayout) rootView;

      // The cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when later views are also missing.
      id = R.id.pnlValuesMoments;
      LinearLayout pnlValuesMoments = ViewBindings.findChildViewById(rootView, id);
      if (pnlValuesMoments == null) {
        break missingId;
      }

      id = R.id.tvFourMomentsCount;
      ControlTextView tvFourMomentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFourMomentsCount == null) {
        break missingId;
      }

      return new PersonalFourMomentsBinding((LinearLayout) rootView, ivMomentsEnter, llFourParent,
          pnlValuesMoments, tvFourMomentsCount);
    }
    // If, for example, only tvFourMomentsCount is missing, id holds R.id.tvFourMomentsCount and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
