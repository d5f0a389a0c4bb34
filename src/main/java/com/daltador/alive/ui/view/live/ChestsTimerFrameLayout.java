/*
 * Shows a chest icon with a mm:ss countdown and shakes the chest once the countdown reaches zero.
 * setChestsBagInfo decides visibility from the box status, restarts the countdown through
 * initTimer and startTimer, and wires up the click. A main-looper Runnable then decrements
 * remainingSeconds once a second until onTimerFinished hides the text and starts the shake.
 * isTimerRunning, showTip, showLuckyBag and hideLuckyBag all read remainingSeconds to decide what
 * to show. reset and onDetachedFromWindow drop the Handler and Runnable, so setChestsBagInfo must
 * be called again before the countdown can run.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.databinding.LayoutLiveChestsBagBinding;

/**
 * ChestsTimerFrameLayout
 * 包含宝箱动画和定时器的FrameLayout
 */
public class ChestsTimerFrameLayout extends FrameLayout {

    private LayoutLiveChestsBagBinding bindingView;
    /**
     * Both stay null until initTimer runs and become null again after reset; stopTimer and
     * startTimer skip their work while handler is null.
     */
    private Handler handler;
    private Runnable timerRunnable;

    /**
     * 剩余时间（秒）
     */
    public int remainingSeconds = 5 * 60;
    /**
     * Holds the last status accepted by setChestsBagInfo; showLuckyBag checks it again before
     * making the view visible.
     */
    public BoxStatusModule statusBagInfos;

    private IObserver observer;

    public ChestsTimerFrameLayout(Context context) {
        this(context, null);
    }

    public ChestsTimerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChestsTimerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Context context;

    private void init(Context context) {
        this.context = context;
        // 初始化binding
        bindingView = LayoutLiveChestsBagBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 设置宝箱和定时器信息
     *
     * @param datas 宝箱信息
     * @param updateSecond 剩余秒数
     */
    public void setChestsBagInfo(BoxStatusModule datas, long updateSecond) {
        // Clears any shake left from an earlier call, so the chest shakes again only if this call
        // ends in onTimerFinished.
        bindingView.ivLuckyBag.clearAnimation();
        // A missing status, a missing self entry or a spin status of zero or below hides the view
        // and leaves the old timer fields as they were.
        if (null == datas || null == datas.getSelf() || datas.getSelf().getSpinStatus() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Removes the old Runnable while the fields still point at it. initTimer then replaces the
        // fields, and a Runnable left posted would keep decrementing remainingSeconds alongside
        // the new one.
        stopTimer();

        statusBagInfos = datas;

        // 设置定时器
        if (datas.getSelf() != null && updateSecond > 0) {
            bindingView.tvTimer.setVisibility(VISIBLE);
            initTimer();
            startTimer(updateSecond);
        } else {
            // A non-positive updateSecond means the chest can already be opened: zero makes
            // isTimerRunning false, and the shake starts at once.
            remainingSeconds = 0;
            onTimerFinished();
        }

        bindingView.ivLuckyBag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setObserver has been called; otherwise the view is reset
                // and hidden before the observer is told.
                if (null != observer) {
                    reset();
                    observer.onOnClick();
                }
            }
        });
    }

    public interface IObserver {
        void onOnClick();
    }

    /**
     * 设置监听
     *
     * @param observer
     */
    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    /**
     * 初始化定时器
     */
    private void initTimer() {
        handler = new Handler(Looper.getMainLooper());
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // startTimer posts this with no delay, so the first decrement is immediate: with
                // 90 seconds the text shows 01:30 and then 01:29 straight away. At 1 it drops to
                // 0, shows 00:00 and posts once more, and that next run calls onTimerFinished.
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                    updateTimerUI();

                    // 继续倒计时
                    if (handler != null) {
                        handler.postDelayed(this, 1000);
                    }
                } else {
                    // 倒计时结束
                    onTimerFinished();
                }
            }
        };
    }

    /**
     * 更新定时器UI
     */
    private void updateTimerUI() {
        // Minutes are not capped at 59, so 3725 seconds shows as 62:05.
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        String timeText = String.format("%02d:%02d", minutes, seconds);

        if (null != bindingView.tvTimer) {
            bindingView.tvTimer.setText(timeText);
        }
    }

    /**
     * 开始定时器倒计时
     */
    public void startTimer(long updateSecond) {
        // The long is cast to int, and the Runnable is posted only if initTimer has created the
        // handler.
        remainingSeconds = (int) updateSecond;
        updateTimerUI();
        // 开始定时器
        if (handler != null) {
            handler.post(timerRunnable);
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * 定时器结束时的处理
     */
    private void onTimerFinished() {
        if (null != bindingView) {
            bindingView.tvTimer.setText("00:00");
            bindingView.tvTimer.setVisibility(GONE);
            // 开始摇晃宝箱动画
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_chests_left_right);
            bindingView.ivLuckyBag.startAnimation(animation);
        }
    }

    /**
     * 定时器是否仍在计时
     *
     * @return 剩余时间大于0时为true
     */
    public boolean isTimerRunning() {
        // reset leaves remainingSeconds unchanged, so this can still return true after a reset.
        return remainingSeconds > 0;
    }

    /**
     * 提示剩余多久可打开
     */
    public void showTip() {
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        String timeText = String.format("%02d:%02d", minutes, seconds);
        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.room_box_obtain), timeText), Toast.LENGTH_SHORT);
    }

    /**
     * 重置状态
     */
    public void reset() {
        stopTimer();
        // Once handler is null, startTimer and stopTimer do nothing until setChestsBagInfo calls
        // initTimer again.
        handler = null;
        timerRunnable = null;
        setVisibility(GONE);
    }

    /**
     * 当View被从窗口移除时调用
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 确保移除所有回调，防止内存泄漏
        reset();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 当可见性改变时，检查是否真的可见
        if (visibility != VISIBLE || !isShown()) {
            isTimerRunning();
        }
    }

    public void showLuckyBag() {
        // Uses the same status check as setChestsBagInfo, so the chest stays hidden when the last
        // status did not qualify.
        if (null == statusBagInfos || null == statusBagInfos.getSelf() || statusBagInfos.getSelf().getSpinStatus() <= 0) {
            return;
        }
        setVisibility(VISIBLE);
        // 计时结束时摇晃宝箱
        if (!isTimerRunning()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_chests_left_right);
            bindingView.ivLuckyBag.startAnimation(animation);
        }
    }

    public void hideLuckyBag() {
        setVisibility(GONE);
        if (!isTimerRunning()) {
            bindingView.ivLuckyBag.clearAnimation();
        }
    }
}
