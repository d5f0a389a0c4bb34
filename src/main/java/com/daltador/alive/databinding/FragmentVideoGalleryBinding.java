/*
 * Binds the layout fragment_video_gallery to a FrameLayout root with two ImageViews, two
 * ControlTextViews and a ViewPager2. inflate creates the view tree; bind then resolves the five
 * children by ID in declaration order and constructs the object only when all exist. If any lookup
 * fails, bind throws with the resource name of the first missing ID. Once built, the fields stay
 * fixed for the life of the view tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentVideoGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ControlTextView tvInReview;

  @NonNull
  public final ControlTextView tvViews;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private FragmentVideoGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivBack, @NonNull ControlTextView tvInReview,
      @NonNull ControlTextView tvViews, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.tvInReview = tvInReview;
    this.tvViews = tvViews;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflated root is added to it below, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_video_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGalleryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvInReview;
      // Both ControlTextView lookups require that exact class or a subclass at their IDs; a plain
      // TextView there throws ClassCastException on assignment, not the missing-view error.
      ControlTextView tvInReview = ViewBindings.findChildViewById(rootView, id);
      if (tvInReview == null) {
        break missingId;
      }

      id = R.id.tvViews;
      ControlTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Checked last, so a missing viewPager2 is reported only when the four earlier views are all
      // present.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to hold.
      return new FragmentVideoGalleryBinding((FrameLayout) rootView, ivAction, ivBack, tvInReview,
          tvViews, viewPager2);
    }
    // Throws NullPointerException rather than returning null, so callers of bind or inflate never
    // receive a partly filled object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
