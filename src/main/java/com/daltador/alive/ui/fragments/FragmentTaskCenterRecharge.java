/*
 * Shows recharge tasks split into a daily list and a monthly list, with daily and monthly coin
 * totals above them. It uses the TaskCenterViewModel and item adapter type that the daily task
 * screen also uses. init creates both adapters, subscribes to the model's recharge task list and
 * recharge completion LiveData, and then requests the recharge list. Each response sets the totals
 * and divides its tasks between the two lists by cycle type. A click on an unclaimed, completed
 * task in either list asks the model for its reward, and a returned reward list opens a reward
 * dialog.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTaskCenterItem;
import com.daltador.alive.common.retrofit.module.TaskCenterCompleteModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogTaskCenterRewards;

import java.util.ArrayList;
import java.util.List;

//任务中心
public class FragmentTaskCenterRecharge extends HPLifecycleFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private TaskCenterViewModel mViewModel;

    /**
     * Coin totals for the day and month, filled from each task-list response.
     */
    private TextView mTvTotalCoinDay;
    private TextView mTvTotalCoinMonth;

    private RecyclerView mRecyclerViewDay;
    private RecyclerView mRecyclerViewMonth;

    /**
     * Both adapters send child clicks to this fragment, and onItemChildClick tells them apart by
     * identity.
     */
    private AdapterTaskCenterItem mAdapterDay;
    private AdapterTaskCenterItem mAdapterMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_center_recharge;
    }

    @Override
    protected void initControls(View view) {
        mTvTotalCoinDay = view.findViewById(R.id.tvTotalCoinDay);
        mTvTotalCoinMonth = view.findViewById(R.id.tvTotalCoinMonth);
        mRecyclerViewDay = view.findViewById(R.id.recyclerViewRechargeDay);
        mRecyclerViewMonth = view.findViewById(R.id.recyclerViewRechargeMonth);
        // The model must be set here before init runs, because init registers observers on it and
        // requests the list.
        mViewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class, this);
    }

    @Override
    public void onClick(View v) {

    }

    public static FragmentTaskCenterRecharge newInstance() {
        Bundle args = new Bundle();
        FragmentTaskCenterRecharge fragment = new FragmentTaskCenterRecharge();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        mRecyclerViewDay.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterDay = new AdapterTaskCenterItem(new ArrayList<>());
        mAdapterDay.bindToRecyclerView(mRecyclerViewDay);
        mAdapterDay.setOnItemChildClickListener(this);

        mRecyclerViewMonth.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterMonth = new AdapterTaskCenterItem(new ArrayList<>());
        mAdapterMonth.bindToRecyclerView(mRecyclerViewMonth);
        mAdapterMonth.setOnItemChildClickListener(this);
    }

    @Override
    protected void init() {
        initRecyclerView();
        initObserve();
        // Requested only after the observers are attached so that the response is rendered.
        mViewModel.getRechargeTaskList();
    }

    private void initObserve() {
        //请求列表成功
        mViewModel.rechargeTaskModule.observe(this, new Observer<TaskCenterTaskModule.DataBean>() {
            @Override
            public void onChanged(TaskCenterTaskModule.DataBean module) {
                if (module != null) {
                    // The totals are taken from the response's common info and formatted before
                    // the task lists are split.
                    mTvTotalCoinDay.setText(StringUtils.formatNumberSplitDot(module.getCommonFatherInfo().getDayCoinsNum()));
                    mTvTotalCoinMonth.setText(StringUtils.formatNumberSplitDot(module.getCommonFatherInfo().getMonthCoinsNum()));

                    // Fresh lists are built on every response. Cycle type 2 goes to the day list,
                    // 3 to the month list, and any other type is shown in neither; for example,
                    // types 2, 3, 1, 2 give two daily rows and one monthly row, and one task is
                    // dropped.
                    List<TaskCenterTaskModule.UserTaskListBean> listDay = new ArrayList<>();
                    List<TaskCenterTaskModule.UserTaskListBean> listMonth = new ArrayList<>();
                    for (TaskCenterTaskModule.UserTaskListBean userTaskListBean : module.getUserTaskList()) {
                        if (userTaskListBean.getCycleType() == 2) {//每日
                            listDay.add(userTaskListBean);
                        } else if (userTaskListBean.getCycleType() == 3) {//每月
                            listMonth.add(userTaskListBean);
                        }
                    }

                    // setNewData replaces each adapter's whole content with the new split.
                    mAdapterDay.setNewData(listDay);
                    mAdapterMonth.setNewData(listMonth);
                }
            }
        });
        //领取奖励成功
        mViewModel.rechargeCompleteModule.setValue(null);
        mViewModel.rechargeCompleteModule.observe(this, new Observer<TaskCenterCompleteModule>() {
            @Override
            public void onChanged(TaskCenterCompleteModule module) {
                if (module != null) {
                    List<TaskCenterRewardBean> rewardList = module.getRewardList();
                    // A completion without a reward list shows no dialog.
                    if (rewardList != null) {
                        //弹出奖励dialog
                        DialogTaskCenterRewards dialog = DialogTaskCenterRewards.newInstance(rewardList, ContextHelper.getString(R.string.task_center_reward_title_recharge), null);
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_task_center_rewards");
                    }
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Both branches apply the same rules and claim through getRechargeTaskReward; only the
        // adapter the item is read from differs.
        if (baseQuickAdapter == mAdapterDay) {
            final TaskCenterTaskModule.UserTaskListBean data = mAdapterDay.getItem(i);
            if (data == null) {
                return;
            }
            // Only unclaimed rows (status 0) react: completed ones (complete status 1) claim the
            // reward, and others go to the task.
            if (data.getRewardStatus() == 0) {//可领取,待完成
                if (data.getCompleteStatus() == 1) {//完成后领取
                    mViewModel.getRechargeTaskReward(data.getSysId(), data.getRewardList());
                } else {
                    //跳转到相应的页面
                    gotoCompleteTask(data);
                }
            }
        } else if (baseQuickAdapter == mAdapterMonth) {
            final TaskCenterTaskModule.UserTaskListBean data = mAdapterMonth.getItem(i);
            // A null item from the monthly adapter is ignored.
            if (data == null) {
                return;
            }
            // Same rule as the daily list: an unclaimed, completed task claims its reward, and an
            // unfinished one goes to the task.
            if (data.getRewardStatus() == 0) {//可领取,待完成
                if (data.getCompleteStatus() == 1) {//完成后领取
                    mViewModel.getRechargeTaskReward(data.getSysId(), data.getRewardList());
                } else {
                    //跳转到相应的页面
                    gotoCompleteTask(data);
                }
            }
        }
    }

    private void gotoCompleteTask(TaskCenterTaskModule.UserTaskListBean data) {

    }
}
