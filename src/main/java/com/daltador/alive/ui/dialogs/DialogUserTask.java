/*
 * Bottom-sheet dialog listing the user's tasks, acting as the view side of TaskContract. The
 * presenter arrives through setPresenter and is handed to the base class through getPresenter.
 * init starts with an empty adapter that bindList fills. Tapping a child view of a completed,
 * unclaimed task asks the presenter to claim it, and updateList(position) then shows the reward
 * and marks the row claimed. Tapping an unfinished task closes the dialog and posts a
 * TaskGuideEvent, and the introduce view opens a web page.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTask;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.entities.event.TaskGuideEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.HPTaskCountHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.TaskContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogUserTask extends BaseLifecycleDialog implements TaskContract.View,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    public static final String TAG = "task_dialog";
    private RecyclerView mRecyclerView;
    private AdapterTask mAdapter;
    private View mViewIntroduce;

    /**
     * Must be set through setPresenter before any task row or the introduce view is tapped,
     * because both click paths dereference it.
     */
    private TaskContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task;
    }

    /**
     * init uses the views found here, so initControls must run before init.
     */
    @Override
    protected void initControls(View view) {
        mViewIntroduce = view.findViewById(R.id.viewIntroduce);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    public static DialogUserTask newInstance() {
        Bundle args = new Bundle();
        DialogUserTask fragment = new DialogUserTask();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Anchored to the bottom with the sheet animation. dimAmount 0 leaves the screen
                // behind undimmed, and setLayout makes the sheet full width.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0.0f;
                window.setAttributes(windowParams);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    protected void init() {
        // The adapter starts empty; the presenter's bindList later replaces its data.
        mAdapter = new AdapterTask(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mViewIntroduce.setOnClickListener(this);
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void bindList(List<TaskInfo> list) {
        // A list delivered before init has created the adapter is dropped.
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }

    /**
     * View callback after a successful claim. A null item at the position is ignored.
     */
    @Override
    public void updateList(int position) {
        TaskInfo taskInfo = mAdapter.getItem(position);
        if (taskInfo != null) {
            // Reward type 1 uses the pouch message; every other type uses the coin message. Both
            // format reward_number into the string.
            if (taskInfo.getReward_type() == 1) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_pouch), taskInfo.getReward_number()), Toast.LENGTH_LONG);
            } else {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_coin), taskInfo.getReward_number()), Toast.LENGTH_LONG);
            }
            // Marks the row claimed locally and updates the shared per-task-type count, then
            // redraws the whole list.
            taskInfo.setIs_receive(true);
            HPTaskCountHelper.getInstance().updateReceive(taskInfo.getTask_type());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Three cases apply here. An unclaimed and completed task is claimed, an unclaimed and
        // unfinished task starts the guide, and an already claimed task ignores the tap.
        if (!mAdapter.getItem(position).isIs_receive() && mAdapter.getItem(position).isIs_complete()) {
            mPresenter.taskAdd(mAdapter.getItem(position).getId(), position);
        } else if (!mAdapter.getItem(position).isIs_receive() && !mAdapter.getItem(position).isIs_complete()) {
            // The dialog closes before the guide event is posted, so the receiver acts with the
            // sheet already gone.
            dismiss();
            EventBus.getDefault().post(new TaskGuideEvent(mAdapter.getItem(position).getTask_type()));
        }
    }

    /**
     * The page language comes from the presenter's environment, so the presenter must be set.
     */
    private void openActivityLink(String externalUrl, String title) {
        IntentActivityBrowser.openWebLink(
                externalUrl,
                null,
                title,
                getActivity(),
                HPLanguageHelper.getCurrentAppLanguage(mPresenter.getEnvironment())
              );
    }

    /**
     * Only the introduce view is registered with this listener, so every click opens the task
     * introduction page.
     */
    @Override
    public void onClick(View v) {
        openActivityLink(ShareSettingHelper.getInstance().getTaskIntroduce(), ContextHelper.getString(R.string.introduce));
    }
}
