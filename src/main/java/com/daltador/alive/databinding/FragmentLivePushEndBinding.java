/*
 * Wraps one inflated fragment_live_push_end layout and exposes its views as typed final fields, so
 * callers reach them without their own findViewById calls and casts. Either inflate overload
 * builds the view tree from the layout resource and passes its root to bind. bind can also be
 * called directly on a tree that already exists, and it looks up each required child by id. The
 * lookups run in a fixed order and stop at the first view that is absent, so an instance is only
 * ever built with every field set. Fields never change after construction, and only the static
 * factories can create an instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLivePushEndBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the view it
   * receives, so the same object also appears as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind assigns the root, cast to ConstraintLayout, so container and
   * getRoot() are the same object in every instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llValidTime;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvEffectiveTime;

  @NonNull
  public final ControlTextView tvFollower;

  @NonNull
  public final ControlTextView tvGiftFlow;

  @NonNull
  public final ControlTextView tvRichPoints;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final ControlTextView tvTotalTime;

  @NonNull
  public final ControlTextView tvViews;

  @NonNull
  public final LinearLayout viewAnchorCenter;

  @NonNull
  public final LinearLayout viewReturnHome;

  @NonNull
  public final LinearLayout viewSpent;

  @NonNull
  public final LinearLayout viewTip;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded. It stores the references without checking them.
   */
  private FragmentLivePushEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llValidTime, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvEffectiveTime, @NonNull ControlTextView tvFollower,
      @NonNull ControlTextView tvGiftFlow, @NonNull ControlTextView tvRichPoints,
      @NonNull ControlTextView tvTime, @NonNull ControlTextView tvTip,
      @NonNull ControlTextView tvTotalTime, @NonNull ControlTextView tvViews,
      @NonNull LinearLayout viewAnchorCenter, @NonNull LinearLayout viewReturnHome,
      @NonNull LinearLayout viewSpent, @NonNull LinearLayout viewTip) {
    this.rootView = rootView;
    this.container = container;
    this.llItem2 = llItem2;
    this.llValidTime = llValidTime;
    this.tvCharms = tvCharms;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvFollower = tvFollower;
    this.tvGiftFlow = tvGiftFlow;
    this.tvRichPoints = tvRichPoints;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTotalTime = tvTotalTime;
    this.tvViews = tvViews;
    this.viewAnchorCenter = viewAnchorCenter;
    this.viewReturnHome = viewReturnHome;
    this.viewSpent = viewSpent;
    this.viewTip = viewTip;
  }

  /**
   * Narrowed from View to ConstraintLayout so callers need no cast. The value is fixed at
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is left detached for
   * the caller to place.
   */
  @NonNull
  public static FragmentLivePushEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so inflate returns the
   * layout's own top view rather than the parent, and bind receives that view. The root is then
   * added to the parent here. parent is used only for layout params, and it must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentLivePushEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_push_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePushEndBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, skips the constructor and falls through to the
    // throw below. Finishing the block always means returning.
    missingId: {
      // Casts the root itself instead of searching for it. A root of any other type throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in declaration order and stop at the first miss. For example, if llItem2 is
      // found but llValidTime is not, id still holds R.id.llValidTime when the break fires, and
      // only that one id is reported.
      id = R.id.llItem2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llValidTime;
      LinearLayout llValidTime = ViewBindings.findChildViewById(rootView, id);
      if (llValidTime == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvEffectiveTime;
      ControlTextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      ControlTextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvGiftFlow;
      ControlTextView tvGiftFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFlow == null) {
        break missingId;
      }

      id = R.id.tvRichPoints;
      ControlTextView tvRichPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRichPoints == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      ControlTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvViews;
      ControlTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.viewAnchorCenter;
      LinearLayout viewAnchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorCenter == null) {
        break missingId;
      }

      id = R.id.viewReturnHome;
      LinearLayout viewReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnHome == null) {
        break missingId;
      }

      id = R.id.viewSpent;
      LinearLayout viewSpent = ViewBindings.findChildViewById(rootView, id);
      if (viewSpent == null) {
        break missingId;
      }

      id = R.id.viewTip;
      LinearLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every @NonNull field is
      // filled.
      return new FragmentLivePushEndBinding((ConstraintLayout) rootView, container, llItem2,
          llValidTime, tvCharms, tvEffectiveTime, tvFollower, tvGiftFlow, tvRichPoints, tvTime,
          tvTip, tvTotalTime, tvViews, viewAnchorCenter, viewReturnHome, viewSpent, viewTip);
    }
    // Resolves the numeric id to its full resource name, in package:type/entry form, so the
    // message names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent required view by throwing, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
