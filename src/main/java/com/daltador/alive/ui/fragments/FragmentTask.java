/*
 * Shows an anchor's task page built from one task-list response. initControls binds every view and
 * creates the AnchorTaskViewModel, and init then sets up both adapters, asks the model for the
 * list with argument 0 and observes its LiveData. The observer picks one of three panels: under
 * review, task content or no data. For each father task it fills either the main weekly or daily
 * block, with a five-slot level ladder and a banded progress bar, or the additional-bonus block. A
 * coin-flow sub-task, when present, is taken out of each list to drive those numbers. Clicks open
 * the FAQ or last-week dialogs behind a repeat-click guard.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteLastWeekTask;
import com.daltador.alive.adapters.AdapteTask;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.AnchorTaskViewModel;
import com.daltador.alive.ui.activities.ActivityInsUpload;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLastWeekTask;
import com.daltador.alive.ui.dialogs.DialogStreamerTaskFAQ;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**主播任务主页面
 */
public class FragmentTask extends HPLifecycleFragment implements View.OnClickListener {

    private RecyclerView rvTask;
    /**
     * Lists the sub-tasks of non-main father tasks (type other than 1); the observer fills it
     * through adapteLastWeekTask.
     */
    private RecyclerView rvLastWeekTask;
    /**
     * Clicking this row, like llNewLastWeekTask, opens DialogLastWeekTask through showRoomBanTip.
     */
    private LinearLayout llLastWeekTask;
    /**
     * Shown alone when the emitted list is null or has no father tasks, and hidden in every other
     * case.
     */
    private LinearLayout llNoData;
    private AdapteTask adapteTask;
    private AdapteLastWeekTask adapteLastWeekTask;
    private ControlTextView tvTaskTitle;
    private ControlTextView tvWeek;
    /**
     * Shows a reward amount: the extra info's taskTargetRewardNum when flag is set in the
     * non-responsibility branch, otherwise the extraBonusHost of the current or top config level.
     */
    private ControlTextView tvCharismaNum;
    private ControlTextView tvCoinTitle;
    private ControlTextView tvCoinFlowNum;
    private ControlTextView tvCoinTitleExtra;
    private ControlTextView tvCoinFlowNumExtra;
    /**
     * Holds 0 to 100 in five bands of 20 points each, one band per config level, so that it lines
     * up with the five ladder slots.
     */
    private ProgressBar progressBar;
    private ControlTextView tvCompletedLevel;
    private ControlTextView tvProgressNextTip;
    /**
     * This row and layout_task_list_item_progress are only ever set to GONE in this class, so once
     * hidden they stay hidden for later emissions.
     */
    private View ll_task_list;
    private View layout_task_list_item_progress;
    /**
     * Five ladder slots, where index 0 maps to tvProgressLevel1 and index 4 to tvProgressLevel5;
     * tvProgressValueList pairs with it index by index.
     */
    private List<ControlTextView> tvProgressLevelList = new ArrayList<>();
    private List<ControlTextView> tvProgressValueList = new ArrayList<>();
    private ControlTextView tvAdditionalBonusTitle;
    private ControlTextView taskRewardNum;
    private ControlTextView tvCurrentLevel;
    private ControlTextView tvNextLevel;
    private ControlTextView tvCompletedLevelExtra;
    private ControlTextView tvProgressExtra;
    private ControlTextView tvProgressExtraTip;
    private ProgressBar progressBarExtra;
    /**
     * The audit panel and llNotUnderReview are mutually exclusive; the observer shows one of them
     * based on getMondayAuditTime.
     */
    private LinearLayout llUnderReview;
    private LinearLayout llNotUnderReview;
    private LinearLayout llNewLastWeekTask;
    private LinearLayout llWeek;
    private LinearLayout llAdditional;
    private ImageView ivTaskHelp;
    private ControlTextView tvExtraTip;
    /**
     * Created in initControls, so init and the observer depend on initControls having run first.
     */
    private AnchorTaskViewModel model;

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; every id looked up in initControls must exist in
        // it, or findViewById returns null.
        return R.layout.fragment_task;
    }

    @Override
    protected void initControls(View root) {
        // Each lookup below fills a field read later by the observer, so a missing id only fails
        // once data arrives.
        rvTask = root.findViewById(R.id.rvTask);
        rvLastWeekTask = root.findViewById(R.id.rvLastWeekTask);
        llLastWeekTask = root.findViewById(R.id.llLastWeekTask);
        llNoData = root.findViewById(R.id.llNoData);
        tvTaskTitle = root.findViewById(R.id.tvTaskTitle);
        tvWeek = root.findViewById(R.id.tvWeek);
        tvCharismaNum = root.findViewById(R.id.tvCharismaNum);
        tvCoinTitle = root.findViewById(R.id.tvCoinTitle);
        tvCoinFlowNum = root.findViewById(R.id.tvCoinFlowNum);
        tvCoinTitleExtra = root.findViewById(R.id.tvCoinTitleExtra);
        tvCoinFlowNumExtra = root.findViewById(R.id.tvCoinFlowNumExtra);
        progressBar = root.findViewById(R.id.progressBar);
        tvCompletedLevel = root.findViewById(R.id.tvCompletedLevel);
        tvProgressNextTip = root.findViewById(R.id.tvProgressNextTip);
        ll_task_list = root.findViewById(R.id.ll_task_list);
        layout_task_list_item_progress = root.findViewById(R.id.layout_task_list_item_progress);
        tvAdditionalBonusTitle = root.findViewById(R.id.tvAdditionalBonusTitle);
        taskRewardNum = root.findViewById(R.id.taskRewardNum);
        tvCurrentLevel = root.findViewById(R.id.tvCurrentLevel);
        tvNextLevel = root.findViewById(R.id.tvNextLevel);
        tvCompletedLevelExtra = root.findViewById(R.id.tvCompletedLevelExtra);
        tvProgressExtra = root.findViewById(R.id.tvProgressExtra);
        tvProgressExtraTip = root.findViewById(R.id.tvProgressExtraTip);
        progressBarExtra = root.findViewById(R.id.progressBarExtra);
        llUnderReview = root.findViewById(R.id.llUnderReview);
        llNotUnderReview = root.findViewById(R.id.llNotUnderReview);
        llNewLastWeekTask = root.findViewById(R.id.llNewLastWeekTask);
        llWeek = root.findViewById(R.id.llWeek);
        llAdditional = root.findViewById(R.id.llAdditional);
        ivTaskHelp = root.findViewById(R.id.ivTaskHelp);
        tvExtraTip = root.findViewById(R.id.tvExtraTip);
        // The casts rely on these ids being ControlTextView in the layout; insertion order fixes
        // the slot order used by the ladder loop.
        tvProgressLevelList.add((ControlTextView) root.findViewById(R.id.tvProgressLevel1));
        tvProgressLevelList.add((ControlTextView) root.findViewById(R.id.tvProgressLevel2));
        tvProgressLevelList.add((ControlTextView) root.findViewById(R.id.tvProgressLevel3));
        tvProgressLevelList.add((ControlTextView) root.findViewById(R.id.tvProgressLevel4));
        tvProgressLevelList.add((ControlTextView) root.findViewById(R.id.tvProgressLevel5));
        tvProgressValueList.add((ControlTextView) root.findViewById(R.id.tvProgressValue1));
        tvProgressValueList.add((ControlTextView) root.findViewById(R.id.tvProgressValue2));
        tvProgressValueList.add((ControlTextView) root.findViewById(R.id.tvProgressValue3));
        tvProgressValueList.add((ControlTextView) root.findViewById(R.id.tvProgressValue4));
        tvProgressValueList.add((ControlTextView) root.findViewById(R.id.tvProgressValue5));
        // The fragment is the single click listener, and onClick tells the views apart by id.
        llLastWeekTask.setOnClickListener(this);
        llNewLastWeekTask.setOnClickListener(this);
        ivTaskHelp.setOnClickListener(this);
        // The ViewModel is scoped to this fragment, so it survives configuration changes for as
        // long as the fragment itself is not destroyed.
        model = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
    }

    public static FragmentTask newInstance() {
        // The arguments bundle is empty, so the fragment reads nothing from its arguments.
        Bundle args = new Bundle();
        FragmentTask fragment = new FragmentTask();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list and the second argument 0; the real rows arrive
        // through setNewData in the observer.
        adapteTask = new AdapteTask(new ArrayList<>(), 0);
        adapteTask.bindToRecyclerView(rvTask);
        adapteTask.setOnTvGoClickListener(new AdapteTask.OnTvGoClickListener() {
            @Override
            public void onTvGoClick(TaskListNewModule.UserTaskBean userTaskBean) {
                // Passes the tapped sub-task's progress and target value, turned into strings by
                // concatenation, into ActivityInsUpload's intent.
                startActivityWithTransition((activity) -> ActivityInsUpload.createIntent(
                        activity,
                        userTaskBean.getProgress() + "",
                        userTaskBean.getTargetValue() + ""));

            }
        });
        rvLastWeekTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // Also starts empty, and receives the sub-task list of the additional-bonus father task.
        adapteLastWeekTask = new AdapteLastWeekTask(new ArrayList<>());
        adapteLastWeekTask.bindToRecyclerView(rvLastWeekTask);
    }

    @Override
    protected void init() {
        // Adapters must exist before the observer can call setNewData on them, so this call comes
        // first.
        initRecyclerView();
        // Requests the list with argument 0; because the result arrives through LiveData,
        // observing afterwards still receives the value.
        model.taskList(0);
        initObserve();
    }

    private void initObserve() {
        // Bound to this fragment's lifecycle, so updates stop once the fragment is destroyed;
        // every emission rewrites the views from scratch.
        model.taskList.observe(this, taskList -> {
            if (taskList != null) {
                // An audit period hides the task content entirely; nothing inside the father-task
                // list is read in that case.
                if (taskList.getMondayAuditTime()) {
                    llUnderReview.setVisibility(View.VISIBLE);
                    llNotUnderReview.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llUnderReview.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    llNotUnderReview.setVisibility(View.VISIBLE);

                    if (taskList.getTaskFatherList() != null && !taskList.getTaskFatherList().isEmpty()) {
                        if (taskList != null && taskList.getTaskFatherList().size() > 0) {
                            // Each father task writes to its own block, so a response holding two
                            // tasks of the same kind lets the later one overwrite the earlier
                            // one's views.
                            for (TaskListNewModule.TaskListBean fatherTask : taskList.getTaskFatherList()) {
                                // fatherTaskType 1 is the main task and goes to the else branch,
                                // while any other value fills the additional-bonus block.
                                if (fatherTask.getFatherTaskType() != 1) {
                                    // 额外奖励任务
                                    TaskListNewModule.UserTaskBean extraCoinFlowTask = null;
                                    // Finds the first sub-task whose target type is the coin-flow
                                    // type, so that it can be shown in its own progress row rather
                                    // than in the list.
                                    for (TaskListNewModule.UserTaskBean stream : fatherTask.getUserTaskList()) {
                                        if (stream.getTargetType() == GlobalDef.TASK_COIN_FLOW_TYPE) {
                                            extraCoinFlowTask = stream;
                                            // The entry is removed from the model's own list, so
                                            // the adapter below never shows it; the break right
                                            // after removal keeps the for-each loop from throwing
                                            // ConcurrentModificationException.
                                            fatherTask.getUserTaskList().remove(stream);
                                            break;
                                        }
                                    }
                                    if (extraCoinFlowTask != null) {
                                        tvCoinTitleExtra.setText(extraCoinFlowTask.getTaskTitle());
                                        tvCoinFlowNumExtra.setText("(" + StringUtils.formatNumberSplitDotUnLimit(extraCoinFlowTask.getProgress()) + ")");
                                        // 进度最多显示100
                                        int extraProgress = 100;
                                        // The product is taken in long before dividing; for
                                        // example progress 250 and target 1000 give 25, while 1500
                                        // and 1000 give 150, which the check below caps at 100.
                                        int percent = (int) (extraCoinFlowTask.getProgress() * 100L / extraCoinFlowTask.getTargetValue());
                                        if (percent <= 100) {
                                            extraProgress = percent;
                                        }
                                        progressBarExtra.setProgress(extraProgress);
                                        tvProgressExtra.setText(extraCoinFlowTask.getProgress() + "/" + extraCoinFlowTask.getTargetValue());
                                    }
                                    // The block is made visible even when no coin-flow entry was
                                    // found, in which case its progress row keeps its earlier
                                    // text.
                                    llAdditional.setVisibility(View.VISIBLE);
                                    tvAdditionalBonusTitle.setText(fatherTask.getFatherTaskName());
                                    adapteLastWeekTask.setNewData(fatherTask.getUserTaskList());
                                    if (fatherTask.getFatherExtraInfo() != null) {
                                        taskRewardNum.setText(StringUtils.formatNumberSplitDotUnLimit(fatherTask.getFatherExtraInfo().getTaskTargetRewardNum()));
                                        String completedLevelFormat = ContextHelper.getString(R.string.task_completed_level);
                                        // targetLevel must be a decimal integer string, or
                                        // parseInt throws; a target of "3" yields completedLevel
                                        // "2", the level already reached.
                                        String completedLevel = "" + (Integer.parseInt(fatherTask.getFatherExtraInfo().getTargetLevel()) - 1);
                                        tvCompletedLevelExtra.setText(String.format(completedLevelFormat, completedLevel));
                                        String levelText = ContextHelper.getString(R.string.level);
                                        // Once the completed count reaches the total, the label
                                        // reads for example "Level 3+" and the next-level label is
                                        // hidden; otherwise it reads "Level 2" next to "Level 3".
                                        if (fatherTask.getFatherExtraInfo().getTaskCompleteNum() >= fatherTask.getFatherExtraInfo().getTaskTotalNum()) {
                                            tvCurrentLevel.setText(levelText + " " + fatherTask.getFatherExtraInfo().getTargetLevel() + "+");
                                            tvNextLevel.setVisibility(View.GONE);
                                        } else {
                                            tvCurrentLevel.setText(levelText + " " + completedLevel);
                                            tvNextLevel.setVisibility(View.VISIBLE);
                                            tvNextLevel.setText(levelText + " " + fatherTask.getFatherExtraInfo().getTargetLevel());
                                        }
                                        String extraTipFormat = ContextHelper.getString(R.string.task_extra_tip);
                                        // The format takes completedLevel first and then the
                                        // target level twice.
                                        tvProgressExtraTip.setText(String.format(extraTipFormat, completedLevel,
                                                fatherTask.getFatherExtraInfo().getTargetLevel(),
                                                fatherTask.getFatherExtraInfo().getTargetLevel()));
                                    }
                                } else {
                                    // A main task without a sub-task list hides the whole weekly
                                    // block instead of drawing it.
                                    if (fatherTask.getUserTaskList() != null) {
                                        TaskListNewModule.UserTaskBean coinFlowTaskBeanBack = null;
                                        for (TaskListNewModule.UserTaskBean stream : fatherTask.getUserTaskList()) {
                                            if (stream.getTargetType() == GlobalDef.TASK_COIN_FLOW_TYPE) {
                                                coinFlowTaskBeanBack = stream;
                                                fatherTask.getUserTaskList().remove(stream);
                                                break;
                                            }
                                        }
                                        llWeek.setVisibility(View.VISIBLE);
                                        tvTaskTitle.setText(fatherTask.getFatherTaskName());
                                        // The list handed to the adapter no longer contains the
                                        // coin-flow entry removed just above.
                                        adapteTask.setNewData(fatherTask.getUserTaskList());
                                        if (fatherTask.getFatherExtraInfo() != null) {
                                            // Cycle type 1 gets the week title, and any other
                                            // value gets the day title. A non-responsibility week
                                            // task appends "NR", and its tip depends on whether
                                            // the bonus can be upgraded.
                                            if (fatherTask.getFatherCycleType() == 1) { // 周任务需要区分是否利润点
                                                if (fatherTask.isUnResponsibility()) { // 非利润点 展示NR
                                                    if (fatherTask.isCanUpgradeBonus()) {
                                                        tvExtraTip.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_complete_title));
                                                    } else {
                                                        tvExtraTip.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.week_estimate));
                                                    }
                                                    tvWeek.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_rank_title_week) + "," + "NR");
                                                } else {
                                                    tvExtraTip.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_complete_title));
                                                    tvWeek.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_rank_title_week));
                                                }
                                            } else {

                                                tvWeek.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_rank_title_day));
                                            }
                                        }


                                        //按等级从小到大排序
                                        Collections.sort(fatherTask.getConfigList(), new Comparator<TaskListNewModule.TaskListBean.configBean>() {
                                            @Override
                                            public int compare(TaskListNewModule.TaskListBean.configBean o1, TaskListNewModule.TaskListBean.configBean o2) {
                                                return o1.getLevel() - o2.getLevel();
                                            }
                                        });


                                        // Fills the slots from the right, so the highest levels
                                        // always take the last slots. With three configs, slots 4,
                                        // 3 and 2 get configs 2, 1 and 0, and slots 1 and 0 are
                                        // hidden; with more than five configs only the top five
                                        // appear.
                                        int configBeanIndex = fatherTask.getConfigList().size() - 1;
                                        for (int i = tvProgressLevelList.size() - 1; i >= 0; i--) {
                                            if (configBeanIndex >= 0) {
                                                tvProgressLevelList.get(i).setVisibility(View.VISIBLE);
                                                tvProgressValueList.get(i).setVisibility(View.VISIBLE);
                                                tvProgressLevelList.get(i).setText(fatherTask.getConfigList().get(configBeanIndex).getLevelStr());
                                                tvProgressValueList.get(i).setText("(" + StringUtils.formatNumber(fatherTask.getConfigList().get(configBeanIndex).getTargetCharm(), 2) + ")");
                                            } else {
                                                tvProgressLevelList.get(i).setVisibility(View.GONE);
                                                tvProgressValueList.get(i).setVisibility(View.GONE);
                                            }
                                            configBeanIndex--;
                                        }
                                        // 主任务周任务处理在此 币流量
                                        if (fatherTask.isUnResponsibility()) {
                                            // Level placement uses the larger of progress and
                                            // target number, while the text just below shows the
                                            // raw progress; a target of 500 with progress 200
                                            // places the user at 500.
                                            long userCurrentCoinFlow = Math.max(fatherTask.getResponsibilityProgress(), fatherTask.getResponsibilityTargetNum()); // 取两者中较大的值

                                            tvCoinFlowNum.setText("(" + StringUtils.formatNumberSplitDotUnLimit(fatherTask.getResponsibilityProgress()) + ")");
                                            int userCurrentCoinFlowIndex = -1;
                                            // Takes the index of the first level whose targetCharm
                                            // is still above the value, which relies on the
                                            // targetCharm values rising with level; -1 means every
                                            // level has been reached.
                                            for (int i = 0; i < fatherTask.getConfigList().size(); i++) {
                                                if (userCurrentCoinFlow < fatherTask.getConfigList().get(i).getTargetCharm()) {
                                                    userCurrentCoinFlowIndex = i;
                                                    break;
                                                }
                                            }
                                            // Inside this branch isUnResponsibility is already
                                            // true, so flag is 1 exactly when the bonus cannot be
                                            // upgraded.
                                            int flag = fatherTask.isUnResponsibility() && !fatherTask.isCanUpgradeBonus() ? 1 : 0;
                                            if (userCurrentCoinFlowIndex == -1) {  // 所有等级都完成
                                                progressBar.setProgress(100);
                                                tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                                // When every level has been reached, the badge names
                                                // the last, highest sorted level.
                                                tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + " " + fatherTask.getConfigList().get(fatherTask.getConfigList().size() - 1).getLevelStr());
                                                tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                                if (flag !=0) {
                                                    tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(fatherTask.getFatherExtraInfo().getTaskTargetRewardNum()));
                                                } else {
                                                    tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(fatherTask.getConfigList().get(fatherTask.getConfigList().size() - 1).getExtraBonusHost()));
                                                }
                                                tvProgressNextTip.setVisibility(View.GONE);

                                            } else {
                                                long userCurrentCoinFlowStart = 0;
                                                int levelProgress = 0;
                                                if (userCurrentCoinFlowIndex - 1 >= 0) {
                                                    // Every completed level adds a full band of 20; at
                                                    // index 2, levels 0 and 1 are done and the base is
                                                    // 40.
                                                    levelProgress = 20 * userCurrentCoinFlowIndex;
                                                    userCurrentCoinFlowStart = (fatherTask.getConfigList().get(userCurrentCoinFlowIndex - 1).getTargetCharm());
                                                }
                                                // 返回UI展示用的进度
                                                int progress = levelProgress + (int) ((userCurrentCoinFlow - userCurrentCoinFlowStart) * 100 / (fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getTargetCharm() - userCurrentCoinFlowStart) / 5);
                                                progressBar.setProgress(progress);
                                                // A base of 0 means no level has been passed yet, so
                                                // the badge switches to the incomplete style and
                                                // text.
                                                if (levelProgress == 0) {
                                                    tvCompletedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                                    tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.incomplete));
                                                    tvCompletedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                                } else {
                                                    tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                                    tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + " " + fatherTask.getConfigList().get(userCurrentCoinFlowIndex - 1).getLevelStr());
                                                    tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                                }

                                                if (flag !=0) {
                                                    tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(fatherTask.getFatherExtraInfo().getTaskTargetRewardNum()));
                                                } else {
                                                    tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getExtraBonusHost()));
                                                }

                                                tvProgressNextTip.setVisibility(View.VISIBLE);
                                                // The format receives the current level string
                                                // twice.
                                                tvProgressNextTip.setText(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_base_tip_low),
                                                        fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getLevelStr(),
                                                        fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getLevelStr()
                                                ));
                                            }
                                            // When flag is set, the level list, the progress
                                            // layout and the tip are all hidden, leaving only the
                                            // reward amount set above.
                                            if (flag != 0) {
                                                ll_task_list.setVisibility(View.GONE);
                                                layout_task_list_item_progress.setVisibility(View.GONE);
                                                tvProgressNextTip.setVisibility(View.GONE);
                                            }
                                        } else {  // 币流量任务逻辑
                                            // In this branch the progress comes only from the
                                            // coin-flow sub-task pulled out earlier; without one,
                                            // the value stays 0 and the user sits at the first
                                            // level.
                                            if (coinFlowTaskBeanBack != null) {
                                                tvCoinFlowNum.setText("(" + StringUtils.formatNumberSplitDotUnLimit(coinFlowTaskBeanBack.getProgress()) + ")");
                                            }

                                            long userCurrentCoinFlow = 0;

                                            if (coinFlowTaskBeanBack != null) {
                                                userCurrentCoinFlow = coinFlowTaskBeanBack.getProgress();
                                            }
                                            int userCurrentCoinFlowIndex = -1;
                                            // The same search as in the branch above: the first
                                            // level whose target is above the current progress, or
                                            // -1 when all levels are done.
                                            for (int i = 0; i < fatherTask.getConfigList().size(); i++) {
                                                if (userCurrentCoinFlow < fatherTask.getConfigList().get(i).getTargetCharm()) {
                                                    userCurrentCoinFlowIndex = i;
                                                    break;
                                                }
                                            }
                                            if (userCurrentCoinFlowIndex == -1) {  // 所有等级都完成
                                                progressBar.setProgress(100);
                                                tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                                tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + " " + fatherTask.getConfigList().get(fatherTask.getConfigList().size() - 1).getLevelStr());
                                                tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));

                                                tvProgressNextTip.setVisibility(View.GONE);
                                                // With all levels done, the reward shown is the last
                                                // level's extraBonusHost.
                                                tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(fatherTask.getConfigList().get(fatherTask.getConfigList().size() - 1).getExtraBonusHost()));
                                            } else {
                                                long userCurrentCoinFlowStart = 0;
                                                int levelProgress = 0;
                                                if (userCurrentCoinFlowIndex - 1 >= 0) {
                                                    userCurrentCoinFlowStart = (fatherTask.getConfigList().get(userCurrentCoinFlowIndex - 1).getTargetCharm());
                                                    levelProgress = 20 * userCurrentCoinFlowIndex;
                                                    // Past the first level, the tip names the previous
                                                    // level and the current level twice; at index 0 the
                                                    // shorter low tip is used instead.
                                                    tvProgressNextTip.setText(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_base_tip),
                                                            fatherTask.getConfigList().get(userCurrentCoinFlowIndex - 1).getLevelStr(),
                                                            fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getLevelStr(),
                                                            fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getLevelStr()
                                                    ));
                                                } else {
                                                    tvProgressNextTip.setText(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_base_tip_low),
                                                            fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getLevelStr(),
                                                            fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getLevelStr()
                                                    ));
                                                }
                                                long levelRange = fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getTargetCharm() - userCurrentCoinFlowStart;
                                                long progressInLevel = 0;
                                                if (coinFlowTaskBeanBack != null) {
                                                    progressInLevel = coinFlowTaskBeanBack.getProgress() - userCurrentCoinFlowStart;
                                                }
                                                // For example, targets 100 and 300 with progress 150
                                                // give index 1, a base of 20, and 20 + (50 * 100 /
                                                // 200) / 5 = 25.
                                                int progress = levelProgress + (int) (progressInLevel * 100 / levelRange / 5);
                                                progressBar.setProgress(progress);
                                                if (levelProgress == 0) {
                                                    tvCompletedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                                    tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.incomplete));
                                                    tvCompletedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                                } else {
                                                    tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                                    tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + " " + fatherTask.getConfigList().get(userCurrentCoinFlowIndex - 1).getLevelStr());
                                                    tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                                }
                                                tvProgressNextTip.setVisibility(View.VISIBLE);
                                                tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(fatherTask.getConfigList().get(userCurrentCoinFlowIndex).getExtraBonusHost()));

                                            }
                                        }
                                    } else {
                                        // A main task whose sub-task list is null hides the weekly
                                        // block.
                                        llWeek.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-null response with a null or empty father list shows the no-data
                        // panel, just as a null response does.
                        llUnderReview.setVisibility(View.GONE);
                        llNotUnderReview.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                llUnderReview.setVisibility(View.GONE);
                llNotUnderReview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when checkCd reports true for this view id with a 1000 ms window.
        if (CheckDoubleClickUtil.getInstance().checkCd(v.getId(), 1000)) {
            return;
        }
        // Both last-week rows open the last-week dialog, the help icon opens the FAQ dialog, and
        // any other id does nothing.
        if (v.getId() != R.id.llLastWeekTask && v.getId() != R.id.llNewLastWeekTask) {
            if (v.getId() == R.id.ivTaskHelp) {
                DialogStreamerTaskFAQ faqDialog = DialogStreamerTaskFAQ.newInstance();
                // Added through the child fragment manager, so the dialog's lifecycle is tied to
                // this fragment.
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), faqDialog, "dialog_streamer_task_faq");
            }
        } else {
            showRoomBanTip();
        }
    }

    public void showRoomBanTip() {
        // Shows DialogLastWeekTask with an empty bundle; its observer callback only dismisses the
        // dialog, whatever triggered it.
        DialogLastWeekTask dialog = DialogLastWeekTask.newInstance(new Bundle());
        dialog.setObserver(() -> dialog.dismiss());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogLastWeekTask");
    }

}
