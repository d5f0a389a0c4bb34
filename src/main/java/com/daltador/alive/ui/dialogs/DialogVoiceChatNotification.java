/*
 * Asks for a confirmation that, once given, calls the observer and stores putNotify(true) in
 * PowerConfig. The OK button is held disabled behind a short countdown driven by a main-thread
 * Handler. init starts the countdown, onDestroy stops it through reset, and the cancel and close
 * buttons simply dismiss the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;

public class DialogVoiceChatNotification extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogVoiceChatNotification";
    private TextView btnCancel;           // 取消按钮
    private TextView btnOk;               // 确认按钮
    private ImageView ivClose;            // 关闭按钮

    // 倒计时相关
    private Handler handler;
    private Runnable timerRunnable;
    private int remainingSeconds = 4;     // 剩余秒数

    // 接口回调
    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_chat_notification;
    }

    @Override
    protected void initControls(View view) {
        btnCancel = view.findViewById(R.id.btnCancel);
        btnOk = view.findViewById(R.id.btnOk);
        ivClose = view.findViewById(R.id.ivClose);

        btnCancel.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    protected void init() {
        initTimer();
    }

    public static DialogVoiceChatNotification newInstance() {
        Bundle args = new Bundle();
        DialogVoiceChatNotification dialog = new DialogVoiceChatNotification();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 初始化计时器
     */
    private void initTimer() {
        handler = new Handler(Looper.getMainLooper());

        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // The first run happens at once: 4 becomes 3 and shows (3s), then 2, 1 and 0
                // follow a second apart. The run after (0s) restores the plain label and enables
                // the button, about four seconds after start.
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                    btnOk.setText(ContextHelper.getString(R.string.confirm_2)+"(" + remainingSeconds+"s" + ")");
                    btnOk.setAlpha(0.5f);
                    btnOk.setEnabled(false);
                    // reset sets handler to null, so this check stops rescheduling once the dialog
                    // has been torn down.
                    if (handler != null) {
                        handler.postDelayed(this, 1000);
                    }
                } else {
                    btnOk.setAlpha(1f);
                    btnOk.setText(ContextHelper.getString(R.string.confirm_2));
                    btnOk.setEnabled(true);
                }
            }
        };

        // 开始计时
        handler.post(timerRunnable);
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * 清理资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        reset();
    }

    /**
     * 重置状态
     */
    public void reset() {
        // Callbacks must be removed before the handler is nulled, because afterwards no reference
        // remains to cancel a pending run.
        stopTimer();
        handler = null;
        timerRunnable = null;
    }

    /**
     * 设置回调接口
     */
    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // Centred, full width, content height, on a transparent background; the dialog remains
            // cancelable.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Closing or cancelling dismisses without calling the observer or storing the flag.
        if (id == R.id.ivClose || id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // Without an observer, the enabled OK button does nothing and the dialog stays open.
            // With one, the observer is called first, then the flag is stored and the dialog
            // closed.
            if (observer != null) {
                observer.onClick();
                PowerConfig.getInstance().putNotify(true);
                dismiss();
            }
        }
    }

    /**
     * 回调接口
     */
    public interface IObserver {
        void onClick();
    }
}
