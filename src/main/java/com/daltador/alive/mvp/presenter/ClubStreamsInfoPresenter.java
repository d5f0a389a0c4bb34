/*
 * Backs a screen that lists a streamer's settlement records one page at a time for a chosen
 * dateline. It also supplies the filter labels from a string array resource and fetches settlement
 * dates from LiveApi.settleDate. Results come back on the main thread and are handed to the view.
 * The composite disposable is created on ON_CREATE and cleared on ON_DESTROY, so subscribe must
 * run before getInfo, whose onSubscribe adds to it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClubStreamsInfoContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubStreamsInfoPresenter implements ClubStreamsInfoContract.Presenter {
    private ClubStreamsInfoContract.View mView;
    private IHPAccount mAccount;
    /**
     * The streamer being viewed, sent as live_uid.
     */
    private int mUid;

    private CompositeDisposable mDisposable;
    /**
     * Page last asked for, sent as pageindex.
     */
    private int mPageindex;

    /**
     * Filter labels loaded once in the constructor and returned as-is by getArray.
     */
    private String[]mArrays;
    private int[]mArrayDays;

    public ClubStreamsInfoPresenter(ClubStreamsInfoContract.View view, IHPAccount account, int uid) {
        this.mView = view;
        this.mAccount = account;
        this.mUid=uid;
        // The labels are read from resources when the presenter is built, before any lifecycle
        // event.
        mArrays= ContextHelper.getStringArray(R.array.filter_select_club_streamer);
        mArrayDays=new int[]{3,7,15,30,-1};
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // A new container is made on each create, and the destroy callback clears it.
        mDisposable=new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mDisposable.clear();
    }

    @Override
    public void getInfo(String dateline,final LoadType loadType) {
        // Refresh and TYPE_NONE reset the page to 1, and any other type advances it. For example,
        // refresh then two load-mores sends pageindex 1, 2, 3.
        if (loadType == LoadType.TYPE_REFRESH||loadType==LoadType.TYPE_NONE){
            mPageindex = 1;
        }else {
            mPageindex++;
        }
        RequestBodyBuilder builder=new RequestBodyBuilder();
        // Unlike the other settlement presenters, dateline is put even when it is null or empty.
        builder.put("dateline",dateline);
        RequestBody body=builder.put("live_uid",mUid)
                .put("uid",mAccount.getProfile().getUserID())
                .put("pageindex",mPageindex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .settleList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubLiveSettleModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubLiveSettleModule liveSettleModule) {
                           // Every reply is passed on with no status check, together with the
                           // loadType that asked for it.
                           mView.dealInfo(liveSettleModule,loadType);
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
    public String[] getArray() {
        return mArrays;
    }


    @Override
    public void getSettleDate(final int type) {
        // Only the uid goes in this body.
        RequestBody body=new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .settleDate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveSettleDateModule liveSettleDateModule) {
                        if (HttpStatusHelp.isSuccess(liveSettleDateModule)){
                            // type is handed back unchanged with successful replies, so the view
                            // can match the result to the request.
                            mView.bindSettleDate(type,liveSettleDateModule);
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

}
