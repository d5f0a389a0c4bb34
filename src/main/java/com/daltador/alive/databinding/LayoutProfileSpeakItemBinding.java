/*
 * Exposes the speaking label, a ControlTextView, and a RatingBar from a profile speak item layout
 * rooted at a LinearLayout. Both inflate overloads end in bind. bind finds the label first and the
 * rating second, then builds the binding, or throws a NullPointerException naming whichever id was
 * missing first.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * A view binding class for the view: layout_profile_speak_item.xml
 */
public final class LayoutProfileSpeakItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvSpeaking;

  @NonNull
  public final RatingBar viewRating;

  private LayoutProfileSpeakItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvSpeaking, @NonNull RatingBar viewRating) {
    this.rootView = rootView;
    this.tvSpeaking = tvSpeaking;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSpeakItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSpeakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and addView below needs that parent to
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_speak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSpeakItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If tvSpeaking is absent, the rating lookup never runs and the error names tvSpeaking.
      id = R.id.tvSpeaking;
      ControlTextView tvSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaking == null) {
        break missingId;
      }

      id = R.id.viewRating;
      RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new LayoutProfileSpeakItemBinding((LinearLayout) rootView, tvSpeaking, viewRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
