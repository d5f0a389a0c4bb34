/*
 * Gives typed access to the views of the dialog_anchor_center layout: a LinearLayout root and
 * fifty-one required descendants, namely frames, guidelines, images, nested layouts, progress
 * bars, two RecyclerViews and many ControlTextViews, each held in a public final field. Control
 * runs from either inflate overload to bind, then to the private constructor. bind looks up the
 * ids in the same order as the constructor's parameters, and a binding exists only if every lookup
 * succeeds; otherwise it throws, naming the first id that was absent. The fields hold references
 * only, so callers read and change the views directly through them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogAnchorCenterBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, whose return type is narrowed to LinearLayout
   * so they need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several views come as a base view and an Extra view (flProgress, progressBar, tvCoinFlowNum,
   * tvCoinTitle, tvCompletedLevel, tvProgress). Each Extra view has its own id and field, so
   * changing one leaves the other untouched.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flProgressExtra;

  /**
   * The five Guideline fields follow the order 100, 20, 40, 60, 80, which is the string order of
   * their names rather than numeric order; the constructor and bind both keep this order.
   */
  @NonNull
  public final Guideline guide100;

  @NonNull
  public final Guideline guide20;

  @NonNull
  public final Guideline guide40;

  @NonNull
  public final Guideline guide60;

  @NonNull
  public final Guideline guide80;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIllustrate;

  @NonNull
  public final ImageView ivTaskHelp;

  /**
   * Typed as ConstraintLayout, unlike the root. Its resource id is layout_task_list_item_progress;
   * dropping the underscores and capitalising the letter after each one gives this field name.
   */
  @NonNull
  public final ConstraintLayout layoutTaskListItemProgress;

  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llLastWeekTask;

  @NonNull
  public final LinearLayout llNotUnderReview;

  /**
   * Found by the id ll_task_list, which maps to this camel-case name by the same rule as
   * layoutTaskListItemProgress.
   */
  @NonNull
  public final LinearLayout llTaskList;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarExtra;

  /**
   * The two RecyclerView fields only reference the views; nothing here sets an adapter or a layout
   * manager, so the caller has to attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvLastWeekTask;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * The one ControlTextView field without the tv prefix; its name matches its resource id
   * taskRewardNum exactly.
   */
  @NonNull
  public final ControlTextView taskRewardNum;

  @NonNull
  public final ControlTextView tvAdditionalBonusTitle;

  @NonNull
  public final ControlTextView tvCharismaNum;

  @NonNull
  public final ControlTextView tvCoinFlowNum;

  @NonNull
  public final ControlTextView tvCoinFlowNumExtra;

  @NonNull
  public final ControlTextView tvCoinTitle;

  @NonNull
  public final ControlTextView tvCoinTitleExtra;

  @NonNull
  public final ControlTextView tvCompletedLevel;

  @NonNull
  public final ControlTextView tvCompletedLevelExtra;

  @NonNull
  public final ControlTextView tvCurrentLevel;

  @NonNull
  public final ControlTextView tvExtraTasks;

  @NonNull
  public final ControlTextView tvExtraTip;

  @NonNull
  public final ControlTextView tvExtraTip2;

  @NonNull
  public final ControlTextView tvNextLevel;

  @NonNull
  public final ControlTextView tvProgressExtra;

  @NonNull
  public final ControlTextView tvProgressExtraTip;

  /**
   * The tvProgressLevel fields here and the tvProgressValue fields below form two numbered series
   * from 1 to 5. Each number is a separate id, so a layout that lacks any single one of the ten
   * fails bind.
   */
  @NonNull
  public final ControlTextView tvProgressLevel1;

  @NonNull
  public final ControlTextView tvProgressLevel2;

  @NonNull
  public final ControlTextView tvProgressLevel3;

  @NonNull
  public final ControlTextView tvProgressLevel4;

  @NonNull
  public final ControlTextView tvProgressLevel5;

  @NonNull
  public final ControlTextView tvProgressNextTip;

  @NonNull
  public final ControlTextView tvProgressValue1;

  @NonNull
  public final ControlTextView tvProgressValue2;

  @NonNull
  public final ControlTextView tvProgressValue3;

  @NonNull
  public final ControlTextView tvProgressValue4;

  @NonNull
  public final ControlTextView tvProgressValue5;

  @NonNull
  public final ControlTextView tvSupportTasks;

  @NonNull
  public final ControlTextView tvTaskTitle;

  @NonNull
  public final ControlTextView tvWeek;

  /**
   * Private, so an instance can only come from bind, which passes an argument here only after it
   * has found that view. Many parameters share a type, so a swap in order would still compile; any
   * reordering has to be matched in both the field assignments and the call in bind.
   */
  private DialogAnchorCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull FrameLayout flProgressExtra,
      @NonNull Guideline guide100, @NonNull Guideline guide20, @NonNull Guideline guide40,
      @NonNull Guideline guide60, @NonNull Guideline guide80, @NonNull ImageView ivBack,
      @NonNull ImageView ivIllustrate, @NonNull ImageView ivTaskHelp,
      @NonNull ConstraintLayout layoutTaskListItemProgress, @NonNull LinearLayout llAdditional,
      @NonNull LinearLayout llLastWeekTask, @NonNull LinearLayout llNotUnderReview,
      @NonNull LinearLayout llTaskList, @NonNull LinearLayout llUnderReview,
      @NonNull LinearLayout llWeek, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarExtra, @NonNull RecyclerView rvLastWeekTask,
      @NonNull RecyclerView rvTask, @NonNull ControlTextView taskRewardNum,
      @NonNull ControlTextView tvAdditionalBonusTitle, @NonNull ControlTextView tvCharismaNum,
      @NonNull ControlTextView tvCoinFlowNum, @NonNull ControlTextView tvCoinFlowNumExtra,
      @NonNull ControlTextView tvCoinTitle, @NonNull ControlTextView tvCoinTitleExtra,
      @NonNull ControlTextView tvCompletedLevel, @NonNull ControlTextView tvCompletedLevelExtra,
      @NonNull ControlTextView tvCurrentLevel, @NonNull ControlTextView tvExtraTasks,
      @NonNull ControlTextView tvExtraTip, @NonNull ControlTextView tvExtraTip2,
      @NonNull ControlTextView tvNextLevel, @NonNull ControlTextView tvProgressExtra,
      @NonNull ControlTextView tvProgressExtraTip, @NonNull ControlTextView tvProgressLevel1,
      @NonNull ControlTextView tvProgressLevel2, @NonNull ControlTextView tvProgressLevel3,
      @NonNull ControlTextView tvProgressLevel4, @NonNull ControlTextView tvProgressLevel5,
      @NonNull ControlTextView tvProgressNextTip, @NonNull ControlTextView tvProgressValue1,
      @NonNull ControlTextView tvProgressValue2, @NonNull ControlTextView tvProgressValue3,
      @NonNull ControlTextView tvProgressValue4, @NonNull ControlTextView tvProgressValue5,
      @NonNull ControlTextView tvSupportTasks, @NonNull ControlTextView tvTaskTitle,
      @NonNull ControlTextView tvWeek) {
    // Only stores the references; no view's state is read or changed here.
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.flProgressExtra = flProgressExtra;
    this.guide100 = guide100;
    this.guide20 = guide20;
    this.guide40 = guide40;
    this.guide60 = guide60;
    this.guide80 = guide80;
    this.ivBack = ivBack;
    this.ivIllustrate = ivIllustrate;
    this.ivTaskHelp = ivTaskHelp;
    this.layoutTaskListItemProgress = layoutTaskListItemProgress;
    this.llAdditional = llAdditional;
    this.llLastWeekTask = llLastWeekTask;
    this.llNotUnderReview = llNotUnderReview;
    this.llTaskList = llTaskList;
    this.llUnderReview = llUnderReview;
    this.llWeek = llWeek;
    this.progressBar = progressBar;
    this.progressBarExtra = progressBarExtra;
    this.rvLastWeekTask = rvLastWeekTask;
    this.rvTask = rvTask;
    this.taskRewardNum = taskRewardNum;
    this.tvAdditionalBonusTitle = tvAdditionalBonusTitle;
    this.tvCharismaNum = tvCharismaNum;
    this.tvCoinFlowNum = tvCoinFlowNum;
    this.tvCoinFlowNumExtra = tvCoinFlowNumExtra;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCoinTitleExtra = tvCoinTitleExtra;
    this.tvCompletedLevel = tvCompletedLevel;
    this.tvCompletedLevelExtra = tvCompletedLevelExtra;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvExtraTasks = tvExtraTasks;
    this.tvExtraTip = tvExtraTip;
    this.tvExtraTip2 = tvExtraTip2;
    this.tvNextLevel = tvNextLevel;
    this.tvProgressExtra = tvProgressExtra;
    this.tvProgressExtraTip = tvProgressExtraTip;
    this.tvProgressLevel1 = tvProgressLevel1;
    this.tvProgressLevel2 = tvProgressLevel2;
    this.tvProgressLevel3 = tvProgressLevel3;
    this.tvProgressLevel4 = tvProgressLevel4;
    this.tvProgressLevel5 = tvProgressLevel5;
    this.tvProgressNextTip = tvProgressNextTip;
    this.tvProgressValue1 = tvProgressValue1;
    this.tvProgressValue2 = tvProgressValue2;
    this.tvProgressValue3 = tvProgressValue3;
    this.tvProgressValue4 = tvProgressValue4;
    this.tvProgressValue5 = tvProgressValue5;
    this.tvSupportTasks = tvSupportTasks;
    this.tvTaskTitle = tvTaskTitle;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the same root that was passed to bind, so for an instance made by inflate this is the
   * view the inflater produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogAnchorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachRoot
    // is kept false so that attaching happens below and the root that is returned is always the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.dialog_anchor_center, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException; the
    // Nullable parent is only usable when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same all-or-nothing checks as a direct bind call, so a layout that lacks a required
    // id fails here too.
    return bind(root);
  }

  /**
   * Works on any root view, not only one produced by inflate, provided it is a LinearLayout and
   * every id below can be found under it.
   */
  @NonNull
  public static DialogAnchorCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed, so the code after the block can report which view was missing without a flag for
    // each view.
    missingId: {
      // Lookups run in the constructor's parameter order, and only the first absent id is
      // reported: with both flProgress and tvWeek missing, the message names flProgress and the
      // other lookups never run.
      id = R.id.flProgress;
      // findChildViewById returns a generic type, so if the view with this id is not a FrameLayout
      // the assignment throws ClassCastException instead of breaking out of the block; the same
      // holds for every typed lookup below.
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.flProgressExtra;
      FrameLayout flProgressExtra = ViewBindings.findChildViewById(rootView, id);
      if (flProgressExtra == null) {
        break missingId;
      }

      id = R.id.guide100;
      Guideline guide100 = ViewBindings.findChildViewById(rootView, id);
      if (guide100 == null) {
        break missingId;
      }

      id = R.id.guide20;
      Guideline guide20 = ViewBindings.findChildViewById(rootView, id);
      if (guide20 == null) {
        break missingId;
      }

      id = R.id.guide40;
      Guideline guide40 = ViewBindings.findChildViewById(rootView, id);
      if (guide40 == null) {
        break missingId;
      }

      id = R.id.guide60;
      Guideline guide60 = ViewBindings.findChildViewById(rootView, id);
      if (guide60 == null) {
        break missingId;
      }

      id = R.id.guide80;
      Guideline guide80 = ViewBindings.findChildViewById(rootView, id);
      if (guide80 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIllustrate;
      ImageView ivIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustrate == null) {
        break missingId;
      }

      id = R.id.ivTaskHelp;
      ImageView ivTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskHelp == null) {
        break missingId;
      }

      id = R.id.layout_task_list_item_progress;
      ConstraintLayout layoutTaskListItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskListItemProgress == null) {
        break missingId;
      }

      id = R.id.llAdditional;
      LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
      if (llAdditional == null) {
        break missingId;
      }

      id = R.id.llLastWeekTask;
      LinearLayout llLastWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (llLastWeekTask == null) {
        break missingId;
      }

      id = R.id.llNotUnderReview;
      LinearLayout llNotUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llNotUnderReview == null) {
        break missingId;
      }

      id = R.id.ll_task_list;
      LinearLayout llTaskList = ViewBindings.findChildViewById(rootView, id);
      if (llTaskList == null) {
        break missingId;
      }

      id = R.id.llUnderReview;
      LinearLayout llUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llUnderReview == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarExtra;
      ProgressBar progressBarExtra = ViewBindings.findChildViewById(rootView, id);
      if (progressBarExtra == null) {
        break missingId;
      }

      // Both RecyclerViews must be present even when the caller shows only one of them, because a
      // missing id makes the whole bind fail.
      id = R.id.rvLastWeekTask;
      RecyclerView rvLastWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (rvLastWeekTask == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.taskRewardNum;
      ControlTextView taskRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (taskRewardNum == null) {
        break missingId;
      }

      id = R.id.tvAdditionalBonusTitle;
      ControlTextView tvAdditionalBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvCharismaNum;
      ControlTextView tvCharismaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCharismaNum == null) {
        break missingId;
      }

      id = R.id.tvCoinFlowNum;
      ControlTextView tvCoinFlowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinFlowNum == null) {
        break missingId;
      }

      id = R.id.tvCoinFlowNumExtra;
      ControlTextView tvCoinFlowNumExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinFlowNumExtra == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      ControlTextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinTitleExtra;
      ControlTextView tvCoinTitleExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitleExtra == null) {
        break missingId;
      }

      id = R.id.tvCompletedLevel;
      ControlTextView tvCompletedLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedLevel == null) {
        break missingId;
      }

      id = R.id.tvCompletedLevelExtra;
      ControlTextView tvCompletedLevelExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedLevelExtra == null) {
        break missingId;
      }

      id = R.id.tvCurrentLevel;
      ControlTextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvExtraTasks;
      ControlTextView tvExtraTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTasks == null) {
        break missingId;
      }

      id = R.id.tvExtraTip;
      ControlTextView tvExtraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTip == null) {
        break missingId;
      }

      id = R.id.tvExtraTip2;
      ControlTextView tvExtraTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTip2 == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      ControlTextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvProgressExtra;
      ControlTextView tvProgressExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressExtra == null) {
        break missingId;
      }

      id = R.id.tvProgressExtraTip;
      ControlTextView tvProgressExtraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressExtraTip == null) {
        break missingId;
      }

      // The numbered series are checked one id at a time; if tvProgressLevel3 is absent, bind
      // stops here with id still set to it, and levels 4 and 5 and the rest are not looked up.
      id = R.id.tvProgressLevel1;
      ControlTextView tvProgressLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLevel1 == null) {
        break missingId;
      }

      id = R.id.tvProgressLevel2;
      ControlTextView tvProgressLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLevel2 == null) {
        break missingId;
      }

      id = R.id.tvProgressLevel3;
      ControlTextView tvProgressLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLevel3 == null) {
        break missingId;
      }

      id = R.id.tvProgressLevel4;
      ControlTextView tvProgressLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLevel4 == null) {
        break missingId;
      }

      id = R.id.tvProgressLevel5;
      ControlTextView tvProgressLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLevel5 == null) {
        break missingId;
      }

      id = R.id.tvProgressNextTip;
      ControlTextView tvProgressNextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNextTip == null) {
        break missingId;
      }

      id = R.id.tvProgressValue1;
      ControlTextView tvProgressValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue1 == null) {
        break missingId;
      }

      id = R.id.tvProgressValue2;
      ControlTextView tvProgressValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue2 == null) {
        break missingId;
      }

      id = R.id.tvProgressValue3;
      ControlTextView tvProgressValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue3 == null) {
        break missingId;
      }

      id = R.id.tvProgressValue4;
      ControlTextView tvProgressValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue4 == null) {
        break missingId;
      }

      id = R.id.tvProgressValue5;
      ControlTextView tvProgressValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue5 == null) {
        break missingId;
      }

      id = R.id.tvSupportTasks;
      ControlTextView tvSupportTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTasks == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      ControlTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means all fifty-one children were
      // found.
      id = R.id.tvWeek;
      ControlTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all the child lookups, so a root of the wrong
      // type that still contains every id throws ClassCastException here, not the missing-view
      // exception.
      return new DialogAnchorCenterBinding((LinearLayout) rootView, flProgress, flProgressExtra,
          guide100, guide20, guide40, guide60, guide80, ivBack, ivIllustrate, ivTaskHelp,
          layoutTaskListItemProgress, llAdditional, llLastWeekTask, llNotUnderReview, llTaskList,
          llUnderReview, llWeek, progressBar, progressBarExtra, rvLastWeekTask, rvTask,
          taskRewardNum, tvAdditionalBonusTitle, tvCharismaNum, tvCoinFlowNum, tvCoinFlowNumExtra,
          tvCoinTitle, tvCoinTitleExtra, tvCompletedLevel, tvCompletedLevelExtra, tvCurrentLevel,
          tvExtraTasks, tvExtraTip, tvExtraTip2, tvNextLevel, tvProgressExtra, tvProgressExtraTip,
          tvProgressLevel1, tvProgressLevel2, tvProgressLevel3, tvProgressLevel4, tvProgressLevel5,
          tvProgressNextTip, tvProgressValue1, tvProgressValue2, tvProgressValue3, tvProgressValue4,
          tvProgressValue5, tvSupportTasks, tvTaskTitle, tvWeek);
    }
    // getResourceName turns the numeric id into its readable resource name, so when tvWeek is
    // missing the message ends in id/tvWeek rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, so callers can rely on a non-null binding whose
    // fields are all set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
