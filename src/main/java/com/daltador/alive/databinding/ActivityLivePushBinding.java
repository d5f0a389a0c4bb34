/*
 * Binds the activity_live_push layout, whose root is a ScrimInsetsFrameLayout, to ten typed
 * fields: the root again as frameRoot and nine FrameLayouts found beneath it. inflate builds the
 * tree and passes its root to bind, which casts the root, then resolves the nine children by id in
 * a fixed order. Only when all are found does it call the private constructor, so every field of a
 * returned instance is non-null. Otherwise it throws with the name of the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class ActivityLivePushBinding implements ViewBinding {
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  /**
   * Refers to the same object as rootView, so frameRoot and getRoot() are interchangeable, and
   * nothing in this class looks it up by id.
   */
  @NonNull
  public final ScrimInsetsFrameLayout frameRoot;

  @NonNull
  public final FrameLayout liveEffectFrame;

  @NonNull
  public final FrameLayout liveEmbellishFrame;

  @NonNull
  public final FrameLayout liveEndFrame;

  @NonNull
  public final FrameLayout liveFrame;

  @NonNull
  public final FrameLayout livePreviewFrame;

  @NonNull
  public final FrameLayout liveUiFrame;

  @NonNull
  public final FrameLayout liveUiTopFrame;

  @NonNull
  public final FrameLayout mikePlayFrame;

  @NonNull
  public final FrameLayout stickersFrame;

  /**
   * rootView and frameRoot receive the same view. The remaining nine parameters are all
   * FrameLayout, so their order must match bind's final call exactly, since a swap would still
   * compile.
   */
  private ActivityLivePushBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull ScrimInsetsFrameLayout frameRoot, @NonNull FrameLayout liveEffectFrame,
      @NonNull FrameLayout liveEmbellishFrame, @NonNull FrameLayout liveEndFrame,
      @NonNull FrameLayout liveFrame, @NonNull FrameLayout livePreviewFrame,
      @NonNull FrameLayout liveUiFrame, @NonNull FrameLayout liveUiTopFrame,
      @NonNull FrameLayout mikePlayFrame, @NonNull FrameLayout stickersFrame) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.liveEffectFrame = liveEffectFrame;
    this.liveEmbellishFrame = liveEmbellishFrame;
    this.liveEndFrame = liveEndFrame;
    this.liveFrame = liveFrame;
    this.livePreviewFrame = livePreviewFrame;
    this.liveUiFrame = liveUiFrame;
    this.liveUiTopFrame = liveUiTopFrame;
    this.mikePlayFrame = mikePlayFrame;
    this.stickersFrame = stickersFrame;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. With true, inflate would return
    // the parent, and the cast in bind would apply to the parent instead.
    View root = inflater.inflate(R.layout.activity_live_push, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the missing-id path, so a root of another
      // class throws ClassCastException, not the missing-view NullPointerException.
      ScrimInsetsFrameLayout frameRoot = (ScrimInsetsFrameLayout) rootView;

      // The id is recorded ahead of each lookup. After a break it identifies the first child that
      // could not be found, which is the only one reported.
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

      id = R.id.livePreviewFrame;
      FrameLayout livePreviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (livePreviewFrame == null) {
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

      id = R.id.mikePlayFrame;
      FrameLayout mikePlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (mikePlayFrame == null) {
        break missingId;
      }

      id = R.id.stickersFrame;
      FrameLayout stickersFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickersFrame == null) {
        break missingId;
      }

      // This cast repeats the first on the same view, so it cannot fail once frameRoot was
      // assigned.
      return new ActivityLivePushBinding((ScrimInsetsFrameLayout) rootView, frameRoot,
          liveEffectFrame, liveEmbellishFrame, liveEndFrame, liveFrame, livePreviewFrame,
          liveUiFrame, liveUiTopFrame, mikePlayFrame, stickersFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
