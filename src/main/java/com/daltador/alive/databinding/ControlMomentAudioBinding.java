/*
 * Holds the four required views of the control_moment_audio layout under a LinearLayout root. Both
 * inflate overloads end in bind. bind searches for audioContainer, ivAnimator, tvDuring and
 * viewUnderReview in that order and stops at the first one that is absent. Only when all four
 * exist does it build the binding through the private constructor, so a returned binding never
 * holds a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlMomentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ControlTextView tvDuring;

  /**
   * Declared as a plain TextView, unlike tvDuring, which is a ControlTextView; bind assigns its
   * lookup result to this declared type.
   */
  @NonNull
  public final TextView viewUnderReview;

  private ControlMomentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull ImageView ivAnimator,
      @NonNull ControlTextView tvDuring, @NonNull TextView viewUnderReview) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.ivAnimator = ivAnimator;
    this.tvDuring = tvDuring;
    this.viewUnderReview = viewUnderReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMomentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMomentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so parent only contributes layout params; the
    // explicit addView below does any attaching and throws on a null parent.
    View root = inflater.inflate(R.layout.control_moment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMomentAudioBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the error: if both ivAnimator and tvDuring were absent, only
    // ivAnimator would be named, because the block exits at the first null.
    missingId: {
      id = R.id.audioContainer;
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.viewUnderReview;
      TextView viewUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderReview == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, matching the type getRoot returns.
      return new ControlMomentAudioBinding((LinearLayout) rootView, audioContainer, ivAnimator,
          tvDuring, viewUnderReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
