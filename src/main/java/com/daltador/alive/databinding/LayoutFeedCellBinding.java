/*
 * Wraps the view tree of R.layout.layout_feed_cell and keeps typed references to 33 of its
 * descendant views, so callers reach them without repeated id searches. Both inflate overloads
 * build the tree and pass its root to bind. bind looks each child up by id in a fixed order and
 * constructs the object only when every one is found. The result is immutable: each field is final
 * and assigned once by the private constructor, and getRoot returns the exact root view bind
 * received. If any child is absent, binding ends with a NullPointerException that names the first
 * missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Holds only final view references taken at bind time and looks nothing up later, so views added
 * to or replaced in the tree afterwards are not reflected in these fields.
 */
public final class LayoutFeedCellBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to LinearLayout there; getRoot exposes it, while every
   * other field points at a view inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnContextMenu;

  @NonNull
  public final ImageView btnNotesTranslateExpand;

  /**
   * findChildViewById is generic, so the assignment in bind casts the found view to
   * RoundedImageView. A view of another class under R.id.imgAva therefore fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgMyComment;

  @NonNull
  public final ImageView imgMyLike;

  @NonNull
  public final ImageView imgNationality;

  @NonNull
  public final LinearLayout pnlActions1;

  @NonNull
  public final LinearLayout pnlActions2;

  @NonNull
  public final LinearLayout pnlAnswers;

  @NonNull
  public final LinearLayout pnlBtnLike;

  @NonNull
  public final LinearLayout pnlButtonComments;

  @NonNull
  public final LinearLayout pnlCategories;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final LinearLayout pnlGift;

  @NonNull
  public final LinearLayout pnlLikes;

  @NonNull
  public final LinearLayout pnlLikesImages;

  @NonNull
  public final LinearLayout pnlLocation;

  @NonNull
  public final LinearLayout pnlNotesTranslate;

  @NonNull
  public final FrameLayout pnlNotesTranslateActions;

  @NonNull
  public final LinearLayout pnlTags;

  @NonNull
  public final LinearLayout pnlTranslate;

  @NonNull
  public final ProgressBar prgrsTranslate;

  @NonNull
  public final ImageViewAnimator progressNotesTranslate;

  @NonNull
  public final TextView tVGiftTag;

  @NonNull
  public final TextView txtAnswers;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtLocation;

  /**
   * The same cast rule as imgAva applies here and to progressNotesTranslate: the views under
   * R.id.txtName and R.id.progressNotesTranslate must be a ControlTextView and an
   * ImageViewAnimator, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final TextView txtNotesTranslate;

  @NonNull
  public final TextView txtPost;

  /**
   * Declared as plain View, so bind only checks that R.id.viewDividerNotesTranslate exists and
   * accepts any view class under it.
   */
  @NonNull
  public final View viewDividerNotesTranslate;

  private LayoutFeedCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnContextMenu,
      @NonNull ImageView btnNotesTranslateExpand, @NonNull RoundedImageView imgAva,
      @NonNull ImageView imgGift, @NonNull ImageView imgMyComment, @NonNull ImageView imgMyLike,
      @NonNull ImageView imgNationality, @NonNull LinearLayout pnlActions1,
      @NonNull LinearLayout pnlActions2, @NonNull LinearLayout pnlAnswers,
      @NonNull LinearLayout pnlBtnLike, @NonNull LinearLayout pnlButtonComments,
      @NonNull LinearLayout pnlCategories, @NonNull LinearLayout pnlData,
      @NonNull LinearLayout pnlGift, @NonNull LinearLayout pnlLikes,
      @NonNull LinearLayout pnlLikesImages, @NonNull LinearLayout pnlLocation,
      @NonNull LinearLayout pnlNotesTranslate,
      @NonNull FrameLayout pnlNotesTranslateActions, @NonNull LinearLayout pnlTags,
      @NonNull LinearLayout pnlTranslate, @NonNull ProgressBar prgrsTranslate,
      @NonNull ImageViewAnimator progressNotesTranslate, @NonNull TextView tVGiftTag,
      @NonNull TextView txtAnswers, @NonNull TextView txtDate, @NonNull TextView txtLikes,
      @NonNull TextView txtLocation, @NonNull ControlTextView txtName,
      @NonNull TextView txtNotesTranslate, @NonNull TextView txtPost,
      @NonNull View viewDividerNotesTranslate) {
    this.rootView = rootView;
    this.btnContextMenu = btnContextMenu;
    this.btnNotesTranslateExpand = btnNotesTranslateExpand;
    this.imgAva = imgAva;
    this.imgGift = imgGift;
    this.imgMyComment = imgMyComment;
    this.imgMyLike = imgMyLike;
    this.imgNationality = imgNationality;
    this.pnlActions1 = pnlActions1;
    this.pnlActions2 = pnlActions2;
    this.pnlAnswers = pnlAnswers;
    this.pnlBtnLike = pnlBtnLike;
    this.pnlButtonComments = pnlButtonComments;
    this.pnlCategories = pnlCategories;
    this.pnlData = pnlData;
    this.pnlGift = pnlGift;
    this.pnlLikes = pnlLikes;
    this.pnlLikesImages = pnlLikesImages;
    this.pnlLocation = pnlLocation;
    this.pnlNotesTranslate = pnlNotesTranslate;
    this.pnlNotesTranslateActions = pnlNotesTranslateActions;
    this.pnlTags = pnlTags;
    this.pnlTranslate = pnlTranslate;
    this.prgrsTranslate = prgrsTranslate;
    this.progressNotesTranslate = progressNotesTranslate;
    this.tVGiftTag = tVGiftTag;
    this.txtAnswers = txtAnswers;
    this.txtDate = txtDate;
    this.txtLikes = txtLikes;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtNotesTranslate = txtNotesTranslate;
    this.txtPost = txtPost;
    this.viewDividerNotesTranslate = viewDividerNotesTranslate;
  }

  /**
   * The LinearLayout return type narrows the View result of ViewBinding, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; with a null parent, LayoutInflater builds no layout
   * params from the layout root's attributes, so the root carries none until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutFeedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params that suit it. attachToRoot
   * stays false because inflate would otherwise return the parent instead of the layout root, and
   * bind needs the layout root.
   */
  @NonNull
  public static LayoutFeedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_cell, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Each lookup stores its result in a local, and the constructor sees them only after the last
   * check passes, so a partly bound instance is never created. The check order follows the field
   * order and decides the reported id when several views are missing: with both imgGift and
   * txtPost absent, the block exits at imgGift and the error names it.
   */
  @NonNull
  public static LayoutFeedCellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // The labeled block scopes all the locals and ends in a return, so the code after it runs only
    // through a break.
    missingId: {
      // id is reassigned before every lookup, so at any break it still holds the id that just
      // failed; if btnContextMenu is found but btnNotesTranslateExpand is not, id equals
      // R.id.btnNotesTranslateExpand when the block exits.
      id = R.id.btnContextMenu;
      // findChildViewById searches the views below rootView for this id and yields null when none
      // matches, which is the only signal the checks rely on.
      ImageView btnContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnContextMenu == null) {
        break missingId;
      }

      id = R.id.btnNotesTranslateExpand;
      ImageView btnNotesTranslateExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesTranslateExpand == null) {
        break missingId;
      }

      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgMyComment;
      ImageView imgMyComment = ViewBindings.findChildViewById(rootView, id);
      if (imgMyComment == null) {
        break missingId;
      }

      id = R.id.imgMyLike;
      ImageView imgMyLike = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLike == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      ImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.pnlActions1;
      LinearLayout pnlActions1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions1 == null) {
        break missingId;
      }

      id = R.id.pnlActions2;
      LinearLayout pnlActions2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions2 == null) {
        break missingId;
      }

      id = R.id.pnlAnswers;
      LinearLayout pnlAnswers = ViewBindings.findChildViewById(rootView, id);
      if (pnlAnswers == null) {
        break missingId;
      }

      id = R.id.pnlBtnLike;
      LinearLayout pnlBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (pnlBtnLike == null) {
        break missingId;
      }

      id = R.id.pnlButtonComments;
      LinearLayout pnlButtonComments = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtonComments == null) {
        break missingId;
      }

      id = R.id.pnlCategories;
      LinearLayout pnlCategories = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategories == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlGift;
      LinearLayout pnlGift = ViewBindings.findChildViewById(rootView, id);
      if (pnlGift == null) {
        break missingId;
      }

      id = R.id.pnlLikes;
      LinearLayout pnlLikes = ViewBindings.findChildViewById(rootView, id);
      if (pnlLikes == null) {
        break missingId;
      }

      id = R.id.pnlLikesImages;
      LinearLayout pnlLikesImages = ViewBindings.findChildViewById(rootView, id);
      if (pnlLikesImages == null) {
        break missingId;
      }

      id = R.id.pnlLocation;
      LinearLayout pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }

      id = R.id.pnlNotesTranslate;
      LinearLayout pnlNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlNotesTranslate == null) {
        break missingId;
      }

      id = R.id.pnlNotesTranslateActions;
      FrameLayout pnlNotesTranslateActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlNotesTranslateActions == null) {
        break missingId;
      }

      id = R.id.pnlTags;
      LinearLayout pnlTags = ViewBindings.findChildViewById(rootView, id);
      if (pnlTags == null) {
        break missingId;
      }

      id = R.id.pnlTranslate;
      LinearLayout pnlTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslate == null) {
        break missingId;
      }

      id = R.id.prgrsTranslate;
      ProgressBar prgrsTranslate = ViewBindings.findChildViewById(rootView, id);
      if (prgrsTranslate == null) {
        break missingId;
      }

      id = R.id.progressNotesTranslate;
      ImageViewAnimator progressNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (progressNotesTranslate == null) {
        break missingId;
      }

      id = R.id.tVGiftTag;
      TextView tVGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (tVGiftTag == null) {
        break missingId;
      }

      id = R.id.txtAnswers;
      TextView txtAnswers = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswers == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLikes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotesTranslate;
      TextView txtNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesTranslate == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.viewDividerNotesTranslate;
      View viewDividerNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerNotesTranslate == null) {
        break missingId;
      }

      // The cast runs last, after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException only once all 33 ids have resolved.
      return new LayoutFeedCellBinding((LinearLayout) rootView, btnContextMenu,
          btnNotesTranslateExpand, imgAva, imgGift, imgMyComment, imgMyLike, imgNationality,
          pnlActions1, pnlActions2, pnlAnswers, pnlBtnLike, pnlButtonComments, pnlCategories,
          pnlData, pnlGift, pnlLikes, pnlLikesImages, pnlLocation, pnlNotesTranslate,
          pnlNotesTranslateActions, pnlTags, pnlTranslate, prgrsTranslate, progressNotesTranslate,
          tVGiftTag, txtAnswers, txtDate, txtLikes, txtLocation, txtName, txtNotesTranslate,
          txtPost, viewDividerNotesTranslate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name; callers get a NullPointerException even
    // though no null was dereferenced here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
