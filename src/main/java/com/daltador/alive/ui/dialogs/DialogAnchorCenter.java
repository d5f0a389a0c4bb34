/*
 * Shows a streamer's task centre as a dialog pinned to the bottom of the screen, with two tabs: a
 * support plan and an extra task. initControls binds the views, creates two ViewModels scoped to
 * this dialog, sets up the two list adapters and the observers, then asks for the task list and a
 * level-change check. The task-list observer walks each parent task and fills in that tab's list,
 * coin-flow line and progress widgets. It also records in isSupportTasks and isExtraTasks which
 * tabs received data, and viewUpapdate reads those flags when a tab is tapped. A level-change
 * result either opens a child level-tip dialog or shows a toast.
 */
package com.daltador.alive.ui.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteLastWeekTask;
import com.daltador.alive.adapters.AdapteTask;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.mvvm.AnchorTaskViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//主播中心
@SuppressLint("SetTextI18n")
public class DialogAnchorCenter extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogAnchorCenter";
    /**
     * Tab labels. The observer sets their text to the parent task names, and viewUpapdate restyles
     * them as selected or not selected.
     */
    private ControlTextView tvSupportTasks, tvExtraTasks;
    /**
     * llUnderReview and llNotUnderReview are always switched as a pair, so only one of them is
     * visible. The under-review panel also serves as the placeholder when a tab has no data.
     */
    private LinearLayout llUnderReview, llNotUnderReview, llLastWeekTask;
    private ImageView ivBack, ivIllustrate, ivTaskHelp;
    private LinearLayout llWeek;
    private ControlTextView tvWeek;
    private RecyclerView rvTask;
    private LinearLayout llAdditional;
    /**
     * Reward number shown on the extra-task panel. It is filled only when the extra parent task
     * carries extra info.
     */
    private ControlTextView taskRewardNum;
    private RecyclerView rvLastWeekTask;
    /**
     * Bonus figure for the support plan. It comes either from the next config level's extra bonus
     * or from the parent's task target reward, depending on the branch taken in the observer.
     */
    private ControlTextView tvCharismaNum;
    private ControlTextView tvCoinTitle;
    private ControlTextView tvCoinFlowNum;
    private ControlTextView tvCoinTitleExtra;
    private ControlTextView tvCoinFlowNumExtra;
    private ProgressBar progressBar;
    private ControlTextView tvCompletedLevel;
    private ControlTextView tvProgressNextTip;
    private ControlTextView tvCompletedLevelExtra;
    private ControlTextView tvProgressExtra;
    /**
     * Support-plan task list container. It is hidden together with layout_task_list_item_progress
     * when the responsibility account cannot upgrade.
     */
    private View ll_task_list;
    private View layout_task_list_item_progress;
    private ControlTextView tvCurrentLevel;
    private ControlTextView tvNextLevel;
    private ControlTextView tvProgressExtraTip;
    private ProgressBar progressBarExtra;
    private AdapteTask adapteTask;
    private AdapteLastWeekTask adapteLastWeekTask;
    /**
     * Five level-label slots, kept index-aligned with tvProgressValueList. Slot i in both lists
     * shows the same config entry, or both are hidden.
     */
    private List<ControlTextView> tvProgressLevelList = new ArrayList<>();
    private List<ControlTextView> tvProgressValueList = new ArrayList<>();
    /**
     * Flags set to 1 when the task list contains a support (type 1) or non-type-1 parent. Nothing
     * in this class sets them back to 0, so they stay set across later emissions and are read by
     * viewUpapdate.
     */
    private int isSupportTasks = 0;
    private int isExtraTasks = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_center;
    }

    /**
     * Order matters here. The ViewModels must exist before initObserve registers on their
     * LiveData. The adapters must be built before the task-list observer calls setNewData. The
     * observers are registered before the two requests are fired, so their results reach them.
     */
    @SuppressLint("ShowToast")
    @Override
    protected void initControls(View view) {
        tvSupportTasks = view.findViewById(R.id.tvSupportTasks);
        tvExtraTasks = view.findViewById(R.id.tvExtraTasks);
        llUnderReview = view.findViewById(R.id.llUnderReview);
        llNotUnderReview = view.findViewById(R.id.llNotUnderReview);
        llLastWeekTask = view.findViewById(R.id.llLastWeekTask);
        ivBack = view.findViewById(R.id.ivBack);
        ivIllustrate = view.findViewById(R.id.ivIllustrate);
        llWeek = view.findViewById(R.id.llWeek);
        tvWeek = view.findViewById(R.id.tvWeek);
        rvTask = view.findViewById(R.id.rvTask);
        llAdditional = view.findViewById(R.id.llAdditional);
        taskRewardNum = view.findViewById(R.id.taskRewardNum);
        rvLastWeekTask = view.findViewById(R.id.rvLastWeekTask);
        tvCharismaNum = view.findViewById(R.id.tvCharismaNum);
        tvCoinTitle = view.findViewById(R.id.tvCoinTitle);
        tvCoinFlowNum = view.findViewById(R.id.tvCoinFlowNum);
        tvCoinTitleExtra = view.findViewById(R.id.tvCoinTitleExtra);
        tvCoinFlowNumExtra = view.findViewById(R.id.tvCoinFlowNumExtra);
        progressBar = view.findViewById(R.id.progressBar);
        tvCompletedLevel = view.findViewById(R.id.tvCompletedLevel);
        tvProgressNextTip = view.findViewById(R.id.tvProgressNextTip);
        ll_task_list = view.findViewById(R.id.ll_task_list);
        layout_task_list_item_progress = view.findViewById(R.id.layout_task_list_item_progress);
        tvCurrentLevel = view.findViewById(R.id.tvCurrentLevel);
        tvNextLevel = view.findViewById(R.id.tvNextLevel);
        tvCompletedLevelExtra = view.findViewById(R.id.tvCompletedLevelExtra);
        tvProgressExtra = view.findViewById(R.id.tvProgressExtra);
        tvProgressExtraTip = view.findViewById(R.id.tvProgressExtraTip);
        progressBarExtra = view.findViewById(R.id.progressBarExtra);
        // The five slots are added in a fixed order that matches the five progress segments of 20
        // each used in the progress calculation.
        tvProgressLevelList.add(view.findViewById(R.id.tvProgressLevel1));
        tvProgressLevelList.add(view.findViewById(R.id.tvProgressLevel2));
        tvProgressLevelList.add(view.findViewById(R.id.tvProgressLevel3));
        tvProgressLevelList.add(view.findViewById(R.id.tvProgressLevel4));
        tvProgressLevelList.add(view.findViewById(R.id.tvProgressLevel5));
        tvProgressValueList.add(view.findViewById(R.id.tvProgressValue1));
        tvProgressValueList.add(view.findViewById(R.id.tvProgressValue2));
        tvProgressValueList.add(view.findViewById(R.id.tvProgressValue3));
        tvProgressValueList.add(view.findViewById(R.id.tvProgressValue4));
        tvProgressValueList.add(view.findViewById(R.id.tvProgressValue5));
        ivTaskHelp = view.findViewById(R.id.ivTaskHelp);
        // ViewModelProvider(this) scopes both ViewModels to this dialog fragment, so they live
        // only as long as the dialog does.
        model = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        modelLevel = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);
        initRecyclerView();
        initObserve();
        model.taskList(0);
        modelLevel.getLevelChange();
        tvSupportTasks.setOnClickListener(this);
        tvExtraTasks.setOnClickListener(this);
        llLastWeekTask.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivIllustrate.setOnClickListener(this);
        ivTaskHelp.setOnClickListener(this);

    }

    /**
     * Both adapters start with empty lists and are bound to their RecyclerViews. The task-list
     * observer later replaces their contents through setNewData.
     */
    private void initRecyclerView() {
        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        adapteTask = (new AdapteTask(new ArrayList<TaskListNewModule.UserTaskBean>(), 1));
        adapteTask.bindToRecyclerView(rvTask);
        rvLastWeekTask.setLayoutManager(new LinearLayoutManager(getContext()));
        adapteLastWeekTask = (new AdapteLastWeekTask(new ArrayList<TaskListNewModule.UserTaskBean>()));
        adapteLastWeekTask.bindToRecyclerView(rvLastWeekTask);
    }


    /**
     * Task-list source (model) and level-change source (modelLevel). Both are created in
     * initControls before any observer uses them.
     */
    private AnchorTaskViewModel model;
    private AnchorEarningsViewModel modelLevel;

    private void initObserve() {
        // Level-change result. If ret is 0 and info is present, a level-tip child dialog opens
        // showing the new level. Any other ret shows the server message as a long toast.
        modelLevel.anchorLevelModuleMutableLiveData.observe(this, bean -> {
            if (bean != null) {
                if (bean.getRet() == 0) {
                    if (bean.getInfoBean() != null) {
                        DialogAnchorLevelTip levelTip = DialogAnchorLevelTip.newInstance(bean.getInfoBean().getLevel(), ContextHelper.getString(R.string.anchor_level_update), null, false);
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), levelTip, "dialog_anchor_level_tip");
                    }
                } else {
                    ContextHelper.showToast(bean.getMsg(), Toast.LENGTH_LONG);
                }
                // Clearing the LiveData consumes the result, so an observer attached again does
                // not receive the same bean and reopen the tip. The null emission this causes is
                // skipped by the null check above.
                modelLevel.anchorLevelModuleMutableLiveData.setValue(null);
            }
        });
        // Main rendering path for the task list. It picks between the under-review panel and the
        // task panels, then fills each parent task's widgets.
        model.taskList.observe(this, taskListBean -> {
            if (taskListBean != null) {
                // During audit time only the under-review panel is shown, and no task data is
                // rendered.
                if (taskListBean.getMondayAuditTime()) {
                    //审核时间
                    llUnderReview.setVisibility(View.VISIBLE);
                    llNotUnderReview.setVisibility(View.GONE);
                } else {
                    llUnderReview.setVisibility(View.GONE);
                    llNotUnderReview.setVisibility(View.VISIBLE);
                    if (taskListBean.getTaskFatherList() != null && !taskListBean.getTaskFatherList().isEmpty()) {
                        // Parent tasks with type 1 fill the support-plan tab. Every other type
                        // fills the extra-task tab. If several parents share a kind, the last one
                        // processed sets the shared widgets.
                        for (TaskListNewModule.TaskListBean bean : taskListBean.getTaskFatherList()) {
                            if (bean.getFatherTaskType() == 1) {
                                //支持计划
                                isSupportTasks = 1;
                                tvSupportTasks.setText(bean.getFatherTaskName());
                                // The coin-flow entry is removed from the parent's task list and
                                // shown on its own title and number line rather than as a row.
                                adapteTask.setNewData(bean.getUserTaskList());
                                TaskListNewModule.UserTaskBean userTaskBean = null;
                                for (TaskListNewModule.UserTaskBean bean1 : bean.getUserTaskList()) {
                                    if (bean1.getTargetType() == GlobalDef.TASK_COIN_FLOW_TYPE) {
                                        // Removing inside the for-each is followed at once by
                                        // break, so the iterator is not advanced after the change
                                        // and no ConcurrentModificationException is raised.
                                        bean.getUserTaskList().remove(bean1);
                                        userTaskBean = bean1;
                                        break;
                                    }
                                }
                                if (userTaskBean != null) {
                                    tvCoinTitle.setText(userTaskBean.getTaskTitle());
                                    tvCoinFlowNum.setText("(" + StringUtils.formatNumberSplitDotUnLimit(userTaskBean.getProgress()) + ")");
                                }
                                // The period label is set only when extra info exists. Cycle type
                                // 1 gives the week label, with ",NR" appended for an
                                // un-responsibility account. Any other cycle type gives the day
                                // label.
                                if (bean.getFatherExtraInfo() != null) {
                                    if ((bean.getFatherCycleType() == 1)) {
                                        if (bean.isUnResponsibility()) {
                                            tvWeek.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_rank_title_week) + ",NR");
                                        } else {
                                            tvWeek.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_rank_title_week));
                                        }
                                    } else {
                                        tvWeek.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.live_rank_title_day));
                                    }
                                }
                                //配置数据排序
                                Collections.sort(bean.getConfigList(), new Comparator<TaskListNewModule.TaskListBean.configBean>() {
                                    @Override
                                    public int compare(TaskListNewModule.TaskListBean.configBean o1, TaskListNewModule.TaskListBean.configBean o2) {
                                        // Sorts configs in ascending level order. The code below
                                        // relies on this: the last entry is the highest tier, and
                                        // index - 1 is the tier just reached.
                                        return o1.getLevel() - o2.getLevel();
                                    }
                                });
                                // Right-aligns the configs into the five slots by walking both
                                // from the end. With three configs, slots 4, 3 and 2 show configs
                                // 2, 1 and 0, and slots 1 and 0 are hidden. With more than five
                                // configs, only the last five are shown.
                                int count = bean.getConfigList().size() - 1;
                                for (int i = tvProgressLevelList.size() - 1; i >= 0; i--) {
                                    if (count >= 0) {
                                        tvProgressLevelList.get(i).setVisibility(View.VISIBLE);
                                        tvProgressValueList.get(i).setVisibility(View.VISIBLE);
                                        tvProgressLevelList.get(i).setText(bean.getConfigList().get(count).getLevelStr());
                                        tvProgressValueList.get(i).setText("(" + StringUtils.formatNumber(bean.getConfigList().get(count).getTargetCharm(), 2) + ")");
                                    } else {
                                        tvProgressLevelList.get(i).setVisibility(View.GONE);
                                        tvProgressValueList.get(i).setVisibility(View.GONE);
                                    }
                                    count--;
                                }
                                if (bean.isUnResponsibility()) {
                                    //责任额账户
                                    long responsibilityTargetNum = Math.max(bean.getResponsibilityProgress(), bean.getResponsibilityTargetNum());
                                    // index becomes the first config whose targetCharm is above
                                    // the measured value. For example, with targets 100/300/600, a
                                    // value of 200 gives index 1. A value of 650, or an empty
                                    // list, leaves it at -1.
                                    int index = -1;
                                    for (int i = 0; i < bean.getConfigList().size(); i++) {
                                        if (responsibilityTargetNum < bean.getConfigList().get(i).getTargetCharm()) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    //计算走势
                                    boolean isUpgrade = bean.isUnResponsibility() && !bean.isCanUpgradeBonus();
                                    // isUpgrade reduces to !isCanUpgradeBonus here, because this
                                    // branch runs only when isUnResponsibility is true. When
                                    // isUpgrade is true, the task list, progress row and next tip
                                    // are hidden below.
                                    if (index == -1) {
                                        // Index -1 means every tier is reached: the bar is full
                                        // and the label reads "completed" plus the highest level
                                        // string, or the word alone if there are no configs.
                                        progressBar.setProgress(100);
                                        tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                        tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + (bean.getConfigList().isEmpty() ? "" : " " + bean.getConfigList().get(bean.getConfigList().size() - 1).getLevelStr()));
                                        tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        if (isUpgrade && bean.getFatherExtraInfo() != null) {
                                            tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(bean.getFatherExtraInfo().getTaskTargetRewardNum()));
                                        } else if (!bean.getConfigList().isEmpty()) {
                                            tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(bean.getConfigList().get(bean.getConfigList().size() - 1).getExtraBonusHost()));
                                        }
                                        tvProgressNextTip.setVisibility(View.GONE);
                                    } else {
                                        int base = 0;
                                        long targetCharm = 0;
                                        if ((index - 1) >= 0) {
                                            // Each tier is worth 20 of the bar, so base is the bar
                                            // value for the tiers already passed. With index 0
                                            // both base and the previous target stay 0.
                                            base = index * 20;
                                            targetCharm = bean.getConfigList().get(index - 1).getTargetCharm();
                                        }
                                        long delta = bean.getConfigList().get(index).getTargetCharm() - targetCharm;
                                        // The fraction of the current segment is scaled to 0 to 20
                                        // and added to base. For example, targets 100/300 with a
                                        // value of 200 give index 1, base 20, delta 200, then
                                        // 100*100/200/5 = 10, so the bar shows 30.
                                        int tempMint = (int) ((responsibilityTargetNum - targetCharm) * 100 / delta / 5) + base;
                                        progressBar.setProgress(tempMint);
                                        // A base of 0 means even the first tier is not reached, so
                                        // the label shows the incomplete text in the muted colour
                                        // instead of a completed level.
                                        if (base == 0) {
                                            tvCompletedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                            tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.incomplete));
                                            tvCompletedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                        } else {
                                            tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                            tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + " " + bean.getConfigList().get(index - 1).getLevelStr());
                                            tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        }
                                        if (isUpgrade && bean.getFatherExtraInfo() != null) {
                                            tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(bean.getFatherExtraInfo().getTaskTargetRewardNum()));
                                        } else {
                                            tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(bean.getConfigList().get(index).getExtraBonusHost()));
                                        }
                                        tvProgressNextTip.setVisibility(View.VISIBLE);
                                        // In the responsibility branch, the tip always uses the
                                        // low-tier template and passes the next level's string
                                        // twice, whatever the index.
                                        tvProgressNextTip.setText(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_base_tip_low), bean.getConfigList().get(index).getLevelStr(), bean.getConfigList().get(index).getLevelStr()));
                                    }

                                    // 设置不能责任的是否显示的判断
                                    if (isUpgrade) {
                                        // Hiding runs last, so it overrides the next-tip
                                        // visibility set in either branch above.
                                        ll_task_list.setVisibility(View.GONE);
                                        layout_task_list_item_progress.setVisibility(View.GONE);
                                        tvProgressNextTip.setVisibility(View.GONE);
                                    }
                                } else {
                                    //跳出判段状态 -1 已全部完成
                                    long totalProgress = userTaskBean != null ? userTaskBean.getProgress() : 0;
                                    // For normal accounts the measured value is the coin-flow
                                    // entry's progress, or 0 when there is none. The same
                                    // first-target-above search then picks the tier, and -1 means
                                    // all tiers are done.
                                    int index = -1;
                                    for (int i = 0; i < bean.getConfigList().size(); i++) {
                                        if (totalProgress < bean.getConfigList().get(i).getTargetCharm()) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (index == -1) {
                                        //已完成
                                        progressBar.setProgress(100);
                                        tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                        tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + (bean.getConfigList().isEmpty() ? "" : " " + bean.getConfigList().get(bean.getConfigList().size() - 1).getLevelStr()));
                                        tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        tvProgressNextTip.setVisibility(View.GONE);
                                        // Shows the highest tier's extra bonus only when there are
                                        // configs. Otherwise the previous text stays.
                                        if (!bean.getConfigList().isEmpty()) {
                                            tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(bean.getConfigList().get(bean.getConfigList().size() - 1).getExtraBonusHost()));
                                        }
                                    } else {
                                        //计算走势
                                        int base = 0;
                                        long targetCharm = 0;
                                        // Past the first tier, the tip names the level just
                                        // reached and the next level twice. At the first tier, the
                                        // low template names only the next level.
                                        if ((index - 1) >= 0) {
                                            base = index * 20;
                                            targetCharm = bean.getConfigList().get(index - 1).getTargetCharm();
                                            tvProgressNextTip.setText(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_base_tip), bean.getConfigList().get(index - 1).getLevelStr(), bean.getConfigList().get(index).getLevelStr(), bean.getConfigList().get(index).getLevelStr()));
                                        } else {
                                            tvProgressNextTip.setText(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.task_base_tip_low), bean.getConfigList().get(index).getLevelStr(), bean.getConfigList().get(index).getLevelStr()));
                                        }
                                        long delta = bean.getConfigList().get(index).getTargetCharm() - targetCharm;
                                        // Same segment formula as the responsibility branch, but
                                        // measured on the coin-flow progress. Without a coin-flow
                                        // entry the numerator is 0 and the bar shows base.
                                        int tempMint1 = (int) ((userTaskBean != null ? userTaskBean.getProgress() - targetCharm : 0) * 100 / delta / 5) + base;
                                        progressBar.setProgress(tempMint1);
                                        if (base == 0) {
                                            tvCompletedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                            tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.incomplete));
                                            tvCompletedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                        } else {
                                            tvCompletedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                            tvCompletedLevel.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.completed) + " " + bean.getConfigList().get(index - 1).getLevelStr());
                                            tvCompletedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        }
                                        tvProgressNextTip.setVisibility(View.VISIBLE);
                                        // Shows the extra bonus of the tier being worked towards,
                                        // not of the tier already reached.
                                        tvCharismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(bean.getConfigList().get(index).getExtraBonusHost()));
                                    }
                                }
                            } else {
                                //额外任务
                                isExtraTasks = 1;
                                // Extra task path. It fills the second adapter and uses its own
                                // coin-flow entry, removed from the list with the same
                                // remove-then-break pattern.
                                tvExtraTasks.setText(bean.getFatherTaskName());
                                adapteLastWeekTask.setNewData(bean.getUserTaskList());
                                TaskListNewModule.UserTaskBean userTaskBean = null;
                                for (TaskListNewModule.UserTaskBean bean1 : bean.getUserTaskList()) {
                                    if (bean1.getTargetType() == GlobalDef.TASK_COIN_FLOW_TYPE) {
                                        bean.getUserTaskList().remove(bean1);
                                        userTaskBean = bean1;
                                        break;
                                    }
                                }
                                if (userTaskBean != null) {
                                    tvCoinTitleExtra.setText(userTaskBean.getTaskTitle());
                                    tvCoinFlowNumExtra.setText("(" + StringUtils.formatNumberSplitDotUnLimit(userTaskBean.getProgress()) + ")");
                                    // Percentage of the target, with integer division truncating
                                    // and the result capped at 100. For example, progress 350 of
                                    // 500 gives 70, and 600 of 500 gives 120, which is shown as
                                    // 100.
                                    int index1 = (int) (userTaskBean.getProgress() * 100 / userTaskBean.getTargetValue());
                                    progressBarExtra.setProgress(index1 > 100 ? 100 : index1);
                                    // The raw "progress/target" text is shown next to the bar
                                    // without any number formatting.
                                    tvProgressExtra.setText(userTaskBean.getProgress() + "/" + userTaskBean.getTargetValue());
                                }
                                if (bean.getFatherExtraInfo() != null) {
                                    taskRewardNum.setText(StringUtils.formatNumberSplitDotUnLimit(bean.getFatherExtraInfo().getTaskTargetRewardNum()));
                                    String tip1 = ContextHelper.getString(R.string.task_completed_level);
                                    // The completed level is parsed from the target level string,
                                    // minus one. For example, a target level "4" gives "3", which
                                    // is put into the completed-level template.
                                    String completed = "" + (Integer.parseInt(bean.getFatherExtraInfo().getTargetLevel()) - 1);
                                    tvCompletedLevelExtra.setText(String.format(tip1, completed));
                                    String level = ContextHelper.getString(R.string.level);
                                    // Once the completed count reaches the total, the current
                                    // label shows the target level with "+" and the next-level
                                    // label is hidden. Otherwise both the completed level and the
                                    // target level are shown.
                                    if (bean.getFatherExtraInfo().getTaskCompleteNum() >= bean.getFatherExtraInfo().getTaskTotalNum()) {
                                        tvCurrentLevel.setText(level + " " + bean.getFatherExtraInfo().getTargetLevel() + "+");
                                        tvNextLevel.setVisibility(View.GONE);
                                    } else {
                                        tvCurrentLevel.setText(level + " " + completed);
                                        tvNextLevel.setVisibility(View.VISIBLE);
                                        tvNextLevel.setText(level + " " + bean.getFatherExtraInfo().getTargetLevel());
                                    }
                                    String tip2 = ContextHelper.getString(R.string.task_extra_tip);
                                    // The tip template gets the completed level, then the target
                                    // level twice.
                                    tvProgressExtraTip.setText(String.format(tip2, completed, bean.getFatherExtraInfo().getTargetLevel(), bean.getFatherExtraInfo().getTargetLevel()));
                                }
                            }
                        }
                        // Chooses the default tab after all parents are processed. If a support
                        // plan exists, its panel is shown. If only an extra task exists outside
                        // audit time, the support tab is hidden and the extra tab is styled as
                        // selected. Otherwise the under-review panel stands in.
                        if (isSupportTasks == 1) {
                            llWeek.setVisibility(View.VISIBLE);
                            llAdditional.setVisibility(View.GONE);
                        } else {
                            if (!taskListBean.getMondayAuditTime()) {
                                if (isExtraTasks == 1) {
                                    tvSupportTasks.setVisibility(View.GONE);
                                    tvExtraTasks.setBackground(com.daltador.alive.help_classes.ContextHelper.getDrawable(R.drawable.icon_anchor_selected));
                                    tvExtraTasks.setTextColor(com.daltador.alive.help_classes.ContextHelper.getColor(R.color.white));
                                    llWeek.setVisibility(View.GONE);
                                    llAdditional.setVisibility(View.VISIBLE);
                                } else {
                                    llUnderReview.setVisibility(View.VISIBLE);
                                    llNotUnderReview.setVisibility(View.GONE);
                                }
                            } else {
                                llUnderReview.setVisibility(View.VISIBLE);
                                llNotUnderReview.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An empty or missing parent list shows the under-review panel even
                        // outside audit time.
                        llUnderReview.setVisibility(View.VISIBLE);
                        llNotUnderReview.setVisibility(View.GONE);
                    }
                }
            } else {
                // A null emission is written back as null on the same LiveData, and nothing is
                // rendered for it.
                model.taskList.setValue(null);
            }
        });
    }

    @Override
    protected void init() {

        if (getArguments() != null) {
            getArguments().getString("Title");
        }
    }


    /**
     * Creates the dialog and attaches the caller's bundle as its fragment arguments, which init
     * then reads.
     */
    public static DialogAnchorCenter newInstance(Bundle bundle) {
        DialogAnchorCenter fragment = new DialogAnchorCenter();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Window settings are applied after super.onStart, when the dialog's window exists. They pin
     * it to the bottom, make its background transparent, and size it to full width with
     * wrap-content height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        if (getDialog() != null) {
            window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;//底部
                window.setAttributes(lp);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }

    }


    /**
     * A flag of 1 selects the support tab, and any other value selects the extra tab. Both labels
     * are restyled first, then the chosen tab's panel is shown if its data flag is set. Otherwise
     * the under-review panel is shown. Only visibility changes here; the content was already
     * filled by the observer.
     */
    private void viewUpapdate(int isFlag) {
        if (isFlag == 1) {
            //支持计划
            tvSupportTasks.setBackground(com.daltador.alive.help_classes.ContextHelper.getDrawable(R.drawable.icon_anchor_selected));
            tvSupportTasks.setTextColor(com.daltador.alive.help_classes.ContextHelper.getColor(R.color.white));
            tvExtraTasks.setBackground(com.daltador.alive.help_classes.ContextHelper.getDrawable(R.drawable.icon_anchor_not_selected));
            tvExtraTasks.setTextColor(com.daltador.alive.help_classes.ContextHelper.getColor(R.color.color_b06a67));
            if (isSupportTasks == 1) {
                llUnderReview.setVisibility(View.GONE);
                llNotUnderReview.setVisibility(View.VISIBLE);
                llWeek.setVisibility(View.VISIBLE);
                llAdditional.setVisibility(View.GONE);
            } else {
                llUnderReview.setVisibility(View.VISIBLE);
                llNotUnderReview.setVisibility(View.GONE);
            }
        } else {
            //额外任务
            tvSupportTasks.setBackground(com.daltador.alive.help_classes.ContextHelper.getDrawable(R.drawable.icon_anchor_not_selected));
            tvSupportTasks.setTextColor(com.daltador.alive.help_classes.ContextHelper.getColor(R.color.color_b06a67));
            tvExtraTasks.setBackground(com.daltador.alive.help_classes.ContextHelper.getDrawable(R.drawable.icon_anchor_selected));
            tvExtraTasks.setTextColor(com.daltador.alive.help_classes.ContextHelper.getColor(R.color.white));
            if (isExtraTasks == 1) {
                llUnderReview.setVisibility(View.GONE);
                llNotUnderReview.setVisibility(View.VISIBLE);
                llWeek.setVisibility(View.GONE);
                llAdditional.setVisibility(View.VISIBLE);
            } else {
                llUnderReview.setVisibility(View.VISIBLE);
                llNotUnderReview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the last-week task dialog as a child, with an observer that dismisses that child
     * dialog when triggered.
     */
    public void showRoomBanTip() {
        DialogLastWeekTask dialog = DialogLastWeekTask.newInstance(new Bundle());
        dialog.setObserver(() -> dialog.dismiss());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogLastWeekTask");
    }

    /**
     * Callback set by the owner. It is triggered only by the back button.
     */
    private IObserver observer;

    public interface IObserver {
        void onPositive();
    }

    /**
     * Replaces any earlier observer. Passing null makes the back button do nothing.
     */
    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back does not dismiss this dialog itself. It only notifies the registered observer, so
        // closing depends on what the owner does in onPositive.
        if (id == R.id.ivBack) {
            //关闭
            if (observer != null) {
                observer.onPositive();
            }
        } else if (id == R.id.ivIllustrate) {
            //任务详情
            DialogAnchorillustrateTip dialog = DialogAnchorillustrateTip.newInstance("");
            dialog.setObserver(() -> dialog.dismiss());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogAnchorCenter");
        } else if (id == R.id.llLastWeekTask) {
            //最近任务任务
            showRoomBanTip();
        } else if (id == R.id.tvSupportTasks) {
            // Tab taps only switch visibility through viewUpapdate. They do not request the task
            // list again.
            viewUpapdate(1);
        } else if (id == R.id.tvExtraTasks) {
            viewUpapdate(2);
        } else if (id == R.id.ivTaskHelp) {
            // Opens the task FAQ as a child dialog, with no observer attached.
            DialogStreamerTaskFAQ dialog = DialogStreamerTaskFAQ.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_streamer_task_faq");
        }
    }
}
