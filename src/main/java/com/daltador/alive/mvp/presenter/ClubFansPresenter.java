/*
 * Loads a club's fan list one page at a time and passes each page, or null on failure, to the view
 * along with the kind of load that requested it. The page counter is the only state shared across
 * calls: it is reset on refresh or initial load, advanced on load-more, and rolled back when a
 * load-more fails. ON_CREATE creates the disposable container and registers on EventBus, and
 * ON_DESTROY undoes both. A club value event of type 2 updates the value shown by the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.entities.event.UpdateClubValueEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubFansContract;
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

public class ClubFansPresenter implements ClubFansContract.Presenter {

    private ClubFansContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mDisposable;

    private int mClubId;

    /**
     * Holds the page number most recently requested, starting from 1. It is only changed in
     * getClubFans and in that method's error callback.
     */
    private int mPageindex;

    public ClubFansPresenter( ClubFansContract.View view, IHPAccount account, int clubId) {

        mView = view;
        mAccount = account;
        mClubId = clubId;

        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateValue(UpdateClubValueEvent event){
        // Events with any other type are ignored here, so only type 2 values reach this view.
        if (event.getType()==2){
            mView.updateValue(event.getValue());
        }
    }

    @Override
    public void getClubFans(LoadType loadType) {
        // TYPE_NONE is treated as a fresh load, so both it and a refresh restart at page 1.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            // Any other load type counts as paging forward. For example, after pages 1 and 2 the
            // counter goes from 2 to 3.
            mPageindex++;
        }

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("family_id", mClubId)
                .put("pageindex", mPageindex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFanList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubFansModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubFansModule clubFansModule) {
                        mView.dealFans(clubFansModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps the counter back so that the next attempt asks
                        // for the same page again. For example, it goes 3 back to 2, and the retry
                        // requests 3. A failed refresh keeps it at 1.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mPageindex--;
                        }
                        // A null module tells the view the load failed, and loadType lets it stop
                        // the matching refresh or load-more indicator.
                        mView.dealFans(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
