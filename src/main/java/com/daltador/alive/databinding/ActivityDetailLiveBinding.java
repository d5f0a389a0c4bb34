/*
 * Turns the live detail layout, rooted at a LinearLayout, into an immutable holder for a
 * pull-to-refresh container, a list, three text controls, a back image and two bar layouts. The
 * inflate overloads create the tree and hand it to bind, which is also usable with a root inflated
 * elsewhere. bind resolves the eight children in one fixed sequence; the holder is built only when
 * all of them exist, and otherwise a NullPointerException names the first id that was missing. The
 * refresh container comes from the SmartRefreshLayout library, so the layout must declare that
 * view type for the typed lookup to match.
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

public final class ActivityDetailLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityDetailLiveBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvData,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvName, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewDateline, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.tvDateline = tvDateline;
    this.tvId = tvId;
    this.tvName = tvName;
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
  public static ActivityDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; the later addView attaches
    // the root on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLiveBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.refreshView;
      // findChildViewById returns the found view as the variable's declared type; if the layout
      // holds a different widget class under this id, the result is a ClassCastException rather
      // than the missing-view error.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Every lookup has succeeded by this point, so each field of the holder is non-null, which
      // matches the NonNull annotations on the fields.
      return new ActivityDetailLiveBinding((LinearLayout) rootView, refreshView, rvData,
          tvDateline, tvId, tvName, viewBack, viewDateline, viewTop);
    }
    // The resource name in package:type/entry form makes the message self-explanatory, for example
    // ending in id/tvDateline when that control is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
