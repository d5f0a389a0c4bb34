/*
 * Drives one lucky-bag page: a once-a-second countdown until the bag can be opened, the open
 * request, and the request for the users who won. Each result goes to the view on the main thread,
 * and every subscription, the timer included, is added to mCompositeDisposable. Both request
 * methods read luckyBagInfo, so it must be non-null, set through the constructor or
 * setLuckyBagInfo, before luckyBagOpen or luckyBagLuckyUsers runs.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;
import com.daltador.alive.common.retrofit.module.LuckyBagOpenModule;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.LiveLuckyBagListConstract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class LiveLuckyBagListItemPresenter extends BaseLifecyclePresenter implements LiveLuckyBagListConstract.Pager.Presenter {

    private LiveLuckyBagListConstract.Pager.View mView;
    private Disposable mTimer;
    /**
     * Seconds left when the current countdown started; the tick handler subtracts elapsed ticks
     * from it.
     */
    private long realTime;
    private String mUid;
    private int liveUId;
    private int type;
    private LuckyBagInfo luckyBagInfo;

    public long rewardCoin;

    public boolean isOpen;

    /**
     * Wall-clock milliseconds of the first startTimer call; zero means the countdown has never
     * started.
     */
    private long startTime;

    public LiveLuckyBagListItemPresenter(LiveLuckyBagListConstract.Pager.View view, String uid, int liveUId,
                                         int type, LuckyBagInfo luckyBagInfo) {
        this.mView = view;
        this.mUid = uid;
        this.liveUId = liveUId;
        this.type = type;
        this.luckyBagInfo = luckyBagInfo;

        // Created here, so startTimer and both requests can add to it right away.
        mCompositeDisposable = new CompositeDisposable();
    }

    public LuckyBagInfo getLuckyBagInfo() {
        return luckyBagInfo;
    }

    public void setLuckyBagInfo(LuckyBagInfo luckyBagInfo) {
        this.luckyBagInfo = luckyBagInfo;
    }

    /**
     * Restarts the countdown from totalTime seconds minus the whole seconds elapsed since the
     * first call, so calling it again with the same total does not reset the clock.
     */
    public void startTimer(long totalTime) {
        // Disposing the previous timer keeps two countdowns from updating the view at once.
        if(mTimer != null && !mTimer.isDisposed()){
            mTimer.dispose();
        }

        if(startTime == 0){
            startTime = System.currentTimeMillis();
        }

        // Integer division truncates: 2.9 s elapsed counts as 2, so with totalTime 180 a call made
        // 30.4 s after the first gives realTime 150.
        long passedTime = (System.currentTimeMillis() - startTime) / 1000;
        realTime = totalTime - passedTime;
        // Time has already run out, so the view shows the open state directly and no timer starts.
        if(realTime <= 0){
            mView.showOpen();
            return;
        }

        Log.d("BagListItem", "startTimer " + realTime);
        // Emits 0 through realTime, one per second, starting at once; with realTime 3 the ticks 0,
        // 1, 2, 3 give updateTime(3), (2), (1) and then showOpen, after which the range completes.
        mTimer = Flowable.intervalRange(0, realTime + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long pastTime) {
                        // countDown reaches 0 only on the last tick, so showOpen fires once per
                        // countdown.
                        long countDown = realTime - pastTime;
                        if (countDown <= 0) {
                            mView.showOpen();
                        } else {
                            mView.updateTime(countDown);
                        }
                    }
                }, LogWriter::e);
        mCompositeDisposable.add(mTimer);
    }

    @Override
    public void list() {

    }

    /**
     * Sends uid, liveUId and luckyBagId; a success status passes the response data as an int to
     * showOpenResult, and a failure status passes the server's ret and msg to the view's onError.
     */
    public void luckyBagOpen(){
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("liveUId", liveUId)
                .put("luckyBagId", luckyBagInfo.getLuckyBagId())
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckyBagOpen(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (disposable.isDisposed()) {
                        return;
                    }
                }).subscribe(new Observer<LuckyBagOpenModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(LuckyBagOpenModule luckyBagOpenModule) {
                if (HttpStatusHelp.isSuccess(luckyBagOpenModule)) {
                    mView.showOpenResult(luckyBagOpenModule.getData().intValue());
                }else{
                    mView.onError(luckyBagOpenModule.getRet(), luckyBagOpenModule.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures only print a stack trace; the view is not told.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {}
        });
    }


    /**
     * Requests the bag's lucky users with the same three fields; only a success status reaches
     * showLuckyUsers, and failure statuses and network errors make no call on the view.
     */
    public void luckyBagLuckyUsers(){
        RequestBody body = new RequestBodyBuilder()
                .put("luckyBagId", luckyBagInfo.getLuckyBagId())
                .put("uid", mUid)
                .put("liveUId", liveUId)
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckyBagLuckyUsers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (disposable.isDisposed()) {
                        return;
                    }
                }).subscribe(new Observer<LuckyBagLuckyUsersModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(LuckyBagLuckyUsersModule luckyBagLuckyUsersModule) {
                if (HttpStatusHelp.isSuccess(luckyBagLuckyUsersModule)) {
                    mView.showLuckyUsers(luckyBagLuckyUsersModule.getData());
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {}
        });
    }
}
