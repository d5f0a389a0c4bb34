/*
 * Binds the layout fragment_video_in_review to a ConstraintLayout root with one ImageView and
 * three ControlTextViews. inflate creates the view tree and bind resolves the four children by ID
 * in a fixed order. The object is built only when all four are present; otherwise bind throws with
 * the resource name of the first one missing, so callers see the mismatch at binding time.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentVideoInReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTip;

  /**
   * Private, so every instance comes from bind with four non-null child views.
   */
  private FragmentVideoInReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabel, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTip) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvAction = tvAction;
    this.tvText = tvText;
    this.tvTip = tvTip;
  }

  /**
   * Returns the ConstraintLayout root typed as such, so callers can use its constraint APIs
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoInReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoInReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind casts;
    // addView below attaches it when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_video_in_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoInReviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // The three ControlTextView lookups all share one class, so a wrong class at any of them
      // fails its cast when assigned.
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; ivLabel and the three text views
      // must be its descendants, because the lookup searches only beneath rootView.
      return new FragmentVideoInReviewBinding((ConstraintLayout) rootView, ivLabel, tvAction,
          tvText, tvTip);
    }
    // id holds the ID whose lookup broke out; for example, if tvAction is missing, the message
    // names tvAction and tvText and tvTip are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
