/*
 * Binds the views of the layout_live_poor_gift_anim layout to typed fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each of the twenty child views by id and passes them, with the
 * root, to the private constructor. A binding therefore exists only once every child has been
 * found. The first id that cannot be found ends bind with a NullPointerException naming that id.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.ImageNumberView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view.live.anim.BoomAnimType2View;
import com.daltador.alive.ui.view.live.anim.BoomAnimView;

public final class LayoutLivePoorGiftAnimBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final BoomAnimView boomView;

  @NonNull
  public final FrameLayout flLiveGift;

  @NonNull
  public final ImageView ivGiftAnim;

  @NonNull
  public final ImageView ivGiftAnim2;

  @NonNull
  public final ImageView ivGiftAnimVip4;

  @NonNull
  public final ImageView ivGiftAnimVip5;

  @NonNull
  public final ImageView ivGiftG;

  @NonNull
  public final ImageView ivGiftToLabel;

  @NonNull
  public final ImageView ivLiveGift;

  @NonNull
  public final ImageView ivNumX;

  @NonNull
  public final ImageView ivNumXVip;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final BoomAnimType2View poorbganim;

  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final ControlTextView tvGiftText;

  @NonNull
  public final SpecialNicknameView tvUserName;

  @NonNull
  public final FrameLayout viewNumber;

  @NonNull
  public final ImageNumberView viewRollNumber;

  @NonNull
  public final ImageNumberView viewRollNumberVip;

  /**
   * Private so instances come only from bind. Many parameters share the ImageView type, so a
   * swapped argument in bind would still compile; the order here must match that call.
   */
  private LayoutLivePoorGiftAnimBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull BoomAnimView boomView,
      @NonNull FrameLayout flLiveGift, @NonNull ImageView ivGiftAnim, @NonNull ImageView ivGiftAnim2,
      @NonNull ImageView ivGiftAnimVip4, @NonNull ImageView ivGiftAnimVip5,
      @NonNull ImageView ivGiftG, @NonNull ImageView ivGiftToLabel, @NonNull ImageView ivLiveGift,
      @NonNull ImageView ivNumX, @NonNull ImageView ivNumXVip, @NonNull ImageView ivTag,
      @NonNull BoomAnimType2View poorbganim, @NonNull ConstraintLayout rlMain,
      @NonNull ControlTextView tvGiftText, @NonNull SpecialNicknameView tvUserName,
      @NonNull FrameLayout viewNumber, @NonNull ImageNumberView viewRollNumber,
      @NonNull ImageNumberView viewRollNumberVip) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.boomView = boomView;
    this.flLiveGift = flLiveGift;
    this.ivGiftAnim = ivGiftAnim;
    this.ivGiftAnim2 = ivGiftAnim2;
    this.ivGiftAnimVip4 = ivGiftAnimVip4;
    this.ivGiftAnimVip5 = ivGiftAnimVip5;
    this.ivGiftG = ivGiftG;
    this.ivGiftToLabel = ivGiftToLabel;
    this.ivLiveGift = ivLiveGift;
    this.ivNumX = ivNumX;
    this.ivNumXVip = ivNumXVip;
    this.ivTag = ivTag;
    this.poorbganim = poorbganim;
    this.rlMain = rlMain;
    this.tvGiftText = tvGiftText;
    this.tvUserName = tvUserName;
    this.viewNumber = viewNumber;
    this.viewRollNumber = viewRollNumber;
    this.viewRollNumberVip = viewRollNumberVip;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static LayoutLivePoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while attachToRoot
    // false makes the call return the layout's own root rather than the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_live_poor_gift_anim, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLivePoorGiftAnimBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Labelled block used as the single failure exit: any null lookup breaks past the return to
    // the error code below.
    missingId: {
      id = R.id.avatarFrameView;
      // findChildViewById searches below the root but not the root itself. Its result is cast to
      // the declared type, so a view with the right id but another class throws ClassCastException
      // instead of reaching the null check.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.boomView;
      BoomAnimView boomView = ViewBindings.findChildViewById(rootView, id);
      if (boomView == null) {
        break missingId;
      }

      id = R.id.fl_live_gift;
      FrameLayout flLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (flLiveGift == null) {
        break missingId;
      }

      id = R.id.ivGiftAnim;
      ImageView ivGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnim == null) {
        break missingId;
      }

      id = R.id.ivGiftAnim2;
      ImageView ivGiftAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnim2 == null) {
        break missingId;
      }

      id = R.id.ivGiftAnimVip4;
      ImageView ivGiftAnimVip4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnimVip4 == null) {
        break missingId;
      }

      id = R.id.ivGiftAnimVip5;
      ImageView ivGiftAnimVip5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnimVip5 == null) {
        break missingId;
      }

      id = R.id.ivGiftG;
      ImageView ivGiftG = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftG == null) {
        break missingId;
      }

      id = R.id.ivGiftToLabel;
      ImageView ivGiftToLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftToLabel == null) {
        break missingId;
      }

      id = R.id.iv_live_gift;
      ImageView ivLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGift == null) {
        break missingId;
      }

      id = R.id.ivNumX;
      ImageView ivNumX = ViewBindings.findChildViewById(rootView, id);
      if (ivNumX == null) {
        break missingId;
      }

      id = R.id.ivNumXVip;
      ImageView ivNumXVip = ViewBindings.findChildViewById(rootView, id);
      if (ivNumXVip == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.poorbganim;
      BoomAnimType2View poorbganim = ViewBindings.findChildViewById(rootView, id);
      if (poorbganim == null) {
        break missingId;
      }

      id = R.id.rl_main;
      ConstraintLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_gift_text;
      ControlTextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      SpecialNicknameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewNumber;
      FrameLayout viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      id = R.id.viewRollNumber;
      ImageNumberView viewRollNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewRollNumber == null) {
        break missingId;
      }

      id = R.id.viewRollNumberVip;
      ImageNumberView viewRollNumberVip = ViewBindings.findChildViewById(rootView, id);
      if (viewRollNumberVip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires bind to have been handed
      // a FrameLayout root.
      return new LayoutLivePoorGiftAnimBinding((FrameLayout) rootView, avatarFrameView, boomView,
          flLiveGift, ivGiftAnim, ivGiftAnim2, ivGiftAnimVip4, ivGiftAnimVip5, ivGiftG, ivGiftToLabel,
          ivLiveGift, ivNumX, ivNumXVip, ivTag, poorbganim, rlMain, tvGiftText, tvUserName,
          viewNumber, viewRollNumber, viewRollNumberVip);
    }
    // getResourceName turns the int id into a readable name. If boomView is missing, id still
    // holds R.id.boomView and the message ends in a name of the form package:id/boomView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
