package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.PairFindBeginModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.media.SmartPlayer;
import com.daltador.alive.mvp.contract.AudioCallContract;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

/**
 * Presenter for one audio call. It calls the pair endpoints (invite, agree, refuse, cancel,
 * hangup), runs the ring, vibration and three timers, and owns the mic engine. Every request and
 * timer goes into mCompositeDisposable, so ON_DESTROY stops them all at once.
 */
public class AudioCallPresenter implements AudioCallContract.Presenter {

    private AudioCallContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private ChatRoomData.UserPairBean mPair;
    private int mToUid;
    private int type;

    private LiveMicManager mLiveMicManager;
    private SmartPlayer mSmartPlayer;
    private Disposable mTimer;
    private Disposable mInviteTimer;
    private Disposable mCallTimer;
    private Vibrator mVibrator;

    public AudioCallPresenter(AudioCallContract.View view, ChatRoomData.UserPairBean pair, int toUid, int type) {
        this.mView = view;
        this.mPair = pair;
        this.mToUid = toUid;
        this.type = type;
        this.mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // The ring is stopped before teardown so sound and vibration do not outlive the screen.
        // clear() disposes all requests and timers but keeps the composite usable.
        stopRing();

        EventBus.getDefault().unregister(this);

        mCompositeDisposable.clear();
    }

