/*
 * Inflates or wraps the layout_lucky_num_record_item layout and keeps typed references to its
 * views, so callers do not repeat ID lookups. Both inflate overloads create the view tree and end
 * in bind. bind looks up every required child by ID in a fixed order and builds the binding only
 * when all of them are found. Once built, the binding never changes its references, and getRoot
 * returns the LinearLayout at the top of the tree, which is also exposed as itemRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutLuckyNumRecordItemBinding implements ViewBinding {
  /**
   * Kept private so that callers reach the top view through getRoot, as the ViewBinding interface
   * expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameViewLoser;

  @NonNull
  public final AvatarFrameView avatarFrameViewWinner;

  /**
   * This is the same object as rootView, because bind casts the root view itself instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvNameLoser;

  @NonNull
  public final TextView tvNameWinner;

  @NonNull
  public final TextView tvNumberLoser;

  @NonNull
  public final TextView tvNumberWinner;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutLuckyNumRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameViewLoser, @NonNull AvatarFrameView avatarFrameViewWinner,
      @NonNull LinearLayout itemRoot, @NonNull TextView tvGameType, @NonNull TextView tvNameLoser,
      @NonNull TextView tvNameWinner, @NonNull TextView tvNumberLoser,
      @NonNull TextView tvNumberWinner, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarFrameViewLoser = avatarFrameViewLoser;
    this.avatarFrameViewWinner = avatarFrameViewWinner;
    this.itemRoot = itemRoot;
    this.tvGameType = tvGameType;
    this.tvNameLoser = tvNameLoser;
    this.tvNameWinner = tvNameWinner;
    this.tvNumberLoser = tvNumberLoser;
    this.tvNumberWinner = tvNumberWinner;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyNumRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no layout parameters from a
    // container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyNumRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout's own root, even when
    // attaching is requested. A given parent only supplies layout parameters, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.layout_lucky_num_record_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. In that case parent must be non-null, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyNumRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id naming the first missing view, and the code after the block reports it.
    // For example, if both avatar views exist but tvGameType does not, id equals R.id.tvGameType
    // and the later views are never searched.
    missingId: {
      id = R.id.avatarFrameViewLoser;
      AvatarFrameView avatarFrameViewLoser = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameViewLoser == null) {
        break missingId;
      }

      id = R.id.avatarFrameViewWinner;
      AvatarFrameView avatarFrameViewWinner = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameViewWinner == null) {
        break missingId;
      }

      // Needs no lookup because the root is the item root. The cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvNameLoser;
      TextView tvNameLoser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLoser == null) {
        break missingId;
      }

      id = R.id.tvNameWinner;
      TextView tvNameWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWinner == null) {
        break missingId;
      }

      id = R.id.tvNumberLoser;
      TextView tvNumberLoser = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLoser == null) {
        break missingId;
      }

      id = R.id.tvNumberWinner;
      TextView tvNumberWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWinner == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned non-null views.
      return new LayoutLuckyNumRecordItemBinding((LinearLayout) rootView, avatarFrameViewLoser,
          avatarFrameViewWinner, itemRoot, tvGameType, tvNameLoser, tvNameWinner, tvNumberLoser,
          tvNumberWinner, tvTime);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
