/*
 * Binds the layout_live_influence layout: a LinearLayout root holding a frame container, an image,
 * five ControlTextView labels and four LinearLayout rows, each kept as a final field. Callers get
 * an instance from either inflate overload, or from bind on a view that is already inflated. bind
 * looks up the eleven children in declaration order, stops at the first absent one and throws with
 * its resource name. Only bind reaches the constructor, so every field of a returned instance is
 * non-null and points into the view tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveInfluenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivActiveValue;

  @NonNull
  public final ControlTextView tvActive;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvFansClubRankLastWeek;

  @NonNull
  public final ControlTextView tvFansClubRankThisWeek;

  @NonNull
  public final ControlTextView tvRichPoint;

  @NonNull
  public final LinearLayout viewActiveValue;

  @NonNull
  public final LinearLayout viewCreditValue;

  @NonNull
  public final LinearLayout viewFansClubRank;

  @NonNull
  public final LinearLayout viewRichPoint;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is known to be
   * non-null.
   */
  private LayoutLiveInfluenceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivActiveValue,
      @NonNull ControlTextView tvActive, @NonNull ControlTextView tvCredit,
      @NonNull ControlTextView tvFansClubRankLastWeek,
      @NonNull ControlTextView tvFansClubRankThisWeek, @NonNull ControlTextView tvRichPoint,
      @NonNull LinearLayout viewActiveValue, @NonNull LinearLayout viewCreditValue,
      @NonNull LinearLayout viewFansClubRank, @NonNull LinearLayout viewRichPoint) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivActiveValue = ivActiveValue;
    this.tvActive = tvActive;
    this.tvCredit = tvCredit;
    this.tvFansClubRankLastWeek = tvFansClubRankLastWeek;
    this.tvFansClubRankThisWeek = tvFansClubRankThisWeek;
    this.tvRichPoint = tvRichPoint;
    this.viewActiveValue = viewActiveValue;
    this.viewCreditValue = viewCreditValue;
    this.viewFansClubRank = viewFansClubRank;
    this.viewRichPoint = viewRichPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInfluenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveInfluenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root, not parent;
    // attaching happens below instead.
    View root = inflater.inflate(R.layout.layout_live_influence, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveInfluenceBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step sets it before searching so the failure path can
    // report which view was missing.
    int id;
    missingId: {
      // Lookups run in field order; if flContainer is absent, the message names flContainer even
      // when later views are also absent.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivActiveValue;
      ImageView ivActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveValue == null) {
        break missingId;
      }

      id = R.id.tvActive;
      ControlTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      ControlTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvFansClubRankLastWeek;
      ControlTextView tvFansClubRankLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvFansClubRankLastWeek == null) {
        break missingId;
      }

      id = R.id.tvFansClubRankThisWeek;
      ControlTextView tvFansClubRankThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvFansClubRankThisWeek == null) {
        break missingId;
      }

      id = R.id.tvRichPoint;
      ControlTextView tvRichPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRichPoint == null) {
        break missingId;
      }

      id = R.id.viewActiveValue;
      LinearLayout viewActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveValue == null) {
        break missingId;
      }

      id = R.id.viewCreditValue;
      LinearLayout viewCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditValue == null) {
        break missingId;
      }

      id = R.id.viewFansClubRank;
      LinearLayout viewFansClubRank = ViewBindings.findChildViewById(rootView, id);
      if (viewFansClubRank == null) {
        break missingId;
      }

      id = R.id.viewRichPoint;
      LinearLayout viewRichPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRichPoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new LayoutLiveInfluenceBinding((LinearLayout) rootView, flContainer, ivActiveValue,
          tvActive, tvCredit, tvFansClubRankLastWeek, tvFansClubRankThisWeek, tvRichPoint,
          viewActiveValue, viewCreditValue, viewFansClubRank, viewRichPoint);
    }
    // Reached only through a break; for example, if tvRichPoint is absent, id is R.id.tvRichPoint
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
