/*
 * Binds the dialog_rank_rich_point layout, a ConstraintLayout root, to an object with one final
 * field per child. The children are three sets suffixed 1 to 3 (container, avatar, noble image,
 * nickname view and image-with-text view) plus a close image, a background image, a value text and
 * a detail control. inflate builds the layout and hands the root to bind. bind checks all nineteen
 * children by id in alphabetical field order and constructs the binding only when every one
 * exists. Otherwise the first absent child aborts with a NullPointerException naming its id.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class DialogRankRichPointBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the passed view to that type, so any
   * other root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's ImageWithTextView. bind requires that class, or a subclass, under
   * imgTxt1, and any other class fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageWithTextView imgTxt1;

  @NonNull
  public final ImageWithTextView imgTxt2;

  @NonNull
  public final ImageWithTextView imgTxt3;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoble1;

  @NonNull
  public final ImageView ivNoble2;

  @NonNull
  public final ImageView ivNoble3;

  @NonNull
  public final ImageView ivRichPointBg;

  @NonNull
  public final ControlTextView tvBtnDetail;

  /**
   * Typed as the project's SpecialNicknameView; bind needs that class under each of the three
   * tvNickname ids, or the assignment of the lookup result throws ClassCastException.
   */
  @NonNull
  public final SpecialNicknameView tvNickname1;

  @NonNull
  public final SpecialNicknameView tvNickname2;

  @NonNull
  public final SpecialNicknameView tvNickname3;

  @NonNull
  public final ControlTextView tvRichPointValue;

  /**
   * The three FrameLayout children are looked up last in bind, so a layout lacking one of them
   * fails only after the sixteen earlier lookups have passed.
   */
  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final FrameLayout viewItem2;

  @NonNull
  public final FrameLayout viewItem3;

  /**
   * Parameters follow the same order in which bind finds the views. Many share a type
   * (ivAvatar1..3, ivNoble1..3, ivClose and ivRichPointBg are all ImageView), so swapping two
   * same-typed arguments would still compile but bind the wrong view. Keep the argument order
   * aligned with bind.
   */
  private DialogRankRichPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithTextView imgTxt1, @NonNull ImageWithTextView imgTxt2,
      @NonNull ImageWithTextView imgTxt3, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivClose,
      @NonNull ImageView ivNoble1, @NonNull ImageView ivNoble2, @NonNull ImageView ivNoble3,
      @NonNull ImageView ivRichPointBg, @NonNull ControlTextView tvBtnDetail,
      @NonNull SpecialNicknameView tvNickname1, @NonNull SpecialNicknameView tvNickname2,
      @NonNull SpecialNicknameView tvNickname3, @NonNull ControlTextView tvRichPointValue,
      @NonNull FrameLayout viewItem1, @NonNull FrameLayout viewItem2,
      @NonNull FrameLayout viewItem3) {
    this.rootView = rootView;
    this.imgTxt1 = imgTxt1;
    this.imgTxt2 = imgTxt2;
    this.imgTxt3 = imgTxt3;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivClose = ivClose;
    this.ivNoble1 = ivNoble1;
    this.ivNoble2 = ivNoble2;
    this.ivNoble3 = ivNoble3;
    this.ivRichPointBg = ivRichPointBg;
    this.tvBtnDetail = tvBtnDetail;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvRichPointValue = tvRichPointValue;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankRichPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root lacks parent-derived layout params
    // and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankRichPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and the explicit addView does
    // the attaching. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_rank_rich_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankRichPointBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the failed view. For example, if
    // ivNoble2 is absent, checks one to eight (imgTxt1..3, ivAvatar1..3, ivClose, ivNoble1) pass,
    // the ninth breaks with id set to ivNoble2, and the message names that resource. Later views
    // such as viewItem3 are never searched in that case.
    missingId: {
      id = R.id.imgTxt1;
      ImageWithTextView imgTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt1 == null) {
        break missingId;
      }

      id = R.id.imgTxt2;
      ImageWithTextView imgTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt2 == null) {
        break missingId;
      }

      id = R.id.imgTxt3;
      ImageWithTextView imgTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoble1;
      ImageView ivNoble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble1 == null) {
        break missingId;
      }

      id = R.id.ivNoble2;
      ImageView ivNoble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble2 == null) {
        break missingId;
      }

      id = R.id.ivNoble3;
      ImageView ivNoble3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble3 == null) {
        break missingId;
      }

      id = R.id.ivRichPointBg;
      ImageView ivRichPointBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRichPointBg == null) {
        break missingId;
      }

      id = R.id.tvBtnDetail;
      ControlTextView tvBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDetail == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      SpecialNicknameView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      SpecialNicknameView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tvRichPointValue;
      ControlTextView tvRichPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRichPointValue == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRankRichPointBinding((ConstraintLayout) rootView, imgTxt1, imgTxt2, imgTxt3,
          ivAvatar1, ivAvatar2, ivAvatar3, ivClose, ivNoble1, ivNoble2, ivNoble3, ivRichPointBg,
          tvBtnDetail, tvNickname1, tvNickname2, tvNickname3, tvRichPointValue, viewItem1,
          viewItem2, viewItem3);
    }
    // Runs only after a break; resolves the stored id to its resource name so the exception
    // identifies which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
