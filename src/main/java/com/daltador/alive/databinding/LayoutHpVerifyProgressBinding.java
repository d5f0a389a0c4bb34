/*
 * Binds a progress layout made of start, qualified and end value labels, two marker frames with
 * icons, a background view and a progress view. inflate loads layout_hp_verify_progress and hands
 * the root to bind, which looks up nine child ids in order and builds the binding only when every
 * one is found. The root itself is exposed twice, as the private rootView behind getRoot and as
 * the public viewRoot field, and both refer to the same object. A missing id ends binding with
 * NullPointerException naming that id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutHpVerifyProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivQualified;

  /**
   * Typed as plain View, so callers get only View methods here; its size or position is whatever
   * they set on it.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final ControlTextView tvValueEnd;

  @NonNull
  public final ControlTextView tvValueQualified;

  @NonNull
  public final ControlTextView tvValueStart;

  /**
   * Also a plain View, placed behind the progress view in the layout hierarchy only as far as the
   * layout file arranges it.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final FrameLayout viewComplete;

  @NonNull
  public final FrameLayout viewQualified;

  /**
   * Same object as rootView and getRoot's result, so changing it changes the whole layout's root.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutHpVerifyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivQualified, @NonNull View progress,
      @NonNull ControlTextView tvValueEnd, @NonNull ControlTextView tvValueQualified,
      @NonNull ControlTextView tvValueStart, @NonNull View viewBg,
      @NonNull FrameLayout viewComplete, @NonNull FrameLayout viewQualified,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivQualified = ivQualified;
    this.progress = progress;
    this.tvValueEnd = tvValueEnd;
    this.tvValueQualified = tvValueQualified;
    this.tvValueStart = tvValueStart;
    this.viewBg = viewBg;
    this.viewComplete = viewComplete;
    this.viewQualified = viewQualified;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHpVerifyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpVerifyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_hp_verify_progress, parent, false);
    if (attachToParent) {
      // parent is used only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpVerifyProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Nine lookups run in the field order; the first one that returns null breaks out with id set
    // to that view's id.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivQualified;
      ImageView ivQualified = ViewBindings.findChildViewById(rootView, id);
      if (ivQualified == null) {
        break missingId;
      }

      // The progress view is located by type View, so any view class with this id satisfies the
      // lookup.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvValueEnd;
      ControlTextView tvValueEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEnd == null) {
        break missingId;
      }

      id = R.id.tvValueQualified;
      ControlTextView tvValueQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvValueQualified == null) {
        break missingId;
      }

      id = R.id.tvValueStart;
      ControlTextView tvValueStart = ViewBindings.findChildViewById(rootView, id);
      if (tvValueStart == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewComplete;
      FrameLayout viewComplete = ViewBindings.findChildViewById(rootView, id);
      if (viewComplete == null) {
        break missingId;
      }

      id = R.id.viewQualified;
      FrameLayout viewQualified = ViewBindings.findChildViewById(rootView, id);
      if (viewQualified == null) {
        break missingId;
      }

      // viewRoot is not searched for as a child: it is the root view cast to ConstraintLayout, so
      // it can never be missing.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The same root object is passed twice, once as rootView and once as viewRoot.
      return new LayoutHpVerifyProgressBinding((ConstraintLayout) rootView, ivComplete, ivQualified,
          progress, tvValueEnd, tvValueQualified, tvValueStart, viewBg, viewComplete, viewQualified,
          viewRoot);
    }
    // For example, a layout lacking viewQualified reports R.id.viewQualified's full resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
