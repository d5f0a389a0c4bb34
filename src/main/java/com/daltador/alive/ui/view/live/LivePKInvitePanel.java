/*
 * Shows the user's own outgoing PK invitation: the invitee's avatar, nickname and a countdown,
 * with a cancel button that withdraws it through the live API. invite reads the invitee from a
 * Bundle, stores both user ids and starts the countdown; a cancel click sends those ids in the
 * request. The countdown and request subscriptions share one CompositeDisposable, so reset hides
 * the panel and drops all of them, including when the countdown runs out.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Bundle;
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

public class LivePKInvitePanel extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    private ImageView mIvAvatar;
    private TextView mTvCountDown;
    private TextView mTvNickname;
    private CompositeDisposable mCompositeDisposable;
    private String uid;
    /**
     * Invitee id from the Bundle key InviteUserId, sent as invite_uid; null if the key is missing.
     */
    private String toUid;
    /**
     * Countdown handle kept apart from the composite so invite can tell whether one is still
     * running.
     */
    private Disposable mTimerDisposable;

    public LivePKInvitePanel(Context context) {
        this(context, null);
    }

    public LivePKInvitePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePKInvitePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_invite, this);
        mCompositeDisposable = new CompositeDisposable();
        mTvCountDown = findViewById(R.id.tvAcceptCountDown);
        mIvAvatar = findViewById(R.id.ivAcceptAvatar);
        mTvNickname = findViewById(R.id.tvNickname);
        findViewById(R.id.ivCancel).setOnClickListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onDestory() {
        // Clears rather than disposes, so the next invite can still add its timer and request.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Hides and clears together; afterwards the timer reports disposed, so the next invite starts
     * a new countdown.
     */
    public void reset() {
        setVisibility(GONE);
        onDestory();
    }

    /**
     * Returns without change for a null bundle. The key Invite holds the avatar loaded by Glide
     * and InviteNickname holds the name. If a countdown is still running, the views refresh but
     * the old timer keeps its own timeLimit.
     */
    public void invite(IHPAccount account, Bundle bundle, int timeLimit) {
        if (bundle == null) {
            return;
        }
        setVisibility(VISIBLE);
        uid = account.getProfile().getUserID();
        toUid = bundle.getString("InviteUserId");
        Glide.with(getContext()).load(bundle.getString("Invite")).circleCrop().into(mIvAvatar);
        mTvNickname.setText(bundle.getString("InviteNickname"));
        // Starts at timeLimit, and the end test below uses timeLimit too. With timeLimit 10 the label
        // reads 10, 10, 9 ... 1.
        mTvCountDown.setText(String.valueOf(timeLimit));
        if (mTimerDisposable == null || mTimerDisposable.isDisposed()) {
            // Ticks are produced on a new thread and handled on the main thread, with tick 0 one
            // second after the call.
            Disposable disposable = mTimerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            l -> {
                                if (timeLimit - l <= 0) {
                                    // With timeLimit 10 this runs at tick 10, eleven seconds after
                                    // invite; disposing first stops further ticks, and reset then
                                    // clears any pending cancel request too.
                                    mTimerDisposable.dispose();
                                    reset();
                                } else {
                                    mTvCountDown.setText(String.valueOf(timeLimit - l));
                                }
                            }, LogWriter::e);
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ivCancel is the only wired view. On a success status the panel shows a toast and
            // resets; a non-success status or an error leaves the panel and its countdown running.
            case R.id.ivCancel: {
                RequestBody body = new RequestBodyBuilder()
                        .put("uid", uid)
                        .put("invite_uid", toUid)
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .pkInviteCancel(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Adding the request to the composite lets reset or onDestory drop
                                // its callbacks.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(EmptyModule emptyModule) {
                                if (HttpStatusHelp.isSuccess(emptyModule)) {
                                    ContextHelper.showToast(R.string.pk_invite_cancel, Toast.LENGTH_LONG);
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
        }
    }
}
