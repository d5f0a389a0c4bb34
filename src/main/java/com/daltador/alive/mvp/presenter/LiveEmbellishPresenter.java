/*
 * Drives the like (praise) effects of a live room. Likes reported by others raise praiseCount on
 * the main thread. A worker loop started in subscribe drains that count into view animations, one
 * like per half second. The user's own likes animate at once, and they send a praise request to
 * the server at most once per ten minutes, with a room swipe resetting that throttle. isActive and
 * praiseCount are shared between the main thread and the worker loop. subscribe and unsubscribe
 * follow the owner's ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.event.AddFavorEvent;
import com.daltador.alive.entities.event.PraiseReceiveEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LiveEmbellishType;
import com.daltador.alive.mvp.contract.LiveEmbellishContract;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveEmbellishPresenter implements LiveEmbellishContract.Presenter {

    private Disposable praiseDisposable = null;
    private LiveModule module;
    private LiveEmbellishContract.View mView;
    private boolean isActive;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Likes waiting to be animated. onPraiseReceive adds to it, and the loop in praiseEngine takes
     * one at a time.
     */
    private volatile int praiseCount;
    /**
     * Number carried by sendPraiseMessage; reset there and on a room swipe.
     */
    private volatile int clickCount;

    /**
     * Epoch millis of the last praise request sent; 0 means none has been sent in the current
     * room.
     */
    private volatile long clickTime;

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    private static final long CLICK_INTERVAL = 10 * 60 * 1000;

    public LiveEmbellishPresenter(LiveEmbellishContract.View mView) {
        this.mView = mView;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Resets the throttle before telling the view, so the first like in the new room sends a
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(SwipeRoomEvent event) {
        onSwipeRoom();
        mView.onSwipeRoom();
    }

    private void praiseEngine() {
        // praiseDisposable may not be assigned yet when the emitter body runs on the new thread, so
        // the loop checks the emitter's own cancellation.
        Disposable disposable = praiseDisposable = Flowable
                .create((FlowableOnSubscribe<LiveEmbellishType>) emitter -> {
                    emitter.setDisposable(praiseDisposable);
                    // Each pass emits at most one PRAISE and then sleeps 500 ms, so a praiseCount
                    // of 3 gives three animations over about 1.5 s. The loop ends once unsubscribe
                    // clears isActive or the subscription is cancelled.
                    while (isActive && !emitter.isCancelled()) {
                        if (praiseCount > 0) {
                            praiseCount--;
                            emitter.onNext(LiveEmbellishType.PRAISE);
                        }
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {
                            if (emitter.tryOnError(e)) {
                                emitter.onError(e);
                            }
                        }
                    }
                    emitter.onComplete();
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    // Runs on the main thread. With DROP, items the consumer cannot accept yet are
                    // discarded rather than queued.
                    switch (type) {
                        case PRAISE:
                            mView.addFavor();
                            break;
                        default:
                            break;
                    }
                }, LogWriter::e);
        mCompositeDisposable.add(disposable);
    }

    public void setLiveModule(LiveModule module) {
        this.module = module;
    }

    /**
     * Sends a praise chat message carrying clickCount to the room, then resets the count. module
     * must already be set through setLiveModule.
     */
    private void sendPraiseMessage() {
        ChatRoomData data = IMChatRoomHelp.createSendPraise(module.getSelf());
        ChatRoomData.PraiseBean reward = new ChatRoomData.PraiseBean();
        reward.setNumber(clickCount);
        data.setLive_praise(reward);
        IMHelp.sendChatRoomMsg(String.valueOf(module.getLive().getRoomid()), new Gson().toJson(data), null);
        clickCount = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseReceive(PraiseReceiveEvent event) {
        // Adds the reported number to the pending count; the worker loop turns it into animations
        // over time.
        this.praiseCount += event.getData().getLive_praise().getNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavorReceive(AddFavorEvent event) {
        // Every like animates at once; only the server request goes through the throttle in
        // clickFavor.
        mView.addFavor();
        clickFavor(System.currentTimeMillis());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // isActive must be true before praiseEngine starts, or the loop would find it false on its
        // first check and complete at once.
        isActive = true;
        praiseEngine();
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing isActive lets the worker loop exit on its next pass. clear also cancels the
        // loop's subscription and any pending praise request.
        isActive = false;
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing if no room data is set or the room is not open. noble_id is sent only for a
     * non-zero noble id, and the response body is not read.
     */
    public void sendPraiseHttp(){
        if(module == null || module.getSelf() == null)
            return;

        if(!module.getLive().isIs_open())
            return;

        int nobleId = 0;
        if(module.getSelf().getUser_noble() != null && module.getSelf().getUser_noble().getNoble() != null){
            nobleId = module.getSelf().getUser_noble().getNoble().getId();
        }

        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("live_uid",module.getLive().getUid())
                .put("uid",module.getSelf().getUid());
        if(nobleId != 0)
            builder.put("noble_id",nobleId);

        RequestBody body = builder.build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendPraise(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {

                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onSwipeRoom() {
        clickTime = 0;
        clickCount = 0;
    }

    @Override
    public void clickFavor(long clickTime) {
        if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
            // 官方隐身不触发点赞请求
            return;
        }

        // With clickTime at 0 after a swipe, any real timestamp passes. A like 5 minutes after the
        // last request (300000 < 600000) is dropped, and one 10 or more minutes later goes
        // through.
        if (clickTime - this.clickTime < CLICK_INTERVAL)
            return;

        // The time is recorded only when a request is actually sent, so dropped likes do not push
        // the window forward.
        this.clickTime = clickTime;

        sendPraiseHttp();
    }
}
