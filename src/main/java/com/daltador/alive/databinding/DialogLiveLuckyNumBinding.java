/*
 * Wraps the view tree of the R.layout.dialog_live_lucky_num layout in one object whose public
 * final fields hold 42 child views, each found by id, next to the FrameLayout root. Callers either
 * go through inflate, which builds the tree from the layout and hands its root to bind, or call
 * bind directly on a tree they already have, so bind is the only place that constructs an
 * instance. bind checks the ids in a fixed order and throws as soon as one cannot be found, so a
 * returned binding has every field set. Nothing changes after construction and instances share no
 * state.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

/**
 * Implements ViewBinding, so code written against that interface reaches the root through getRoot
 * without knowing this class; the typed child views are reachable only through the concrete
 * fields.
 */
public final class DialogLiveLuckyNumBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower FrameLayout type; bind casts the view
   * it is given to FrameLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameViewLoser;

  @NonNull
  public final AvatarFrameView avatarFrameViewWinner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRangeSelect1;

  @NonNull
  public final ImageView ivRangeSelect2;

  @NonNull
  public final ImageView ivRangeSelect3;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTypeSelect1;

  @NonNull
  public final ImageView ivTypeSelect2;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountDownResult;

  @NonNull
  public final TextView tvCountDownTarget;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNameLoser;

  @NonNull
  public final TextView tvNameWinner;

  @NonNull
  public final TextView tvNumberLoser;

  @NonNull
  public final TextView tvNumberWinner;

  @NonNull
  public final TextView tvSelectRange;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSelfNum;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTargetNum;

  /**
   * Unlike the other text fields this one is typed as ControlTextView, so the view under
   * R.id.tvTitle in the layout must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final TextView tvTopDesc;

  @NonNull
  public final TextView tvUserCount;

  /**
   * The container fields mix FrameLayout and LinearLayout; each declared type has to match the
   * class used for that id in the layout, since bind assigns the lookup result straight to a
   * variable of this type.
   */
  @NonNull
  public final FrameLayout viewRangeItem1;

  @NonNull
  public final FrameLayout viewRangeItem2;

  @NonNull
  public final FrameLayout viewRangeItem3;

  @NonNull
  public final LinearLayout viewResult;

  @NonNull
  public final FrameLayout viewResultLoser;

  @NonNull
  public final FrameLayout viewResultWinner;

  @NonNull
  public final LinearLayout viewSelectRange;

  @NonNull
  public final LinearLayout viewSelectType;

  @NonNull
  public final LinearLayout viewSelfInfo;

  @NonNull
  public final LinearLayout viewStart;

  @NonNull
  public final LinearLayout viewTargetNum;

  @NonNull
  public final FrameLayout viewTypeItem1;

  @NonNull
  public final FrameLayout viewTypeItem2;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Private, so instances come only from bind. The parameters are positional and most share the
   * type TextView, ImageView or FrameLayout, so swapping two of them in the call from bind would
   * still compile but put views in the wrong fields; the order here and in bind must be kept
   * together.
   */
  private DialogLiveLuckyNumBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarFrameView avatarFrameViewLoser, @NonNull AvatarFrameView avatarFrameViewWinner,
      @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull ImageView ivRangeSelect1,
      @NonNull ImageView ivRangeSelect2, @NonNull ImageView ivRangeSelect3,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTypeSelect1, @NonNull ImageView ivTypeSelect2,
      @NonNull TextView tvCountDown, @NonNull TextView tvCountDownResult,
      @NonNull TextView tvCountDownTarget, @NonNull TextView tvGameDesc, @NonNull TextView tvJoin,
      @NonNull TextView tvNameLoser, @NonNull TextView tvNameWinner,
      @NonNull TextView tvNumberLoser, @NonNull TextView tvNumberWinner,
      @NonNull TextView tvSelectRange, @NonNull TextView tvSelectType, @NonNull TextView tvSelfNum,
      @NonNull TextView tvStart, @NonNull TextView tvSure, @NonNull TextView tvTargetNum,
      @NonNull ControlTextView tvTitle, @NonNull TextView tvTopDesc,
      @NonNull TextView tvUserCount, @NonNull FrameLayout viewRangeItem1,
      @NonNull FrameLayout viewRangeItem2, @NonNull FrameLayout viewRangeItem3,
      @NonNull LinearLayout viewResult, @NonNull FrameLayout viewResultLoser,
      @NonNull FrameLayout viewResultWinner, @NonNull LinearLayout viewSelectRange,
      @NonNull LinearLayout viewSelectType, @NonNull LinearLayout viewSelfInfo,
      @NonNull LinearLayout viewStart, @NonNull LinearLayout viewTargetNum,
      @NonNull FrameLayout viewTypeItem1, @NonNull FrameLayout viewTypeItem2,
      @NonNull LinearLayout viewUser) {
    // Plain assignment without null checks; non-null values are guaranteed by the only caller,
    // bind.
    this.rootView = rootView;
    this.avatarFrameViewLoser = avatarFrameViewLoser;
    this.avatarFrameViewWinner = avatarFrameViewWinner;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivRangeSelect1 = ivRangeSelect1;
    this.ivRangeSelect2 = ivRangeSelect2;
    this.ivRangeSelect3 = ivRangeSelect3;
    this.ivRecord = ivRecord;
    this.ivTypeSelect1 = ivTypeSelect1;
    this.ivTypeSelect2 = ivTypeSelect2;
    this.tvCountDown = tvCountDown;
    this.tvCountDownResult = tvCountDownResult;
    this.tvCountDownTarget = tvCountDownTarget;
    this.tvGameDesc = tvGameDesc;
    this.tvJoin = tvJoin;
    this.tvNameLoser = tvNameLoser;
    this.tvNameWinner = tvNameWinner;
    this.tvNumberLoser = tvNumberLoser;
    this.tvNumberWinner = tvNumberWinner;
    this.tvSelectRange = tvSelectRange;
    this.tvSelectType = tvSelectType;
    this.tvSelfNum = tvSelfNum;
    this.tvStart = tvStart;
    this.tvSure = tvSure;
    this.tvTargetNum = tvTargetNum;
    this.tvTitle = tvTitle;
    this.tvTopDesc = tvTopDesc;
    this.tvUserCount = tvUserCount;
    this.viewRangeItem1 = viewRangeItem1;
    this.viewRangeItem2 = viewRangeItem2;
    this.viewRangeItem3 = viewRangeItem3;
    this.viewResult = viewResult;
    this.viewResultLoser = viewResultLoser;
    this.viewResultWinner = viewResultWinner;
    this.viewSelectRange = viewSelectRange;
    this.viewSelectType = viewSelectType;
    this.viewSelfInfo = viewSelfInfo;
    this.viewStart = viewStart;
    this.viewTargetNum = viewTargetNum;
    this.viewTypeItem1 = viewTypeItem1;
    this.viewTypeItem2 = viewTypeItem2;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from its layout_
    // attributes, but always with attachToRoot false: with true, inflate would return parent
    // instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.dialog_live_lucky_num, parent, false);
    // Attaching is done by hand after inflating; a true attachToParent therefore needs a non-null
    // parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths, attached or not, end in bind on the new root, so a layout missing any required
    // id fails here with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static DialogLiveLuckyNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared failure path: each null check breaks out of it, skipping
    // the return, and control falls to the code after the block, where id still holds the id of
    // the lookup that failed.
    missingId: {
      // id is set before each lookup rather than after, so when a break occurs it names the view
      // that was missing. For example, if both ivHelp and viewUser were absent, the fourth lookup
      // breaks first and only ivHelp is reported.
      id = R.id.avatarFrameViewLoser;
      // findChildViewById is generic, so the result is cast to AvatarFrameView at this assignment;
      // a view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      AvatarFrameView avatarFrameViewLoser = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id was not found under rootView; once this happens no later id is
      // looked up.
      if (avatarFrameViewLoser == null) {
        break missingId;
      }

      id = R.id.avatarFrameViewWinner;
      AvatarFrameView avatarFrameViewWinner = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameViewWinner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivRangeSelect1;
      ImageView ivRangeSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeSelect1 == null) {
        break missingId;
      }

      id = R.id.ivRangeSelect2;
      ImageView ivRangeSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeSelect2 == null) {
        break missingId;
      }

      id = R.id.ivRangeSelect3;
      ImageView ivRangeSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeSelect3 == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivTypeSelect1;
      ImageView ivTypeSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelect1 == null) {
        break missingId;
      }

      id = R.id.ivTypeSelect2;
      ImageView ivTypeSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelect2 == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvCountDownResult;
      TextView tvCountDownResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownResult == null) {
        break missingId;
      }

      id = R.id.tvCountDownTarget;
      TextView tvCountDownTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTarget == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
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

      id = R.id.tvSelectRange;
      TextView tvSelectRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRange == null) {
        break missingId;
      }

      id = R.id.tvSelectType;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tvSelfNum;
      TextView tvSelfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNum == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTargetNum;
      TextView tvTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.viewRangeItem1;
      FrameLayout viewRangeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeItem1 == null) {
        break missingId;
      }

      id = R.id.viewRangeItem2;
      FrameLayout viewRangeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeItem2 == null) {
        break missingId;
      }

      id = R.id.viewRangeItem3;
      FrameLayout viewRangeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeItem3 == null) {
        break missingId;
      }

      id = R.id.viewResult;
      LinearLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.viewResultLoser;
      FrameLayout viewResultLoser = ViewBindings.findChildViewById(rootView, id);
      if (viewResultLoser == null) {
        break missingId;
      }

      id = R.id.viewResultWinner;
      FrameLayout viewResultWinner = ViewBindings.findChildViewById(rootView, id);
      if (viewResultWinner == null) {
        break missingId;
      }

      id = R.id.viewSelectRange;
      LinearLayout viewSelectRange = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRange == null) {
        break missingId;
      }

      id = R.id.viewSelectType;
      LinearLayout viewSelectType = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectType == null) {
        break missingId;
      }

      id = R.id.viewSelfInfo;
      LinearLayout viewSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfInfo == null) {
        break missingId;
      }

      id = R.id.viewStart;
      LinearLayout viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.viewTargetNum;
      LinearLayout viewTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetNum == null) {
        break missingId;
      }

      id = R.id.viewTypeItem1;
      FrameLayout viewTypeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeItem1 == null) {
        break missingId;
      }

      id = R.id.viewTypeItem2;
      FrameLayout viewTypeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeItem2 == null) {
        break missingId;
      }

      // Last of the 42 lookups; the constructor is reached only after this one succeeds too.
      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups succeeded, so a tree with
      // every id but a different root class fails with ClassCastException rather than the
      // missing-view message.
      return new DialogLiveLuckyNumBinding((FrameLayout) rootView, avatarFrameViewLoser,
          avatarFrameViewWinner, ivClose, ivHelp, ivRangeSelect1, ivRangeSelect2, ivRangeSelect3,
          ivRecord, ivTypeSelect1, ivTypeSelect2, tvCountDown, tvCountDownResult, tvCountDownTarget,
          tvGameDesc, tvJoin, tvNameLoser, tvNameWinner, tvNumberLoser, tvNumberWinner,
          tvSelectRange, tvSelectType, tvSelfNum, tvStart, tvSure, tvTargetNum, tvTitle, tvTopDesc,
          tvUserCount, viewRangeItem1, viewRangeItem2, viewRangeItem3, viewResult, viewResultLoser,
          viewResultWinner, viewSelectRange, viewSelectType, viewSelfInfo, viewStart, viewTargetNum,
          viewTypeItem1, viewTypeItem2, viewUser);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/ivHelp, so the message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix; callers that inflate or bind this layout
    // get this exception rather than a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
