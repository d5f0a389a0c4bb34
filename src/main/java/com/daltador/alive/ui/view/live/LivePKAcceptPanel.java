/*
 * Shows an incoming PK invitation with the sender's avatar, nickname and a per-second countdown,
 * and lets the user agree to it or reject it through the live API. acceptInvite fills the views
 * from the chat room data, stores both user ids and starts the countdown; the click handler then
 * sends those ids in the agree or reject request. The countdown and every request subscription go
 * into one CompositeDisposable, so reset hides the panel and drops all of them at once.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class LivePKAcceptPanel extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    private TextView mTvCountDown;
    private ImageView mIvAvatar;
    private TextView mTvNickname;
    /**
     * Only ever cleared, never disposed, so disposables added after a clear still run normally for
     * the next invitation.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Own user id, set by acceptInvite and sent as uid; null until acceptInvite runs.
     */
    private String uid;
    /**
     * Sender's id, set by acceptInvite and sent as apply_uid by both agree and reject; 0 until
     * acceptInvite runs.
     */
    private int toUid;
    /**
     * Separate handle on the countdown, so releaseTimer can stop it alone and acceptInvite can
     * tell whether one is still running.
     */
    private Disposable mTimerDisposable;

    public LivePKAcceptPanel(Context context) {
        this(context, null);
    }

    public LivePKAcceptPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePKAcceptPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_accept, this);
        mCompositeDisposable = new CompositeDisposable();
        mTvCountDown = findViewById(R.id.tvAcceptCountDown);
        mIvAvatar = findViewById(R.id.ivAcceptAvatar);
        mTvNickname = findViewById(R.id.tvNickname);
        findViewById(R.id.ivCancel).setOnClickListener(this);
        findViewById(R.id.ivOk).setOnClickListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Called after a successful agree or reject; because the timer is disposed here, the next
     * acceptInvite sees it as disposed and starts a fresh countdown.
     */
    public void reset() {
        setVisibility(GONE);
        onDestroy();
    }

    /**
     * The field is nulled after disposing so acceptInvite's check starts a new timer next time;
     * the disposable stays inside the composite until it is cleared.
     */
    public void releaseTimer() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }

    /**
     * Needs an account with a profile and data with a sender. If a countdown is still running,
     * only the views are refreshed and the old timer keeps the timeLimit it was started with.
     */
    public void acceptInvite(IHPAccount account, ChatRoomData data, int timeLimit) {
        setVisibility(VISIBLE);
        uid = account.getProfile().getUserID();
        toUid = data.getSend().getUid();
        Glide.with(getContext()).load(data.getSend().getAvatar()).circleCrop().into(mIvAvatar);
        mTvNickname.setText(data.getSend().getNickname());
        mTvCountDown.setText(String.valueOf(10));
        if (mTimerDisposable == null || mTimerDisposable.isDisposed()) {
            // interval emits 0, 1, 2 and so on, the first one second after subscribing, and each
            // tick is handled on the main thread. With timeLimit 10 the label reads 9 at two
            // seconds and 1 at ten seconds, and tick 10 at eleven seconds takes the hide branch.
            Disposable disposable = mTimerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            l -> {
                                // The end test uses timeLimit, so the panel hides when the label
                                // would reach 0.
                                if (timeLimit - l <= 0) {
                                    // Expiry stops the timer and hides the view without calling
                                    // reset, so a request already sent stays in the composite.
                                    releaseTimer();
                                    //取消
                                    setVisibility(GONE);
                                } else {
                                    mTvCountDown.setText(String.valueOf(timeLimit - l));
                                }
                            }, LogWriter::e);
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Builds the same body as agree. On a success status it shows a toast and resets; a
     * non-success status or an error leaves the panel as it is.
     */
    private void reject() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("apply_uid", toUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInviteReject(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the request lets reset or onDestroy dispose it before the
                        // response arrives.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            ContextHelper.showToast(R.string.pk_invite_reject, Toast.LENGTH_LONG);
                            reset();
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
    public void onClick(View v) {
        // ivOk sends the agree request and resets on success without a toast; ivCancel hands off
        // to reject.
        switch (v.getId()) {
            case R.id.ivOk: {
                RequestBody body = new RequestBodyBuilder()
                        .put("uid", uid)
                        .put("apply_uid", toUid)
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .pkInviteAgree(body)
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
                                    reset();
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
            break;
            case R.id.ivCancel: {
                //拒绝
                reject();
            }
            break;
        }
    }
}
