/*
 * Binds the control_moment_video layout, whose root is a FrameLayout holding ivCover, ivPlay and
 * viewUnderReview. inflate creates the layout, optionally attaches it to parent, then calls bind.
 * bind looks up the three views in a fixed order and returns the binding only if all are present;
 * otherwise it reports the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlMomentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView viewUnderReview;

  private ControlMomentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull TextView viewUnderReview) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.viewUnderReview = viewUnderReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML's root layout params are dropped and the view stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMomentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView rather than done by the inflater; attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.control_moment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMomentVideoBinding bind(@NonNull View rootView) {
    int id;
    // A missing ivCover stops the search before ivPlay is checked, so each error names exactly one
    // id, the first missing in this order.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.viewUnderReview;
      TextView viewUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderReview == null) {
        break missingId;
      }

      // The FrameLayout cast must match the layout's root; a different root class throws
      // ClassCastException here.
      return new ControlMomentVideoBinding((FrameLayout) rootView, ivCover, ivPlay,
          viewUnderReview);
    }
    // Resolves id, still holding the failed lookup, into a name such as "<package>:id/ivPlay" when
    // ivPlay was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
