/*
 * Binds the task fragment's layout to typed fields, one per view with an ID, so fragment code
 * reads its progress bars, text labels, lists and sections without searching the hierarchy. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves every child by
 * resource ID in a fixed order and stops at the first one it cannot find, throwing with that ID's
 * resource name. The constructor runs only after every lookup has succeeded, so a returned binding
 * never holds a null field.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so each keeps pointing at a view in the hierarchy it was bound against.
 */
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are in name order, which is why guide100 sorts ahead of guide20 below. The constructor
   * parameters, the assignments and the lookups in bind all follow this same order. A new field
   * should be placed to match in all four places.
   */
  @NonNull
  public final FrameLayout flProgress;

  /**
   * The Extra views are separate views with their own IDs and their own lookups. Nothing here
   * derives them from, or links them to, the plain ones.
   */
  @NonNull
  public final FrameLayout flProgressExtra;

  /**
   * Guideline is a ConstraintLayout helper: it positions other views but draws nothing. Each of
   * these five is still required, so deleting one from the layout makes bind throw.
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

  /**
   * ImageWithTextView and ControlTextView are app view classes. They are bound exactly like the
   * platform views: a lookup by ID, then a cast to the field's type.
   */
  @NonNull
  public final ImageWithTextView imgTxt5;

  @NonNull
  public final ImageView ivTaskHelp;

  /**
   * This field is camel case, but bind looks it up as R.id.layout_task_list_item_progress. A
   * search for the field name will not find the ID in the layout.
   */
  @NonNull
  public final ConstraintLayout layoutTaskListItemProgress;

  /**
   * The eight LinearLayout sections from here to llWeek are each looked up individually. The
   * binding only holds them and never changes their visibility or contents.
   */
  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llLastWeekTask;

  @NonNull
  public final LinearLayout llNewLastWeekTask;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llNotUnderReview;

  /**
   * As with layoutTaskListItemProgress, the layout's ID uses underscores: bind reads
   * R.id.ll_task_list.
   */
  @NonNull
  public final LinearLayout llTaskList;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final LinearLayout llWeek;

  /**
   * The two ProgressBar fields are independent views. This class sets neither their progress nor
   * their range.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarExtra;

  /**
   * Both RecyclerViews are only located here. This class attaches no adapter or layout manager, so
   * the caller must do that before either shows items.
   */
  @NonNull
  public final RecyclerView rvLastWeekTask;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * From here on every field is a ControlTextView. taskRewardNum comes first only because it sorts
   * ahead of the tv-prefixed names.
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
   * The five tvProgressLevel and five tvProgressValue labels are ten separate IDs, each with its
   * own field and lookup. A sixth level needs a new field, a constructor parameter, an assignment
   * and a lookup, all kept in name order.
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
  public final ControlTextView tvTaskTitle;

  @NonNull
  public final ControlTextView tvWeek;

  /**
   * Parameters match the field order exactly. Many share a type, so swapping two arguments in
   * bind's call would still compile and quietly bind the wrong views.
   */
  private FragmentTaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull FrameLayout flProgressExtra, @NonNull Guideline guide100,
      @NonNull Guideline guide20, @NonNull Guideline guide40, @NonNull Guideline guide60,
      @NonNull Guideline guide80, @NonNull ImageWithTextView imgTxt5,
      @NonNull ImageView ivTaskHelp,
      @NonNull ConstraintLayout layoutTaskListItemProgress, @NonNull LinearLayout llAdditional,
      @NonNull LinearLayout llLastWeekTask, @NonNull LinearLayout llNewLastWeekTask,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llNotUnderReview,
      @NonNull LinearLayout llTaskList, @NonNull LinearLayout llUnderReview,
      @NonNull LinearLayout llWeek, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarExtra, @NonNull RecyclerView rvLastWeekTask,
      @NonNull RecyclerView rvTask, @NonNull ControlTextView taskRewardNum,
      @NonNull ControlTextView tvAdditionalBonusTitle, @NonNull ControlTextView tvCharismaNum,
      @NonNull ControlTextView tvCoinFlowNum, @NonNull ControlTextView tvCoinFlowNumExtra,
      @NonNull ControlTextView tvCoinTitle, @NonNull ControlTextView tvCoinTitleExtra,
      @NonNull ControlTextView tvCompletedLevel,
      @NonNull ControlTextView tvCompletedLevelExtra, @NonNull ControlTextView tvCurrentLevel,
      @NonNull ControlTextView tvExtraTip, @NonNull ControlTextView tvExtraTip2,
      @NonNull ControlTextView tvNextLevel, @NonNull ControlTextView tvProgressExtra,
      @NonNull ControlTextView tvProgressExtraTip, @NonNull ControlTextView tvProgressLevel1,
      @NonNull ControlTextView tvProgressLevel2, @NonNull ControlTextView tvProgressLevel3,
      @NonNull ControlTextView tvProgressLevel4, @NonNull ControlTextView tvProgressLevel5,
      @NonNull ControlTextView tvProgressNextTip, @NonNull ControlTextView tvProgressValue1,
      @NonNull ControlTextView tvProgressValue2, @NonNull ControlTextView tvProgressValue3,
      @NonNull ControlTextView tvProgressValue4, @NonNull ControlTextView tvProgressValue5,
      @NonNull ControlTextView tvTaskTitle, @NonNull ControlTextView tvWeek) {
    // Only assignments: the constructor does no lookups or checks and relies on bind having
    // already found every view.
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.flProgressExtra = flProgressExtra;
    this.guide100 = guide100;
    this.guide20 = guide20;
    this.guide40 = guide40;
    this.guide60 = guide60;
    this.guide80 = guide80;
    this.imgTxt5 = imgTxt5;
    this.ivTaskHelp = ivTaskHelp;
    this.layoutTaskListItemProgress = layoutTaskListItemProgress;
    this.llAdditional = llAdditional;
    this.llLastWeekTask = llLastWeekTask;
    this.llNewLastWeekTask = llNewLastWeekTask;
    this.llNoData = llNoData;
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
    this.tvTaskTitle = tvTaskTitle;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the same view bind was given, narrowed to FrameLayout by this override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attach is forced to
    // false so that adding happens in exactly one place, the branch below.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root whether it was inflated here or elsewhere, provided the IDs are present beneath
   * it and the root is a FrameLayout.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value survives a break and names the view
    // that was not found.
    int id;
    // This labeled block gives one exit for every failure. Any null lookup breaks out past the
    // constructor call to the throw below, so no half-filled binding is ever made.
    missingId: {
      // Example: if flProgress is found but flProgressExtra is absent, id equals
      // R.id.flProgressExtra when the break fires, and the message ends with that ID's resource
      // name.
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.flProgressExtra;
      FrameLayout flProgressExtra = ViewBindings.findChildViewById(rootView, id);
      if (flProgressExtra == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView and returns null when no view has the ID. The
      // result is cast to the local's type, so an ID on a view of the wrong class throws
      // ClassCastException rather than the missing-ID exception.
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

      // The custom view is checked only by ID and cast. A layout element with this ID but another
      // class fails here with a cast error.
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      id = R.id.ivTaskHelp;
      ImageView ivTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskHelp == null) {
        break missingId;
      }

      // Underscore ID mapped to a camel-case local. Renaming the ID in the layout means editing
      // this line too.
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

      id = R.id.llNewLastWeekTask;
      LinearLayout llNewLastWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (llNewLastWeekTask == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llNotUnderReview;
      LinearLayout llNotUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llNotUnderReview == null) {
        break missingId;
      }

      // The underscore ID again: R.id.ll_task_list feeds the llTaskList field.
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

      // The lookups continue in field order. When several views are missing, this order alone
      // decides which ID is reported, since the first miss stops the search.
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

      // Only presence and type are checked for the lists; an empty RecyclerView still binds.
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

      // Same pattern for the ControlTextView labels: one ID, one null check, one break.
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

      // The five level labels each get their own check. A layout that drops tvProgressLevel3
      // throws naming that ID even if levels 4 and 5 exist.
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

      // The value labels follow the level labels because of name order. The ten lookups are not
      // paired or compared.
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

      id = R.id.tvTaskTitle;
      ControlTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every required ID was found, so the
      // constructor below receives only non-null views.
      id = R.id.tvWeek;
      ControlTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast here, after all child lookups. A root of the wrong type is therefore
      // reported only once every child ID has been found.
      return new FragmentTaskBinding((FrameLayout) rootView, flProgress, flProgressExtra, guide100,
          guide20, guide40, guide60, guide80, imgTxt5, ivTaskHelp, layoutTaskListItemProgress,
          llAdditional, llLastWeekTask, llNewLastWeekTask, llNoData, llNotUnderReview, llTaskList,
          llUnderReview, llWeek, progressBar, progressBarExtra, rvLastWeekTask, rvTask,
          taskRewardNum, tvAdditionalBonusTitle, tvCharismaNum, tvCoinFlowNum, tvCoinFlowNumExtra,
          tvCoinTitle, tvCoinTitleExtra, tvCompletedLevel, tvCompletedLevelExtra, tvCurrentLevel,
          tvExtraTip, tvExtraTip2, tvNextLevel, tvProgressExtra, tvProgressExtraTip,
          tvProgressLevel1, tvProgressLevel2, tvProgressLevel3, tvProgressLevel4, tvProgressLevel5,
          tvProgressNextTip, tvProgressValue1, tvProgressValue2, tvProgressValue3, tvProgressValue4,
          tvProgressValue5, tvTaskTitle, tvWeek);
    }
    // getResourceName turns the int ID into its package:type/entry name. It throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing was dereferenced, yet the failure is reported as a NullPointerException. Callers
    // should read the message for the ID rather than rely on the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
