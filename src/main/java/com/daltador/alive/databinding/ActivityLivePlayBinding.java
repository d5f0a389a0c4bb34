/*
 * Binds the activity_live_play layout, whose root is a ConstraintLayout, to twenty-three typed
 * fields: one ScrimInsetsFrameLayout, one LinearLayout, five ImageViews and sixteen FrameLayouts.
 * inflate turns the layout into a view tree and hands its root to bind, and bind can also be
 * called on an existing tree. bind resolves the children one at a time in a fixed order and builds
 * the binding only when all are present, so a constructed instance has no null fields. Any absence
 * ends in an exception naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class ActivityLivePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrimInsetsFrameLayout flContainer;

  @NonNull
  public final FrameLayout flHand;

  /**
   * Field names are camelCase forms of the layout ids. This field comes from the id fl_loading,
   * and loadingContainer comes from loading_container, so searching the code for either spelling
   * alone misses the other.
   */
  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout liveEffectFrame;

  @NonNull
  public final FrameLayout liveEmbellishFrame;

  @NonNull
  public final FrameLayout liveEndFrame;

  @NonNull
  public final FrameLayout liveFrame;

  @NonNull
  public final FrameLayout liveGuide;

  @NonNull
  public final FrameLayout liveStartFrame;

  @NonNull
  public final FrameLayout liveSwipeFrame;

  @NonNull
  public final FrameLayout liveUiFrame;

  @NonNull
  public final FrameLayout liveUiTopFrame;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * The five dots are separate fields from ids loading_dot_1 to loading_dot_5, not an array, so
   * code that treats them as a group has to name each one.
   */
  @NonNull
  public final ImageView loadingDot1;

  @NonNull
  public final ImageView loadingDot2;

  @NonNull
  public final ImageView loadingDot3;

  @NonNull
  public final ImageView loadingDot4;

  @NonNull
  public final ImageView loadingDot5;

  @NonNull
  public final FrameLayout mikePlayFrame1;

  @NonNull
  public final FrameLayout mikePlayFrame2;

  @NonNull
  public final FrameLayout pushPreviewContainer;

  @NonNull
  public final FrameLayout stickersFrame;

  @NonNull
  public final FrameLayout viewNoStartTip;

  /**
   * Private, so instances come only from bind. Most parameters share the FrameLayout type, so
   * swapping two arguments in bind's final call would still compile and bind the wrong views. The
   * argument order there must match this parameter list.
   */
  private ActivityLivePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrimInsetsFrameLayout flContainer, @NonNull FrameLayout flHand,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout liveEffectFrame,
      @NonNull FrameLayout liveEmbellishFrame, @NonNull FrameLayout liveEndFrame,
      @NonNull FrameLayout liveFrame, @NonNull FrameLayout liveGuide,
      @NonNull FrameLayout liveStartFrame, @NonNull FrameLayout liveSwipeFrame,
      @NonNull FrameLayout liveUiFrame, @NonNull FrameLayout liveUiTopFrame,
      @NonNull LinearLayout loadingContainer, @NonNull ImageView loadingDot1,
      @NonNull ImageView loadingDot2, @NonNull ImageView loadingDot3, @NonNull ImageView loadingDot4,
      @NonNull ImageView loadingDot5, @NonNull FrameLayout mikePlayFrame1,
      @NonNull FrameLayout mikePlayFrame2, @NonNull FrameLayout pushPreviewContainer,
      @NonNull FrameLayout stickersFrame, @NonNull FrameLayout viewNoStartTip) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flHand = flHand;
    this.flLoading = flLoading;
    this.liveEffectFrame = liveEffectFrame;
    this.liveEmbellishFrame = liveEmbellishFrame;
    this.liveEndFrame = liveEndFrame;
    this.liveFrame = liveFrame;
    this.liveGuide = liveGuide;
    this.liveStartFrame = liveStartFrame;
    this.liveSwipeFrame = liveSwipeFrame;
    this.liveUiFrame = liveUiFrame;
    this.liveUiTopFrame = liveUiTopFrame;
    this.loadingContainer = loadingContainer;
    this.loadingDot1 = loadingDot1;
    this.loadingDot2 = loadingDot2;
    this.loadingDot3 = loadingDot3;
    this.loadingDot4 = loadingDot4;
    this.loadingDot5 = loadingDot5;
    this.mikePlayFrame1 = mikePlayFrame1;
    this.mikePlayFrame2 = mikePlayFrame2;
    this.pushPreviewContainer = pushPreviewContainer;
    this.stickersFrame = stickersFrame;
    this.viewNoStartTip = viewNoStartTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, inflate returns the parent, and bind would
    // then cast the parent to ConstraintLayout and search under it. The parent is still used to
    // create layout params for root.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before every lookup. When a lookup returns null and breaks out of the block,
      // the code after the block can then report which id failed.
      id = R.id.flContainer;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class at this id causes ClassCastException, not the missing-view error.
      ScrimInsetsFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flHand;
      FrameLayout flHand = ViewBindings.findChildViewById(rootView, id);
      if (flHand == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.liveEffectFrame;
      FrameLayout liveEffectFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveEffectFrame == null) {
        break missingId;
      }

      id = R.id.liveEmbellishFrame;
      FrameLayout liveEmbellishFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveEmbellishFrame == null) {
        break missingId;
      }

      id = R.id.liveEndFrame;
      FrameLayout liveEndFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveEndFrame == null) {
        break missingId;
      }

      id = R.id.liveFrame;
      FrameLayout liveFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveFrame == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both liveGuide and stickersFrame were absent, the
      // exception would name only liveGuide.
      id = R.id.liveGuide;
      FrameLayout liveGuide = ViewBindings.findChildViewById(rootView, id);
      if (liveGuide == null) {
        break missingId;
      }

      id = R.id.liveStartFrame;
      FrameLayout liveStartFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveStartFrame == null) {
        break missingId;
      }

      id = R.id.liveSwipeFrame;
      FrameLayout liveSwipeFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveSwipeFrame == null) {
        break missingId;
      }

      id = R.id.liveUiFrame;
      FrameLayout liveUiFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveUiFrame == null) {
        break missingId;
      }

      id = R.id.liveUiTopFrame;
      FrameLayout liveUiTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveUiTopFrame == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_dot_1;
      ImageView loadingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot1 == null) {
        break missingId;
      }

      id = R.id.loading_dot_2;
      ImageView loadingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot2 == null) {
        break missingId;
      }

      id = R.id.loading_dot_3;
      ImageView loadingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot3 == null) {
        break missingId;
      }

      id = R.id.loading_dot_4;
      ImageView loadingDot4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot4 == null) {
        break missingId;
      }

      id = R.id.loading_dot_5;
      ImageView loadingDot5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot5 == null) {
        break missingId;
      }

      id = R.id.mikePlayFrame1;
      FrameLayout mikePlayFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (mikePlayFrame1 == null) {
        break missingId;
      }

      id = R.id.mikePlayFrame2;
      FrameLayout mikePlayFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (mikePlayFrame2 == null) {
        break missingId;
      }

      id = R.id.pushPreviewContainer;
      FrameLayout pushPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushPreviewContainer == null) {
        break missingId;
      }

      id = R.id.stickersFrame;
      FrameLayout stickersFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickersFrame == null) {
        break missingId;
      }

      id = R.id.viewNoStartTip;
      FrameLayout viewNoStartTip = ViewBindings.findChildViewById(rootView, id);
      if (viewNoStartTip == null) {
        break missingId;
      }

      // The root is only cast, never looked up by id. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all twenty-three lookups have succeeded.
      return new ActivityLivePlayBinding((ConstraintLayout) rootView, flContainer, flHand,
          flLoading, liveEffectFrame, liveEmbellishFrame, liveEndFrame, liveFrame, liveGuide,
          liveStartFrame, liveSwipeFrame, liveUiFrame, liveUiTopFrame, loadingContainer,
          loadingDot1, loadingDot2, loadingDot3, loadingDot4, loadingDot5, mikePlayFrame1,
          mikePlayFrame2, pushPreviewContainer, stickersFrame, viewNoStartTip);
    }
    // getResourceName gives the full resource name of the failing id, a package:id/name string,
    // for the message. The exception type is NullPointerException even though the cause is a
    // layout that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
