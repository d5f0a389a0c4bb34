/*
 * Binds the layout_club_info_streams_header layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up eleven required child views
 * by id and wraps them, with the root, in one holder whose final fields point at the very views in
 * that tree. Callers that already have an inflated view can call bind directly. If an id is
 * missing, or the root is not a LinearLayout, bind throws rather than returning a partly filled
 * holder.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutClubInfoStreamsHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so callers receive it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewApprove;

  @NonNull
  public final RecyclerView recyclerViewCancel;

  @NonNull
  public final ControlTextView tvApplyNum;

  @NonNull
  public final ControlTextView tvCancelNum;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView viewApproveAll;

  @NonNull
  public final LinearLayout viewApproveDetail;

  @NonNull
  public final LinearLayout viewApproveItem;

  @NonNull
  public final LinearLayout viewCancelDetail;

  @NonNull
  public final LinearLayout viewCancelItem;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutClubInfoStreamsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewApprove, @NonNull RecyclerView recyclerViewCancel,
      @NonNull ControlTextView tvApplyNum, @NonNull ControlTextView tvCancelNum,
      @NonNull ControlTextView tvNum, @NonNull ControlTextView viewApproveAll,
      @NonNull LinearLayout viewApproveDetail, @NonNull LinearLayout viewApproveItem,
      @NonNull LinearLayout viewCancelDetail, @NonNull LinearLayout viewCancelItem,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerViewApprove = recyclerViewApprove;
    this.recyclerViewCancel = recyclerViewCancel;
    this.tvApplyNum = tvApplyNum;
    this.tvCancelNum = tvCancelNum;
    this.tvNum = tvNum;
    this.viewApproveAll = viewApproveAll;
    this.viewApproveDetail = viewApproveDetail;
    this.viewApproveItem = viewApproveItem;
    this.viewCancelDetail = viewCancelDetail;
    this.viewCancelItem = viewCancelItem;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; this is the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_* attributes on the layout's root tag are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static LayoutClubInfoStreamsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubInfoStreamsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params; the inflater then
    // returns the inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_club_info_streams_header, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubInfoStreamsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that
    // failed. For example, if both recycler views are found but tvApplyNum is absent, id holds
    // R.id.tvApplyNum.
    missingId: {
      id = R.id.recycler_view_approve;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      RecyclerView recyclerViewApprove = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApprove == null) {
        break missingId;
      }

      id = R.id.recycler_view_cancel;
      RecyclerView recyclerViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCancel == null) {
        break missingId;
      }

      id = R.id.tvApplyNum;
      ControlTextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNum == null) {
        break missingId;
      }

      id = R.id.tvCancelNum;
      ControlTextView tvCancelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNum == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewApproveAll;
      ControlTextView viewApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveAll == null) {
        break missingId;
      }

      id = R.id.viewApproveDetail;
      LinearLayout viewApproveDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveDetail == null) {
        break missingId;
      }

      id = R.id.viewApproveItem;
      LinearLayout viewApproveItem = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveItem == null) {
        break missingId;
      }

      id = R.id.viewCancelDetail;
      LinearLayout viewCancelDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelDetail == null) {
        break missingId;
      }

      id = R.id.viewCancelItem;
      LinearLayout viewCancelItem = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelItem == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutClubInfoStreamsHeaderBinding((LinearLayout) rootView, recyclerViewApprove,
          recyclerViewCancel, tvApplyNum, tvCancelNum, tvNum, viewApproveAll, viewApproveDetail,
          viewApproveItem, viewCancelDetail, viewCancelItem, viewLine);
    }
    // Turns the numeric id into its full resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
