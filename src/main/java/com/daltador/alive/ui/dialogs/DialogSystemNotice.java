/*
 * Shows a centered notice dialog built either from a SystemNoticeModule or from plain title,
 * content, button text, countdown and icon arguments. The newInstance overloads only pack
 * arguments. init reads them back and takes the maintenance path when a parcelable is present;
 * otherwise it applies each optional field that was supplied. A positive countdown runs an Rx
 * interval that updates a seconds label every 100 ms and, once it runs past the end, calls the
 * same sure handler that a tap uses. mIsClose lets that handler notify the observer only once, and
 * onDismiss disposes the timer.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.entities.SystemNoticePopupTipModule;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;
import com.daltador.alive.databinding.DialogSystemNoticeBinding;
import com.daltador.alive.help_classes.LogWriter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DialogSystemNotice extends BaseBindLifecycleDialog<DialogSystemNoticeBinding> implements View.OnClickListener {

    public static final String TAG = "DialogSystemNotice";
    private IObserver mObserver;
    /**
     * Active countdown subscription; null whenever no countdown is running.
     */
    private Disposable mDisposable;
    /**
     * Holds seconds as read from the arguments; startCountDown turns it into a count of 100 ms
     * ticks.
     */
    private int mCountDown;
    /**
     * Set on the first sure action, so a tap and the automatic countdown click cannot both notify
     * the observer.
     */
    private boolean mIsClose = false;

    public DialogSystemNotice() { }

    @Override
    protected void init() {
        if (getArguments() != null) {
            SystemNoticeModule module = getArguments().getParcelable("Data");
            // A module takes precedence, and the plain title and content keys are then ignored.
            if (module != null) {
                initSystemMaintain(module);
            } else {
                String title = getArguments().getString("Title");
                if (title != null) {
                    bindingView.tvTitle.setText(title);
                }
                String content = getArguments().getString("Content");
                if (content != null) {
                    bindingView.tvContent.setText(content);
                }
                // The button text is replaced only when non-empty; otherwise the layout's label
                // stays.
                String sure = getArguments().getString("Sure", "");
                if (!TextUtils.isEmpty(sure)) {
                    bindingView.tvSure.setText(sure);
                }

                mCountDown = getArguments().getInt("CountDown", 0);
                // Zero or a negative value means no countdown label and no timer.
                if (mCountDown > 0) {
                    startCountDown();
                }

                int icon = getArguments().getInt("Icon", 0);
                // A missing key reads as 0, so the icon stays in its layout state unless a
                // resource id was passed.
                if (icon != 0) {
                    bindingView.ivIcon.setVisibility(View.VISIBLE);
                    bindingView.ivIcon.setImageResource(icon);
                }
            }
        }
    }

    private void initSystemMaintain(SystemNoticeModule module) {
        // Back and outside taps cannot cancel the maintenance notice, so only the sure button
        // closes it.
        setCancelable(false);
        bindingView.tvTitle.setText(module.getData().getTitle());
        // Counts "%s" placeholders to decide which timestamps to insert. One placeholder uses the
        // end time, and two use the start time then the end time; each case applies only when the
        // times it needs are positive. Any other case shows the content unformatted; for example,
        // "Maintenance until %s" with a positive end time gets the formatted end time.
        int replaceSize = StringHelper.getStrCountFromStr(module.getData().getContent(), "%s");
        String content = module.getData().getContent();
        if ((replaceSize == 1) && (module.getData().getEndTime() > 0)) {
            content = String.format(module.getData().getContent(), StringHelper.formatTimestamp(module.getData().getEndTime()));
        } else if ((replaceSize == 2) && (module.getData().getStartTime() > 0) && (module.getData().getEndTime() > 0)) {
            content = String.format(module.getData().getContent(), StringHelper.formatTimestamp(module.getData().getStartTime()), StringHelper.formatTimestamp(module.getData().getEndTime()));
        }
        bindingView.tvContent.setText(content);
        bindingView.tvSure.setText(module.getData().getButtonText());
        bindingView.ivIcon.setVisibility(View.VISIBLE);
        bindingView.ivIcon.setImageResource(R.drawable.ic_system_notice_icon);
    }

    public void startCountDown() {
        // Converts seconds to 100 ms ticks: a countdown of 3 becomes 30.
        mCountDown = mCountDown * 10;
        bindingView.tvCountDown.setVisibility(View.VISIBLE);
        updateCountDown(mCountDown);
        // Any earlier subscription is disposed before the new one replaces it, so only one timer
        // drives the label.
        if (mDisposable != null) {
            stopCountDown();
        }
        // Emits 0, 1, 2 and so on every 100 ms, starting at once; values are observed on the main
        // thread because the handler touches views.
        mDisposable = Flowable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // With 30 ticks the label reads 3s at tick 0, 2s at tick 10 and 0s at tick 30.
                    // Tick 31 passes the limit, stops the timer and performs the sure action.
                    if (l > mCountDown) {
                        updateCountDown(0);
                        stopCountDown();
                        onClick(bindingView.viewSure);
                    } else {
                        updateCountDown(mCountDown - l);
                    }
                }, LogWriter::e);
    }

    public void stopCountDown() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposing here stops further ticks, so the timer cannot trigger the sure action after
        // dismissal begins.
        stopCountDown();
        super.onDismiss(dialog);
    }

    @Override
    protected void initControls() {
        bindingView.viewSure.setOnClickListener(this);
    }

    private void updateCountDown(long countDown) {
        // Integer division truncates, so 25 remaining ticks show as 2s.
        int ss = (int) (countDown / 10);
        bindingView.tvCountDown.setText("(" + ss +"s)");
    }

    public static DialogSystemNotice newInstance(String title, String content) {
        DialogSystemNotice dialog = new DialogSystemNotice();
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogSystemNotice newInstance(String title, String content, String sure) {
        DialogSystemNotice dialog = new DialogSystemNotice();
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Content", content);
        bundle.putString("Sure", sure);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogSystemNotice newInstance(SystemNoticeModule module) {
        DialogSystemNotice dialog = new DialogSystemNotice();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Data", module);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogSystemNotice newInstance(SystemNoticePopupTipModule module) {
        String title = module.getTitleEn();
        String content = module.getContentEn();
        String sure = module.getBtnTextEn();

        // English text is the default; the fields ending in Id replace all three only when the
        // device language code is "id".
        if (HPChatContextHelper.getInstance().getDefaultDeviceLanguage().equals("id")) {
            title = module.getTitleId();
            content = module.getContentId();
            sure = module.getBtnTextId();
        }

        int countDown = module.getCountdown();
        /*
        按鈕類型：
        0:倒計時關閉
        其他:不倒計時
         */
        int btnType = module.getBtnType();
        // Only button type 0 keeps the countdown; any other type passes 0, so no timer runs.
        countDown = btnType == 0 ? countDown : 0;
        int replaceSize = StringHelper.getStrCountFromStr(content, "%s");
        // Placeholders are filled from the times list only when it holds at least as many entries
        // as there are "%s". For example, two placeholders with three times use the first two,
        // while two placeholders with one time leave the content unformatted.
        if (replaceSize > 0 && module.getTimes().size() >= replaceSize) {
            Object[] objects = new Object[replaceSize];
            for (int i = 0; i < replaceSize; i++) {
                objects[i] = StringHelper.formatTimestamp(module.getTimes().get(i));
            }
            content = String.format(content, objects);
        }
        DialogSystemNotice dialog = new DialogSystemNotice();
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Content", content);
        bundle.putString("Sure", sure);
        bundle.putInt("CountDown", countDown);
        // Popup tips always carry the notice icon, passed as a resource id that init shows because
        // it is non-zero.
        bundle.putInt("Icon", R.drawable.ic_system_notice_icon);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.viewSure) {
            // A second sure action, whether from a tap or the timer, is ignored once the first has
            // run.
            if (mIsClose) {
                return;
            }
            mIsClose = true;
            if (mObserver != null) {
                mObserver.onPositive();
            }
            dismiss();
        } else if (id == R.id.viewCancel) {
            // Cancel closes the dialog without notifying the observer.
            dismiss();
        }

    }

    public void setClickObserver(IObserver observer) {
        this.mObserver = observer;
    }

    /**
     * Single callback, invoked when the sure action first runs.
     */
    public interface IObserver {
        void onPositive();
    }

}
