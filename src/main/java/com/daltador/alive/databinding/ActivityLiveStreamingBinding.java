/*
 * Holds typed references to the views of the live streaming layout, so callers never look them up
 * by id themselves. Either inflate overload builds the view tree and passes it to bind. bind
 * checks each required child in a fixed order and throws on the first absent one. The finished
 * object keeps those references in final fields for its whole life, and getRoot returns the top
 * LinearLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLiveStreamingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityLiveStreamingBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvData,
      @NonNull ControlTextView tvDateline, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewDateline, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.tvDateline = tvDateline;
    this.viewBack = viewBack;
    this.viewDateline = viewDateline;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree has no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added below only when requested, so it is never
    // added twice. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the missing id, which
    // the code after the labeled block reports.
    int id;
    missingId: {
      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      // A null here leaves the whole block, which skips every later lookup and the constructor
      // call.
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLiveStreamingBinding((LinearLayout) rootView, refreshView, rvData,
          tvDateline, viewBack, viewDateline, viewTop);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tvDateline
    // is reported by its readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
