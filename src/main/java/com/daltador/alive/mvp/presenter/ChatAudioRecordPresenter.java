/*
 * Records a voice message for a chat: startRecord begins recording and a 60-second limit timer,
 * the recorder's amplitude callback drives a level meter in the view, and stopRecord ends both.
 * Sending happens at ON_DESTROY: the recording is stopped and, unless the user cancelled and if
 * getOutputDuration reports at least 200, it is posted on the EventBus as a one-to-one or a team
 * audio event depending on type. Audio settings are read from the remote config service each time
 * the recorder context asks for them.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ActionRecordVoice;
import com.daltador.alive.entities.event.PostAudioMessageEvent;
import com.daltador.alive.entities.event.PostAudioTeamEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.mvp.contract.ChatAudioRecordContract;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.view_controller.input_methods.InputVoiceContext;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChatAudioRecordPresenter implements ChatAudioRecordContract.Presenter {

    private ChatAudioRecordContract.View mView;
    private IHPAccount mAccount;
    private ActionRecordVoice mRecord;
    /**
     * Set through setCancelled; when true the recording is not posted at ON_DESTROY.
     */
    private boolean mIsCancelled;
    /**
     * One-shot 60-second limit for the current recording; null or disposed when no limit is
     * pending.
     */
    private Disposable mTimer;
    private int type; // 1:one_to_one; 2:team

    public ChatAudioRecordPresenter(ChatAudioRecordContract.View view, IHPAccount account, int type) {
        this.mView = view;
        this.type = type;
        this.mAccount = account;
        this.mRecord = new ActionRecordVoice(new InputVoiceContext(this.mAccount.getEnvironment(), this::getAudioSettings), (longAmp, maxAmplitude) -> {
            // Level updates arriving while not recording are dropped so the meter stays still.
            if (!mRecord.isRecording())
                return;
            // Scales the level to 1 to 8 bars: 300 of a 1000 maximum gives 2.4, rounded up to 3;
            // silence gives 0 and is raised to 1 so one bar shows, and anything above the maximum
            // is capped at 8.
            int amplitude = (int) Math.ceil(longAmp * 8 * 1.f / maxAmplitude);
            amplitude = amplitude == 0 ? 1 : amplitude > 8 ? 8 : amplitude;
            mView.setAmplitude(amplitude);
        }, new ActionRecordVoice.IActionRecordVoiceListener() {
            @Override
            public void recordStarted() {
            }

            @Override
            public void audioStopped(int duration) {
            }

            @Override
            public void audioStarted(int duration) {
            }
        });
        this.mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Stops the recorder and the limit timer before the result is judged.
        stopRecord();
        if (!mIsCancelled) {
            // Recordings under 200 are not sent, and a type other than 1 or 2 sends nothing
            // either.
            if (mRecord != null && mRecord.getOutputDuration() >= 200) {
                if (type == 1) {
                    EventBus.getDefault().post(new PostAudioMessageEvent(mRecord.getOutputFile(), mRecord.getOutputDuration()));
                } else if (type == 2) {
                    EventBus.getDefault().post(new PostAudioTeamEvent(mRecord.getOutputFile(), mRecord.getOutputDuration()));
                }

            }
        }
    }

    private IAudioSettings getAudioSettings() {
        return AppServices.getRemoteConfigService()
                .getPostSettings()
                .getMediaSettings()
                .getAudio();
    }

    @Override
    public void setCancelled(boolean isCancel) {
        this.mIsCancelled = isCancel;
        mView.setCancelled(isCancel);
    }

    @Override
    public void startRecord() {
        if (mRecord != null) {
            mRecord.startRecordWithNotify();
        }
        // Starts the limit only if none is pending, so calling startRecord twice does not add a
        // second timer.
        observeTimer();
    }

    private void disposeTimer() {
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
            mTimer = null;
        }
    }

    private void observeTimer() {
        if (mTimer == null || mTimer.isDisposed()) {
            // When the 60 seconds pass the view is told to end the recording; the recorder itself
            // is not stopped here.
            mTimer = Flowable.timer(60, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        ContextHelper.showToast(R.string.recording_limit, Toast.LENGTH_LONG);
                        mView.recordTimeLimit();
                    }, LogWriter::e);
        }
    }

    @Override
    public void stopRecord() {
        if (mRecord != null) {
            mRecord.stopRecord();
        }
        // Cancels the limit so a stopped recording does not trigger the time-limit toast later.
        disposeTimer();
    }
}
