/*
 * Binds the fragment_grade_award_item layout: it exposes an ImageView, an SVGAImageView and two
 * ControlTextView fields under a NestedScrollView root. The inflate methods create the view tree
 * and pass its root to bind. bind looks up all four children in a fixed order and throws
 * NullPointerException naming the first one missing. Because the root type is a scroll container,
 * getRoot returns the NestedScrollView rather than the content inside it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentGradeAwardItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * The lookup must find a view of type SVGAImageView from the svgaplayer library. Another view
   * type under this ID fails with ClassCastException when assigned, not with the missing-view
   * error.
   */
  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvText;

  private FragmentGradeAwardItemBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivImage, @NonNull SVGAImageView svgaWing, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.svgaWing = svgaWing;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent inflates detached, and the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent adds the view below and
    // fails with NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.fragment_grade_award_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeAwardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it names the view that was null. The
    // order is ivImage, svgaWing, tvName, tvText. If svgaWing and tvText are both absent, the
    // exception names svgaWing.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a wrong root type surfaces here as
      // ClassCastException.
      return new FragmentGradeAwardItemBinding((NestedScrollView) rootView, ivImage, svgaWing,
          tvName, tvText);
    }
    // getResourceName converts the failed numeric ID into its entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
