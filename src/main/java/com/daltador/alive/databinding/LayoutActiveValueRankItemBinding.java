/*
 * Binds the layout_active_value_rank_item layout: a LinearLayout root with a CircularImageView
 * avatar, a rank ImageView and four ControlTextViews. Both inflate overloads delegate to bind,
 * which resolves the six children one after another. The private constructor then stores them, so
 * a returned binding has every field set and the layout must contain all six ids.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutActiveValueRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircularImageView, so the view under R.id.ivAvatar must be that class or a subclass,
   * or bind fails on the cast.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutActiveValueRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivRank,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.tvAction = tvAction;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static LayoutActiveValueRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveValueRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; the parent argument affects only the layout parameters given
    // to the root.
    View root = inflater.inflate(R.layout.layout_active_value_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveValueRankItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched. For example, if ivAvatar, ivRank, tvAction and
    // tvNickname resolve but tvRank does not, id is R.id.tvRank when the block breaks, and tvValue
    // is never searched.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Every argument has passed its null check by now; only the root cast can still fail, with
      // ClassCastException for a non-LinearLayout root.
      return new LayoutActiveValueRankItemBinding((LinearLayout) rootView, ivAvatar, ivRank,
          tvAction, tvNickname, tvRank, tvValue);
    }
    // A missing view surfaces as NullPointerException, not as a null return, so callers need no
    // null check on the result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