    @Override
    public void refuse() {
        RequestBody body = new RequestBodyBuilder()
                .put("id", mPair.getId())
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("is_audio", true)
                .put("to_uid", mToUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .pairRefuse(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.onRefuse();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The mic manager exists only after an answer, so resume and pause do nothing before then.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (null != mLiveMicManager) {
            mLiveMicManager.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (null != mLiveMicManager) {
            mLiveMicManager.onPause();
        }
    }

    public void stopTimer() {
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
            mTimer = null;
        }

    }

    public void stopInviteTimer() {
        if (mInviteTimer != null && !mInviteTimer.isDisposed()) {
            mInviteTimer.dispose();
            mInviteTimer = null;
        }
    }

    @Override
    public void agree() {
        // The answer countdown is stopped before the request, so it cannot fire while the agree
        // request is still pending.
        stopTimer();

        RequestBody body = new RequestBodyBuilder()
                .put("id", mPair.getId())
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("is_audio", true)
                .put("to_uid", mToUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .pairAgree(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // On success the order is: stop the ring and vibration, then join the
                            // audio room, then tell the view. A failed request leaves the ring
                            // going and the view unchanged.
                            stopRing();
                            initMicEngine();
                            mView.onAgree();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void initMicEngine() {
        if (mPair == null) {
            return;
        }

        // The manager is created once and kept. A later call only initialises it again and enters
        // the room again.
        if (null == mLiveMicManager) {
            mLiveMicManager = new LiveMicManager(2,
                    HPAccountManager.getHPAccount().getProfile().getUserID(), 0);
        }

        mLiveMicManager.initMicManager(new TRTCCloudListener() {

            @Override
            public void onEnterRoom(long l) {
                super.onEnterRoom(l);
                LogUtils.d("AudioCall", "enterStatus:" + l);
            }
        });

        // The signature depends on the side of the call. Type 1 enters with the from-user
        // signature, any other type with the to-user signature.
        mLiveMicManager.build(mPair.getTrtc_roomid(), "0", type == 1 ? mPair.getFrom_user_sig() : mPair.getTo_user_sig());
        mLiveMicManager.enterRoomAudioCall();

        // Route 1 is applied right after entering the room. audioChannel does nothing while no
        // manager exists.
        audioChannel(1);
    }

    @Override
    public void cancel() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("id", mPair.getId())
                .put("to_uid", mToUid)
                .put("is_audio", true)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .pairInviteDel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {

                            ContextHelper.showToast(R.string.call_canceled, Toast.LENGTH_LONG);

                            mView.onCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void audioChannel(int route) {
        if (null != mLiveMicManager) {
            mLiveMicManager.setAudioRoute(route);
        }
    }

    private void callRing() {
        mSmartPlayer = new SmartPlayer();
        mSmartPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The asset plays in a loop, so it must be ended through stopRing() on every way out of
        // the call.
        mSmartPlayer.cmdOpenAsset("incoming_call.m4a", false);
        mSmartPlayer.cmdLoop(true);
        mSmartPlayer.cmdPlay();
    }

    private void comingCall() {
        try {
            mVibrator = (Vibrator) ContextHelper.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern repeats from index 0, so it vibrates until stopRing() cancels it. A
            // missing vibrator service is caught and logged.
            mVibrator.vibrate(new long[]{0, 200, 300, 200, 300, 200, 1000}, 0);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Each step has its own try block, so a failing player reset still lets the vibration stop.
     * Both fields are set to null, so calling this twice does nothing.
     */
    private void stopRing() {
        if (mSmartPlayer != null) {
            try {
                mSmartPlayer.cmdReset();
            } catch (Exception e) {
                LogWriter.e(e);
            }
            mSmartPlayer = null;
        }

        if (mVibrator != null) {
            try {
                mVibrator.cancel();
            } catch (Exception e) {
                LogWriter.e(e);
            }
            mVibrator = null;
        }
    }

    @Override
    public void hangup() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("id", mPair.getId())
                .put("is_audio", true)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .pairExit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.onHangup();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void mute(boolean isMute) {
        if (null != mLiveMicManager) {
            mLiveMicManager.muteLocal(isMute);
        }
    }

    @Override
    public void invite() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", mToUid)
                .put("is_audio", true)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .pairInviteAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PairFindBeginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PairFindBeginModule pairFindBeginModule) {
                        if (HttpStatusHelp.isSuccess(pairFindBeginModule)) {
                            callRing();

                            // invite() rebuilds the pair from the server reply. Later calls to
                            // cancel, initMicEngine, the timers and hangup read the id, room and
                            // signatures from this object, so it must be set before
                            // startInviteTimer reads the countdown.
                            mPair = new ChatRoomData.UserPairBean();
                            mPair.setIs_audio(true);
                            mPair.setFrom_user_sig(pairFindBeginModule.getUser_pair().getFrom_user_sig());
                            mPair.setDuration(pairFindBeginModule.getUser_pair().getDuration());
                            mPair.setFrom_uid(pairFindBeginModule.getUser_pair().getFrom_uid());
                            mPair.setTo_uid(pairFindBeginModule.getUser_pair().getTo_uid());
                            mPair.setRoomid(pairFindBeginModule.getUser_pair().getRoomid());
                            mPair.setTrtc_roomid(pairFindBeginModule.getUser_pair().getTrtc_roomid());
                            mPair.setTo_user_sig(pairFindBeginModule.getUser_pair().getTo_user_sig());
                            mPair.setId(pairFindBeginModule.getUser_pair().getId());
                            // The countdown is set to the invite duration, not the call duration.
                            // The invite timer depends on this.
                            mPair.setCountdown(pairFindBeginModule.getUser_pair().getInvite_duration());
                            mPair.setDuration(pairFindBeginModule.getUser_pair().getDuration());
                            startInviteTimer();

                            mView.onInvite();
                        } else {
                            // A reply that is not a success and a network error both dismiss the
                            // screen. No ring is started on either path.
                            mView.onCancel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCancel();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startTimer() {
        if (mTimer == null || mTimer.isDisposed()) {
            if (null == mPair) return;
            // The countdown is whole seconds from the pair, so a countdown of 30 fires once after
            // 30 s. A countdown of zero fires almost at once. On firing it only shows a toast and
            // ends itself. It does not call the view.
            mTimer = Flowable.timer((long) mPair.getCountdown(), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        ContextHelper.showToast(R.string.call_canceled, Toast.LENGTH_LONG);
                        if (mTimer != null && !mTimer.isDisposed()) {
                            mTimer.dispose();
                        }
                    }, LogWriter::e);

            mCompositeDisposable.add(mTimer);
        }

    }

    @Override
    public void startInviteTimer() {
        if (mInviteTimer == null || mInviteTimer.isDisposed()) {
            if (null == mPair) return;
            // This uses the invite countdown that invite() copies from invite_duration. If the
            // callee has not answered when it fires, the caller sees the busy toast and the view
            // is cancelled. stopInviteTimer() must run on answer, or this still fires during the
            // call.
            mInviteTimer = Flowable.timer((long) mPair.getCountdown(), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        if (mInviteTimer != null && !mInviteTimer.isDisposed()) {
                            mInviteTimer.dispose();
                        }
                        ContextHelper.showToast(R.string.busy_call, Toast.LENGTH_LONG);
                        mView.onCancel();
                    }, LogWriter::e);

            mCompositeDisposable.add(mInviteTimer);
        }
    }

    @Override
    public void startCallTimer() {
        if (mCallTimer == null || mCallTimer.isDisposed()) {
            if (null == mPair) return;
            // Ticks 1, 2, 3 and so on, one per second. doOnSubscribe shows 0 first. With a
            // duration of 60, ticks 1 to 60 are shown and tick 61 ends the call. Only the caller
            // (type 1) gets the timeout toast and onHangup. The other side only stops counting.
            mCallTimer = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            mView.bindCallTimer(0L);
                        }
                    }).subscribe(aLong -> {
                        // mPair is checked again here because invite() can replace it while the
                        // timer runs. A null pair ends the timer the same way a timeout does.
                        if (null == mPair || mPair.getDuration() < aLong) {
                            if (type == 1) {
                                ContextHelper.showToast(R.string.audio_call_timeout, Toast.LENGTH_LONG);
                                mView.onHangup();
                            }
                            // Disposing inside the callback makes the next start call create a new
                            // interval. The disposed entry stays in the composite until clear().
                            mCallTimer.dispose();
                            return;
                        }

                        mView.bindCallTimer(aLong);
                    }, LogWriter::e);

            mCompositeDisposable.add(mCallTimer);
        }
    }


    @Override
    public void init(int type) {
        // Type 1 (caller) needs no setup here. Only type 2 (incoming) starts the repeating
        // vibration. Other values do nothing.
        if (type == 1) {
        } else if (type == 2) {
            // incoming call: vibrate
            comingCall();
        }
    }
}
