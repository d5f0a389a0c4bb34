/*
 * Shows one task's reward with a countdown view and a status label, and stays hidden until setData
 * receives a task. setData picks the look from the task flags in a fixed order. The view observes
 * the countdown, so when the countdown ends setData runs again on the stored task. setReceive
 * marks the task claimed and redraws it the same way.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;

public class AttentionTaskView extends FrameLayout implements CountDownView.ICountDownObserver {

    private CountDownView mViewCountDown;
    private TextView mTvText;
    private TaskInfo mTask;
    private IHPAccount mAccount;


    public AttentionTaskView(Context context) {
        this(context, null);
    }

    public AttentionTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_task_view, this);
        setVisibility(GONE);
        mTvText = (TextView) findViewById(R.id.tvReward);
        mViewCountDown = (CountDownView) this.findViewById(R.id.viewCountDown);
        mViewCountDown.setObserver(this);
    }

    public void setData(TaskInfo data, IHPAccount account) {
        if (data == null) {
            return;
        }

        // A tag of "simpleUi" keeps the view hidden while its contents are still updated.
        if (getTag() == null || !String.valueOf(getTag()).equals("simpleUi")) {
            setVisibility(VISIBLE);
        }
        mAccount = account;
        mTask = data;
        mViewCountDown.setImage(data.getReward_image());
        // Flags are checked in order, so out of stock wins over claimed and claimed wins over
        // complete. A task that is both complete and received shows the claimed label and is not
        // clickable.
        if (data.isIs_none()) {
            mTvText.setVisibility(VISIBLE);
            mTvText.setBackgroundResource(R.drawable.btn_gray_4);
            mTvText.setText(ContextHelper.getString(R.string.out_of_stock));
            mViewCountDown.setProgressColor(ContextHelper.getColor(R.color.lrp_gray8));
            mViewCountDown.setProgress(CountDownView.MAX_PROGRESS);
            setClickable(false);
        } else if (data.isIs_receive()) {
            mTvText.setVisibility(VISIBLE);
            mTvText.setBackgroundResource(R.drawable.btn_gray_4);
            mTvText.setText(ContextHelper.getString(R.string.task_claimed));
            mViewCountDown.setProgressColor(ContextHelper.getColor(R.color.lrp_gray8));
            mViewCountDown.setProgress(CountDownView.MAX_PROGRESS);
            setClickable(false);
        } else if (data.isIs_complete()) {
            mTvText.setVisibility(VISIBLE);
            mTvText.setBackgroundResource(R.drawable.btn_red3_bg);
            mTvText.setText(ContextHelper.getString(R.string.claim));
            mViewCountDown.setProgressColor(ContextHelper.getColor(R.color.lrp_red17));
            mViewCountDown.setProgress(CountDownView.MAX_PROGRESS);
            setClickable(true);
        } else {
            // Still in progress: any earlier countdown is released before a new one starts. The
            // maximum is ten times the task number, so 3 gives 30.
            mViewCountDown.setMaxProgress(data.getTask_number() * 10);
            mTvText.setVisibility(GONE);
            mViewCountDown.onRelease();
            mViewCountDown.startProgress();
            setClickable(false);
        }
    }

    public TaskInfo getTask() {
        return mTask;
    }

    public void setReceive() {
        if (mTask != null) {

            // Reward type 1 uses the pouch message, and every other type uses the coin message;
            // both are formatted with the reward number.
            if (mTask.getReward_type() == 1) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_pouch), mTask.getReward_number()), Toast.LENGTH_LONG);
            } else {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_coin), mTask.getReward_number()), Toast.LENGTH_LONG);
            }

            mTask.setIs_receive(true);
            // Re-renders the task; unless it is out of stock, this takes the claimed branch.
            setData(mTask, mAccount);
        }
    }

    public void release() {
        mViewCountDown.onRelease();
    }

    public void reset() {
        // Hides the view and returns the countdown to zero progress in the active colour, then
        // releases it.
        setVisibility(GONE);
        mViewCountDown.setProgressColor(ContextHelper.getColor(R.color.lrp_red17)); // 设置进度条颜色
        mViewCountDown.setProgress(0L);
        mViewCountDown.onRelease();
    }

    @Override
    public void startObserver() {

    }

    @Override
    public void endObserver() {
        // Before any setData call, mTask is null and this returns without changing anything.
        setData(mTask, mAccount);
    }
}
