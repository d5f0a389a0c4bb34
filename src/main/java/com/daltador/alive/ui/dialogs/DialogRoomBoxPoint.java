/*
 * Shows a countdown until a room box can be claimed, on a progress bar split into two halves for
 * two stages. newInstance stores the box data and the remaining seconds. init picks the half from
 * the daily counts, converts the seconds to milliseconds, seeds the bar and starts a one-second
 * CountDownTimer whose ticks update the text and the bar. updateSecond is shared between the timer
 * and the click handler: either button reports to the observer, then a shrink, slide and fade
 * animation dismisses the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;

import java.util.Objects;

/**
 * @describe：房间 宝箱倒计时弹窗
 */

public class DialogRoomBoxPoint extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogRoomBoxPoint";

    /**
     * Callbacks for the host: onDis receives the seconds still left when the dialog is closed
     * early, and onGetRet fires when confirm is pressed after the countdown reached zero.
     */
    public interface IObserver {
        void onDis(long updateSecond);

        void onGetRet();
    }

    private TextView tvRedPoint;
    private TextView mTvSure;
    private ImageView ivClose;

    /**
     * Set by newInstance in seconds and turned into milliseconds in init; from then on the timer
     * length and the progress formulas read it as milliseconds.
     */
    private long countdownSecond = 0L;
    private CountDownTimer countDownTimer;
    private BoxStatusModule info;
    private IObserver observer;

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    private int screenWidth; // 屏幕宽度
    private int screenHeight; // 屏幕高度
    private ConstraintLayout flDialog;
    private ProgressBar progressBar;
    private TextView tvTwoMinute;
    private TextView tvOneMinute;

    /**
     * Chooses which half of the bar the countdown fills: true means 0 to 50, false means 50 to
     * 100.
     */
    private boolean isOneMinuteMode = true; // 是否为模式1
    /**
     * Written by each tick and zeroed in onFinish; onClick reads it to choose between onDis and
     * onGetRet.
     */
    private long updateSecond = 0L; // 剩余秒数
    /**
     * Starting bar value computed once in init; the tick formula interpolates from it toward the
     * end of the current half.
     */
    int progress;
    int nenwProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_box_point;
    }

    @Override
    protected void initControls(View v) {
        tvRedPoint = v.findViewById(R.id.tv_red_point);
        mTvSure = v.findViewById(R.id.viewSure);
        ivClose = v.findViewById(R.id.ivClose);
        flDialog = v.findViewById(R.id.flDialog);
        progressBar = v.findViewById(R.id.progressBar);
        tvOneMinute = v.findViewById(R.id.tvOneMinute);
        tvTwoMinute = v.findViewById(R.id.tvTwoMinute);

    }

    @Override
    protected void init() {
        // Without box data there is nothing to count down, so the dialog closes before any view is
        // filled.
        if (info == null || info.getSelf() == null) {
            dismiss();
            return;
        }


        // 大于1 模式1   小于等于1 模式2
        if (info.getSelf().getMaxCountRoomDay() - info.getSelf().getTodayRoomCount() <= 1) {
            isOneMinuteMode = false;
        } else {
            isOneMinuteMode = true;
        }


        // Both labels pass the stored second values through millisecondsToMinutes, which divides
        // by 60, so 180 becomes 3.
        tvTwoMinute.setText(String.format(ContextHelper.getString(R.string.minutes2),millisecondsToMinutes(info.getSelf().getNextCountdownSecond())));
        tvOneMinute.setText(String.format(ContextHelper.getString(R.string.minutes2),millisecondsToMinutes(info.getSelf().getPreCountdownSecond())));

        DisplayMetrics dm = new DisplayMetrics();
        // Screen size is read only here; startCustomAnimation uses it to compute the point the
        // dialog flies to.
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 通过 DisplayMetrics 对象获取屏幕宽度和高度
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }

        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
        // Together with the disabled outside touch, consuming the back key leaves the two buttons
        // as the only way to close, so the observer is told how the dialog was closed.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; // 拦截返回键事件
                }
                return false; // 其他按键事件继续传递
            }
        });

        // 倒计时秒数转为毫秒
        countdownSecond = countdownSecond * 1000;
        tvRedPoint.setText(String.format(ContextHelper.getString(R.string.room_box_obtain),formatTime(countdownSecond)));

        mTvSure.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The fraction of the box's full countdown already elapsed fills half the bar. Example: a
        // full countdown of 120 s with 30 s left gives 50 * (120000 - 30000) / 120000 = 37, or 87
        // in the second mode.
        if (isOneMinuteMode) {
            progress = (int) (50 * (info.getSelf().getCountdownSecond() * 1000L - countdownSecond) / (info.getSelf().getCountdownSecond() * 1000L));
        } else {
            progress = 50 + (int) (50 * (info.getSelf().getCountdownSecond() * 1000L - countdownSecond) / (info.getSelf().getCountdownSecond() * 1000L));
        }

        progressBar.setProgress(progress);

        startCountDown();
        DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.houseBoxEventId,"",DataCollectHelper.houseBoxEventId);
    }

    /**
     * Cancelling first keeps a single timer running if this is entered again.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownSecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateSecond = millisUntilFinished / 1000;
                tvRedPoint.setText(String.format(ContextHelper.getString(R.string.room_box_obtain),formatTime(millisUntilFinished)));

                if (isOneMinuteMode) {
                    // Stretches the rest of the countdown over the gap between the starting value
                    // and the end of the half. Example: progress 37, 30000 ms total and 15000 ms
                    // left gives 37 + 15000 * 13 / 30000 = 43.
                    nenwProgress = progress + (int) ((countdownSecond - millisUntilFinished) * (50 - progress) / countdownSecond);
                } else {
                    nenwProgress = progress + (int) ((countdownSecond - millisUntilFinished) * (100 - progress) / countdownSecond);
                }
                progressBar.setProgress(nenwProgress);
            }

            @Override
            public void onFinish() {
                tvRedPoint.setText(ContextHelper.getString(R.string.box_receive));
                mTvSure.setText(ContextHelper.getString(R.string.obain));

                // Zero tells onClick that the confirm button now claims the box.
                updateSecond = 0;
                progressBar.setProgress(isOneMinuteMode ? 50 : 100);
            }
        };
        countDownTimer.start();
    }

    /**
     * Example: 125000 ms is 125 s, shown as "2:05"; sub-second remainders are dropped.
     */
    private String formatTime(long millisecond) {
        int second = (int) (millisecond / 1000);
        int minute = second / 60;
        int seconds = second % 60;
        return String.format("%d:%02d", minute, seconds);
    }

    public static int millisecondsToMinutes(int countdownSecond) {
        return countdownSecond / 60;
    }

    /**
     * The remaining time arrives in seconds and is converted to milliseconds only when init runs.
     */
    public static DialogRoomBoxPoint newInstance(BoxStatusModule info, long countdownSecond) {
        DialogRoomBoxPoint dialogRoomBoxPoint = new DialogRoomBoxPoint();
        dialogRoomBoxPoint.countdownSecond = countdownSecond; // 设置红点倒计时
        dialogRoomBoxPoint.info = info;
        return dialogRoomBoxPoint;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A full-screen transparent window lets flDialog keep its own layout position and animate
        // across the whole screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // 设置对话框的重力为居中
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // 设置布局参数
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER; // 设置重力为居中
                window.setAttributes(params);

                // 设置对话框的宽度和高度，确保在窗口中居中
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer update views after the dialog is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing reports the seconds still left and then animates away.
        if (id == R.id.ivClose) { // 关闭
            if (observer != null)
                observer.onDis(updateSecond);
            startCustomAnimation();
        } else if (id == R.id.viewSure) { // 确定
            // The box is claimed only once the countdown has finished; pressing earlier reports
            // the remaining seconds, like the close button.
            if(updateSecond == 0L){
                if (observer != null)
                    observer.onGetRet();
            }else{
                if (observer != null)
                    observer.onDis(updateSecond);
            }
            startCustomAnimation();
        }
    }

    private void startCustomAnimation() {
        int dp2px50 = My.Device.dp2px(50);
        int dp2px150 = My.Device.dp2px(150);
        // 获取控件在屏幕上的位置
        int[] location = new int[2];
        flDialog.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        // 计算目标位置，这里假设目标位置是屏幕的右下角
        int targetX = screenWidth-dp2px50 - flDialog.getWidth(); // 右下角X坐标
        int targetY = screenHeight - dp2px150 - flDialog.getHeight(); // 右下角Y坐标

        // 修改 ScaleAnimation 的 pivotX 和 pivotY 参数以更改缩放中心点的位置
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.1f, // 开始和结束的X轴缩放比例
                1.0f, 0.1f, // 开始和结束的Y轴缩放比例
                Animation.RELATIVE_TO_SELF, 1.0f, // 缩放中心点X坐标为自身的右边缘
                Animation.RELATIVE_TO_SELF, 1.0f // 缩放中心点Y坐标为自身的底边缘
        );

        // 创建平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, targetX - x,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, targetY - y
        );

        // 创建渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        // 创建动画集合并添加动画
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        // The set was built with true so all three parts share one interpolator, and this gives
        // them a common 1 s duration.
        animationSet.setDuration(1000); // 设置动画持续时间

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Disabling both buttons stops a second click from notifying the observer again
                // and restarting the animation.
                mTvSure.setEnabled(false);
                ivClose.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvSure.setEnabled(true);
                ivClose.setEnabled(true);
                // Dismissing only at the end keeps the animation visible until it finishes.
                dismiss(); // 动画结束后关闭对话框
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 开始动画
        flDialog.startAnimation(animationSet);
    }
}
