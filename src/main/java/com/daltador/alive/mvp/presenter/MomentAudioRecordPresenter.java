/*
 * Records an audio clip for a moment post. startRecord starts the recorder and a 120-second limit
 * timer, and recorder progress becomes an amplitude level from 1 to 8 for the view. stopRecord
 * halts both. On ON_DESTROY the presenter stops them again and posts the output file and duration
 * on EventBus, provided the recording was not cancelled through setCancelled or close and its
 * duration is at least 200. mIsCancelled is the state shared between those cancel calls and that
 * final check.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ActionRecordVoice;
import com.daltador.alive.entities.event.PostAudioMessageEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.mvp.contract.MomentAudioRecordContract;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.view_controller.input_methods.InputVoiceContext;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MomentAudioRecordPresenter implements MomentAudioRecordContract.Presenter {
    private MomentAudioRecordContract.View mView;
    private IHPAccount mAccount;

    private ActionRecordVoice mRecord;

    /**
     * Once set by close it stays true, so the destroy step discards the recording; setCancelled
     * can still turn it back off.
     */
    private boolean mIsCancelled;

    private Disposable mTimer;

    public MomentAudioRecordPresenter(MomentAudioRecordContract.View baseView, IHPAccount account) {
        this.mView = baseView;

        this.mAccount = account;

        // Audio settings are passed as a method reference, so remote config is read each time the
        // recorder's context asks for them.
        this.mRecord = new ActionRecordVoice(new InputVoiceContext(mAccount.getEnvironment(), this::getAudioSettings),
                (progressComplete, totalComplete) -> {
                    // Progress that arrives when not recording is dropped, so the meter does not
                    // move after a stop.
                    if (!mRecord.isRecording()) {
                        return;
                    }
                    // Scales progress onto eight steps and rounds up: 3 of 10 gives 2.4, shown as
                    // 3; 0 gives 0, raised to 1; progress above the total gives more than 8,
                    // capped at 8.
                    int amplitude = (int) Math.ceil(1.0f * 8 * progressComplete / totalComplete);

                    if (amplitude == 0) {
                        amplitude = 1;
                    } else if (amplitude > 8) {
                        amplitude = 8;
                    }

                    //设置音量
                    mView.setAmplitude(amplitude);
                }, new ActionRecordVoice.IActionRecordVoiceListener() {

            @Override
            public void recordStarted() {

            }

            @Override
            public void audioStarted(int duration) {

            }

            @Override
            public void audioStopped(int duration) {

            }
        });

        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {

        // Stopping first ends the recording before its duration and file are read.
        stopRecord();

        if (!mIsCancelled && mRecord != null && mRecord.getOutputDuration() >= 200) {
            EventBus.getDefault().post(new PostAudioMessageEvent(mRecord.getOutputFile(), mRecord.getOutputDuration()));
        }
    }

    private IAudioSettings getAudioSettings() {
        return AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getAudio();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    public void setCancelled(boolean isCancelled) {
        mIsCancelled = isCancelled;
        mView.setCancelled(isCancelled);
    }

    @Override
    public void close() {
        mIsCancelled = true;
    }

    @Override
    public void startRecord() {
        if (mRecord != null) {
            mRecord.startRecordWithNotify();
        }

        observeTimer();
    }

    private void disposeTimer() {
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
            mTimer = null;
        }
    }

    private void observeTimer() {
        // Only one limit timer is pending at a time; a second startRecord while it runs does not
        // restart the 120 seconds.
        if (mTimer == null || mTimer.isDisposed()) {
            mTimer = Flowable.timer(120, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The timer only notifies the user and the view; it does not stop the
                        // recorder itself.
                        ContextHelper.showToast(R.string.recording_limit2, Toast.LENGTH_LONG);
                        mView.recordTimeLimit();
                    }, LogWriter::e);
        }
    }

    @Override
    public void stopRecord() {
        if (mRecord != null) {
            mRecord.stopRecord();
        }
        // Cancels the pending limit so it cannot fire after a manual stop.
        disposeTimer();
    }
}
