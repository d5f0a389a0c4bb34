/*
 * Wraps the view tree of R.layout.layout_feed_cell_comment, whose root is a RelativeLayout, and
 * keeps typed references to 17 of its descendants. The inflate overloads build the tree and pass
 * its root to bind. bind checks each child by id in a fixed order, wraps the chipGift child in its
 * own LayoutViewGiftChipBinding, and constructs the object only when every lookup succeeded. All
 * fields are final and set once by the private constructor, and getRoot returns the root bind
 * received. A missing child ends binding with a NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutFeedCellCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnContextMenu;

  @NonNull
  public final ImageView btnSmallTranslate;

  @NonNull
  public final ImageView btnTranslateExpand;

  /**
   * A nested binding built in bind from the view found under R.id.chipGift, not a view itself.
   */
  @NonNull
  public final LayoutViewGiftChipBinding chipGift;

  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgNationality;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final LinearLayout pnlSmallTranslate;

  @NonNull
  public final LinearLayout pnlTranslate;

  @NonNull
  public final FrameLayout pnlTranslateActions;

  @NonNull
  public final ProgressBar prgrsSmallTranslate;

  @NonNull
  public final ImageViewAnimator progressTranslate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final TextView txtTranslate;

  @NonNull
  public final View viewDividerTranslate;

  /**
   * Private, so instances come only from bind, after all lookups and the chip binding have
   * succeeded.
   */
  private LayoutFeedCellCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnContextMenu, @NonNull ImageView btnSmallTranslate,
      @NonNull ImageView btnTranslateExpand, @NonNull LayoutViewGiftChipBinding chipGift,
      @NonNull RoundedImageView imgAva, @NonNull ImageView imgNationality,
      @NonNull LinearLayout pnlData, @NonNull LinearLayout pnlSmallTranslate,
      @NonNull LinearLayout pnlTranslate, @NonNull FrameLayout pnlTranslateActions,
      @NonNull ProgressBar prgrsSmallTranslate, @NonNull ImageViewAnimator progressTranslate,
      @NonNull TextView txtDate, @NonNull TextView txtName, @NonNull TextView txtPost,
      @NonNull TextView txtTranslate, @NonNull View viewDividerTranslate) {
    this.rootView = rootView;
    this.btnContextMenu = btnContextMenu;
    this.btnSmallTranslate = btnSmallTranslate;
    this.btnTranslateExpand = btnTranslateExpand;
    this.chipGift = chipGift;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.pnlData = pnlData;
    this.pnlSmallTranslate = pnlSmallTranslate;
    this.pnlTranslate = pnlTranslate;
    this.pnlTranslateActions = pnlTranslateActions;
    this.prgrsSmallTranslate = prgrsSmallTranslate;
    this.progressTranslate = progressTranslate;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPost = txtPost;
    this.txtTranslate = txtTranslate;
    this.viewDividerTranslate = viewDividerTranslate;
  }

  /**
   * Returns the RelativeLayout cast in bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCellCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params but never attaches in the inflater, so the
   * returned view is the layout root that bind expects. Attaching is done by addView only when
   * asked.
   */
  @NonNull
  public static LayoutFeedCellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_cell_comment, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each result stays in a local until the final check passes; the
   * first missing id in that order is the one reported.
   */
  @NonNull
  public static LayoutFeedCellCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnContextMenu;
      ImageView btnContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnContextMenu == null) {
        break missingId;
      }

      id = R.id.btnSmallTranslate;
      ImageView btnSmallTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallTranslate == null) {
        break missingId;
      }

      id = R.id.btnTranslateExpand;
      ImageView btnTranslateExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateExpand == null) {
        break missingId;
      }

      // Fetched as a plain View because only the binding built from it is kept, not the view
      // itself.
      id = R.id.chipGift;
      View chipGift = ViewBindings.findChildViewById(rootView, id);
      if (chipGift == null) {
        break missingId;
      }
      // Runs before imgAva and the later views are checked, so anything
      // LayoutViewGiftChipBinding.bind throws propagates out of this method directly instead of
      // through the break path.
      LayoutViewGiftChipBinding binding_chipGift = LayoutViewGiftChipBinding.bind(chipGift);

      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      ImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlSmallTranslate;
      LinearLayout pnlSmallTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlSmallTranslate == null) {
        break missingId;
      }

      id = R.id.pnlTranslate;
      LinearLayout pnlTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslate == null) {
        break missingId;
      }

      id = R.id.pnlTranslateActions;
      FrameLayout pnlTranslateActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslateActions == null) {
        break missingId;
      }

      id = R.id.prgrsSmallTranslate;
      ProgressBar prgrsSmallTranslate = ViewBindings.findChildViewById(rootView, id);
      if (prgrsSmallTranslate == null) {
        break missingId;
      }

      id = R.id.progressTranslate;
      ImageViewAnimator progressTranslate = ViewBindings.findChildViewById(rootView, id);
      if (progressTranslate == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      id = R.id.viewDividerTranslate;
      View viewDividerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTranslate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children have resolved; a root of
      // another class throws ClassCastException here.
      return new LayoutFeedCellCommentBinding((RelativeLayout) rootView, btnContextMenu,
          btnSmallTranslate, btnTranslateExpand, binding_chipGift, imgAva, imgNationality, pnlData,
          pnlSmallTranslate, pnlTranslate, pnlTranslateActions, prgrsSmallTranslate,
          progressTranslate, txtDate, txtName, txtPost, txtTranslate, viewDividerTranslate);
    }
    // Reached only through a break, with id holding the failed lookup; for example, a missing
    // pnlSmallTranslate yields its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message appends that name to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
