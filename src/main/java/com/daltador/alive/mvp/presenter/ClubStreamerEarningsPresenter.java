/*
 * Loads a club streamer's settlement statistics for a single date or a date range from
 * LiveApi.liveSettlestatis and binds successful replies to the view. The filters come from the
 * constructor and are replaced whenever a ClubDateLineChangeEvent arrives, which triggers a
 * refresh. The presenter registers with EventBus on ON_CREATE. On ON_DESTROY it unregisters and
 * clears its requests.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.entities.event.ClubDateLineChangeEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.ClubStreamerEarningsContract;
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

public class ClubStreamerEarningsPresenter  implements ClubStreamerEarningsContract.Presenter{
    /**
     * Created with the instance, so requests can be tracked before ON_CREATE. It is cleared on
     * destroy.
     */
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();
    private ClubStreamerEarningsContract.View mView;
    private int mPageIndex;

    /**
     * The streamer's uid, sent as live_uid. The viewer's own uid comes from HPAccountManager.
     */
    private int mLiveUid;
    /**
     * The date filters. A null or empty value leaves its key out of the request.
     */
    private String date;
    private String dateTo;
    private String dateFrom;


    public ClubStreamerEarningsPresenter(ClubStreamerEarningsContract.View view, int uid, String dateFrom, String dateTo, String date) {
        mView = view;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.date = date;
        this.mLiveUid = uid;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // From here until unregister, each posted ClubDateLineChangeEvent reaches
        // onDatelineChange.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }
    /**
     * Runs on the main thread. It replaces all three filters, even with null values, and reloads
     * as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatelineChange(ClubDateLineChangeEvent event){
        date=event.getDateline();
        dateFrom=event.getDateline_from();
        dateTo=event.getDateline_to();

        getSettle(LoadType.TYPE_REFRESH);
    }

    @Override
    public void getSettle(final LoadType loadType) {

        RequestBodyBuilder builder=new RequestBodyBuilder();

        // The single date is sent under the key "date".
        if (!TextUtils.isEmpty(date)){
            builder.put("date",date);
        }
        // The range is sent only when both ends are non-empty. For example, with dateFrom set and
        // dateTo empty, neither key is sent.
        if (!TextUtils.isEmpty(dateFrom)&&!TextUtils.isEmpty(dateTo)){
            builder.put("dateline_from",dateFrom);
            builder.put("dateline_to",dateTo);
        }

        // The uid is read from the current account each time a request is built, not kept in a
        // field.
        RequestBody body=builder
                .put("live_uid",mLiveUid)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .liveSettlestatis(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {



                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }



                    @Override
                    public void onNext(LiveSettleLastModule liveSettleModule) {
                        // Replies whose status is not a success are dropped, and the view is left
                        // unchanged.
                        if (HttpStatusHelp.isSuccess(liveSettleModule)){

                            mView.bindSettle(liveSettleModule,loadType);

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
