/*
 * Loads a paged list of coin records for one streamer in one club from UserApi.clubGetCoinList and
 * binds successful pages to the view. Date filters start with the constructor values and are
 * replaced by each ClubDateLineChangeEvent, which reloads from page 1. The presenter registers
 * with EventBus on ON_CREATE. On ON_DESTROY it unregisters and clears its tracked requests.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.entities.event.ClubDateLineChangeEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.ClubStreamerGetCoinRecordContract;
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

public class ClubStreamerGetCoinRecordPresenter implements ClubStreamerGetCoinRecordContract.Presenter {
    /**
     * Created with the instance and cleared on destroy.
     */
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();
    private ClubStreamerGetCoinRecordContract.View mView;
    /**
     * The page last requested, sent as pageindex.
     */
    private int mPageIndex;

    private int mLiveUid;
    /**
     * Sent as family_id alongside live_uid.
     */
    private int mClubId;
    private String date;
    private String dateTo;
    private String dateFrom;


    /**
     * Note the argument order: clubId comes before the streamer uid.
     */
    public ClubStreamerGetCoinRecordPresenter(ClubStreamerGetCoinRecordContract.View view, int clubId,int uid, String dateFrom, String dateTo, String date) {
        mView = view;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.date = date;
        this.mLiveUid = uid;
        this.mClubId=clubId;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Delivers each ClubDateLineChangeEvent to onDatelineChange until unsubscribe.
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
        // Refresh and TYPE_NONE reset to page 1; any other type asks for the next page. The
        // counter advances before the request; a failed load-more rolls it back in onError, so
        // that page is asked for again next time.
        if (loadType == LoadType.TYPE_REFRESH||loadType==LoadType.TYPE_NONE){
            mPageIndex = 1;
        }else {
            mPageIndex++;
        }

        RequestBodyBuilder builder=new RequestBodyBuilder();

        // The single date goes under the key "date".
        if (!TextUtils.isEmpty(date)){
            builder.put("date",date);
        }
        // The range is sent only when both ends are non-empty. If either one is empty, both keys
        // are left out.
        if (!TextUtils.isEmpty(dateFrom)&&!TextUtils.isEmpty(dateTo)){
            builder.put("dateline_from",dateFrom);
            builder.put("dateline_to",dateTo);
        }

        // uid is read from the current account at call time, and pageindex is the counter after
        // the step above.
        RequestBody body=builder
                .put("family_id",mClubId)
                .put("live_uid",mLiveUid)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("pageindex",mPageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubGetCoinList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubGetCoinListModule>() {



                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }



                    @Override
                    public void onNext(ClubGetCoinListModule clubLiveSettleModule) {
                        // Only successful replies reach the view, and a failed status leaves the
                        // counter where it is.
                        if (HttpStatusHelp.isSuccess(clubLiveSettleModule)){
                            mView.bindSettle(clubLiveSettleModule,loadType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For example, after a refresh (page 1), a load-more asks for page 2. If
                        // that call errors, the counter goes back to 1, so the next load-more asks
                        // for page 2 again.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }
}
