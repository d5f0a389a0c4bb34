/*
 * Loads a streamer's paged settlement records from UserApi.settleList and binds successful pages
 * to the view. A single date is sent under "dateline", and a range under dateline_from and
 * dateline_to. The filters begin as the constructor values, and each ClubDateLineChangeEvent
 * replaces them and reloads from page 1. The presenter registers with EventBus on ON_CREATE. On
 * ON_DESTROY it unregisters and clears its requests.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.entities.event.ClubDateLineChangeEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.ClubStreamerRecordContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubStreamerRecordPresenter implements ClubStreamerRecordContract.Presenter {
    /**
     * Created with the instance, so it is usable before ON_CREATE. It is cleared on destroy.
     */
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();
    private ClubStreamerRecordContract.View mView;
    /**
     * Page last asked for: 1 after a refresh or TYPE_NONE, one more for each further load.
     */
    private int mPageIndex;

    /**
     * The streamer being viewed, sent as live_uid.
     */
    private int mLiveUid;
    private String date;
    private String dateTo;
    private String dateFrom;


    public ClubStreamerRecordPresenter(ClubStreamerRecordContract.View view, int liveUid, String dateFrom, String dateTo, String date) {
        mView = view;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.date = date;
        this.mLiveUid=liveUid;

        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // onDatelineChange receives date changes from here until unsubscribe.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatelineChange(ClubDateLineChangeEvent event){
        date=event.getDateline();
        dateFrom=event.getDateline_from();
        dateTo=event.getDateline_to();

        getSettle(LoadType.TYPE_REFRESH);
    }


    @Override
    public void getSettle(final LoadType loadType) {
        // An unsuccessful load-more rolls the counter back in onError, so the page it asked for is
        // requested again on the next load.
        if (loadType == LoadType.TYPE_REFRESH||loadType==LoadType.TYPE_NONE){
            mPageIndex = 1;
        }else {
            mPageIndex++;
        }

        RequestBodyBuilder builder=new RequestBodyBuilder();

        if (!TextUtils.isEmpty(date)){
            // Sent under the key "dateline", not "date" as the earnings and coin presenters use.
            builder.put("dateline",date);
        }
        // Both ends must be non-empty for the range to be sent.
        if (!TextUtils.isEmpty(dateFrom)&&!TextUtils.isEmpty(dateTo)){
            builder.put("dateline_from",dateFrom);
            builder.put("dateline_to",dateTo);
        }

        // uid is read from the current account for each request.
        RequestBody body=builder
                .put("live_uid",mLiveUid)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("pageindex",mPageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .settleList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubLiveSettleModule>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }



                    @Override
                    public void onNext(ClubLiveSettleModule liveSettleModule) {
                        // Replies with a failed status are dropped without changing the view.
                        if (HttpStatusHelp.isSuccess(liveSettleModule)){
                            mView.bindSettle(liveSettleModule,loadType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The mPageIndex > 1 check keeps the counter from dropping below 1. For
                        // example, page 3 failing sets it back to 2.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE && mPageIndex > 1) {
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }
}
