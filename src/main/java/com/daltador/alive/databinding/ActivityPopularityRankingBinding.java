/*
 * Binds the activity_popularity_ranking layout to eleven required descendants of a LinearLayout
 * root: one FrameLayout, four ImageViews, three LinearLayouts, two TextViews and a ViewPager2.
 * inflate inflates the layout and calls bind, which finds every child by id and builds the binding
 * only when all eleven exist. Callers use the public final fields directly; none are reassigned
 * after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;

public final class ActivityPopularityRankingBinding implements ViewBinding {
  /**
   * Distinct from viewTop: viewTop is a child found by id, while rootView is the inflated
   * LinearLayout itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final ImageView ivPopularity;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llGuard;

  @NonNull
  public final LinearLayout llPopularity;

  @NonNull
  public final TextView tvGuardian1;

  @NonNull
  public final TextView tvPopularity1;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityPopularityRankingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTag, @NonNull ImageView ivBack, @NonNull ImageView ivGuard,
      @NonNull ImageView ivPopularity, @NonNull ImageView ivTip, @NonNull LinearLayout llGuard,
      @NonNull LinearLayout llPopularity, @NonNull TextView tvGuardian1,
      @NonNull TextView tvPopularity1, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivBack = ivBack;
    this.ivGuard = ivGuard;
    this.ivPopularity = ivPopularity;
    this.ivTip = ivTip;
    this.llGuard = llGuard;
    this.llPopularity = llPopularity;
    this.tvGuardian1 = tvGuardian1;
    this.tvPopularity1 = tvPopularity1;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the parent's layout params;
    // a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_popularity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularityRankingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // The eleven lookups run in declaration order, flTag first and viewTop last; the first null
    // stops the search, so later views are never queried and only one missing id is reported.
    missingId: {
      id = R.id.flTag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGuard;
      ImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.ivPopularity;
      ImageView ivPopularity = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularity == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llGuard;
      LinearLayout llGuard = ViewBindings.findChildViewById(rootView, id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.llPopularity;
      LinearLayout llPopularity = ViewBindings.findChildViewById(rootView, id);
      if (llPopularity == null) {
        break missingId;
      }

      id = R.id.tvGuardian1;
      TextView tvGuardian1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardian1 == null) {
        break missingId;
      }

      id = R.id.tvPopularity1;
      TextView tvPopularity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager2 comes back through the same generic lookup; a view with this id of another type
      // throws ClassCastException on assignment rather than the missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter list exactly; several parameters share
      // the types ImageView, LinearLayout and TextView, so a swap would still compile.
      return new ActivityPopularityRankingBinding((LinearLayout) rootView, flTag, ivBack, ivGuard,
          ivPopularity, ivTip, llGuard, llPopularity, tvGuardian1, tvPopularity1, viewPager,
          viewTop);
    }
    // Example: if ivTip is absent, flTag through ivPopularity are found, id holds R.id.ivTip at
    // the break, and the message ends with ivTip's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
