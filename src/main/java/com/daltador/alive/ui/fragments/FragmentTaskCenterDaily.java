/*
 * Lists daily task-center tasks from a TaskCenterViewModel and lets the user claim their rewards.
 * init builds the list adapter, subscribes to the model's daily task list and reward-completion
 * LiveData, and then requests the list; it relies on the recycler view and model set up in
 * initControls. A child click on an unclaimed row either asks the model for the reward, if the
 * task is complete, or goes to gotoCompleteTask. A non-null reward list arriving from the
 * completion LiveData opens a reward dialog.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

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
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogTaskCenterRewards;

import java.util.ArrayList;
import java.util.List;

//任务中心daily
public class FragmentTaskCenterDaily extends HPLifecycleFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Shared by both observers and the click handler; it is looked up with this fragment as the
     * owner.
     */
    private TaskCenterViewModel mViewModel;

    private RecyclerView mRecyclerView;
    private AdapterTaskCenterItem mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_center_daily;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerViewDaily);
        mViewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class, this);
    }

    @Override
    public void onClick(View v) {

    }

    public static FragmentTaskCenterDaily newInstance() {
        Bundle args = new Bundle();
        FragmentTaskCenterDaily fragment = new FragmentTaskCenterDaily();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterTaskCenterItem(new ArrayList<>());
        // Binding and the listener route child-view clicks inside rows to onItemChildClick.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void init() {
        initRecyclerView();
        initObserve();
        // The request comes after the observers are attached so that the response reaches them.
        mViewModel.getDailyTaskList();
    }

    private void initObserve() {
        //请求列表成功
        mViewModel.dailyTaskModule.observe(this, new Observer<TaskCenterTaskModule.DataBean>() {
            @Override
            public void onChanged(TaskCenterTaskModule.DataBean module) {
                // A null module is ignored, so the list keeps its previous content.
                if (module != null) {
                    mAdapter.setNewData(module.getUserTaskList());
                }
            }
        });
        //领取奖励成功
        mViewModel.dailyCompleteModule.setValue(null);
        mViewModel.dailyCompleteModule.observe(this, new Observer<TaskCenterCompleteModule>() {
            @Override
            public void onChanged(TaskCenterCompleteModule module) {
                if (module != null) {
                    List<TaskCenterRewardBean> rewardList = module.getRewardList();
                    // A completion without a reward list shows no dialog.
                    if (rewardList != null) {
                        //弹出奖励dialog
                        DialogTaskCenterRewards dialog = DialogTaskCenterRewards.newInstance(rewardList, ContextHelper.getString(R.string.task_center_reward_title_daily), null);
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_task_center_rewards");
                    }
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reacts only to clicks from this screen's adapter.
        if (baseQuickAdapter == mAdapter) {
            final TaskCenterTaskModule.UserTaskListBean data = mAdapter.getItem(i);
            // A null item is ignored.
            if (data == null) {
                return;
            }
            // Only rows whose reward status is 0 react: a complete status of 1 claims the reward
            // through the model, and any other status goes to the task instead.
            if (data.getRewardStatus() == 0) {//可领取,待完成
                if (data.getCompleteStatus() == 1) {//完成后领取
                    mViewModel.getDailyTaskReward(data.getSysId(), data.getRewardList());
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
