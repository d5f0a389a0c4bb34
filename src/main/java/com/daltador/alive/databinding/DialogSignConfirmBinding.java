/*
 * Inflates the dialog_sign_confirm layout, whose root is a ConstraintLayout, and gives typed
 * access to sixteen child views. Twelve of them form three numbered sets: a frame, an icon, a
 * count and a tag for suffixes 1, 2 and 3. The rest are a background image, a close image and two
 * text views. inflate builds the tree and calls bind. bind resolves every view by id in a fixed
 * order and returns the holder only if all sixteen exist; otherwise it throws, naming the first
 * one that is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogSignConfirmBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields for the three numbered sets use the camel-case form of underscored ids: fl_gift_1
   * becomes flGift1, and likewise for the icon, count and tag views.
   */
  @NonNull
  public final FrameLayout flGift1;

  @NonNull
  public final FrameLayout flGift2;

  @NonNull
  public final FrameLayout flGift3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPropIcon1;

  @NonNull
  public final ImageView ivPropIcon2;

  @NonNull
  public final ImageView ivPropIcon3;

  @NonNull
  public final TextView tvMore;

  /**
   * The count views are ControlTextView while the tag views are plain TextView, so the declared
   * types differ within each numbered set.
   */
  @NonNull
  public final ControlTextView tvPropCount1;

  @NonNull
  public final ControlTextView tvPropCount2;

  @NonNull
  public final ControlTextView tvPropCount3;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvToUse;

  /**
   * The parameters must stay in the order bind passes them. Several share a type, for example
   * three FrameLayouts and seven TextViews, so a swapped pair would still compile but bind the
   * wrong view.
   */
  private DialogSignConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGift1, @NonNull FrameLayout flGift2, @NonNull FrameLayout flGift3,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivPropIcon1,
      @NonNull ImageView ivPropIcon2, @NonNull ImageView ivPropIcon3, @NonNull TextView tvMore,
      @NonNull ControlTextView tvPropCount1, @NonNull ControlTextView tvPropCount2,
      @NonNull ControlTextView tvPropCount3, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull TextView tvToUse) {
    this.rootView = rootView;
    this.flGift1 = flGift1;
    this.flGift2 = flGift2;
    this.flGift3 = flGift3;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPropIcon1 = ivPropIcon1;
    this.ivPropIcon2 = ivPropIcon2;
    this.ivPropIcon3 = ivPropIcon3;
    this.tvMore = tvMore;
    this.tvPropCount1 = tvPropCount1;
    this.tvPropCount2 = tvPropCount2;
    this.tvPropCount3 = tvPropCount3;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvToUse = tvToUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, because attach is forced to false. addView then
    // attaches the root when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sign_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignConfirmBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be named in the error.
    int id;
    // The lookups run through the three frames, ivBg, ivClose, the three icons, tvMore, the three
    // counts, the three tags and tvToUse. The first null breaks out of the block. For example, if
    // fl_gift_2 and tvTag_1 are both absent, the error names fl_gift_2, because the lookups stop
    // at the second frame.
    missingId: {
      id = R.id.fl_gift_1;
      FrameLayout flGift1 = ViewBindings.findChildViewById(rootView, id);
      if (flGift1 == null) {
        break missingId;
      }

      id = R.id.fl_gift_2;
      FrameLayout flGift2 = ViewBindings.findChildViewById(rootView, id);
      if (flGift2 == null) {
        break missingId;
      }

      id = R.id.fl_gift_3;
      FrameLayout flGift3 = ViewBindings.findChildViewById(rootView, id);
      if (flGift3 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPropIcon_1;
      ImageView ivPropIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon1 == null) {
        break missingId;
      }

      id = R.id.ivPropIcon_2;
      ImageView ivPropIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon2 == null) {
        break missingId;
      }

      id = R.id.ivPropIcon_3;
      ImageView ivPropIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon3 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The count views are looked up as ControlTextView. A view with this id of another type
      // would fail when the result is assigned, not through the null check.
      id = R.id.tvPropCount_1;
      ControlTextView tvPropCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount1 == null) {
        break missingId;
      }

      id = R.id.tvPropCount_2;
      ControlTextView tvPropCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount2 == null) {
        break missingId;
      }

      id = R.id.tvPropCount_3;
      ControlTextView tvPropCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount3 == null) {
        break missingId;
      }

      id = R.id.tvTag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag_3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvToUse;
      TextView tvToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogSignConfirmBinding((ConstraintLayout) rootView, flGift1, flGift2, flGift3,
          ivBg, ivClose, ivPropIcon1, ivPropIcon2, ivPropIcon3, tvMore, tvPropCount1, tvPropCount2,
          tvPropCount3, tvTag1, tvTag2, tvTag3, tvToUse);
    }
    // id still holds the value set just before the lookup that failed, so only that single view is
    // named even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
