/*
 * Loads a paged list of heat values and follows or unfollows users for a view, with every response
 * handled on the main thread. On create, subscribe builds a CompositeDisposable and registers with
 * EventBus; each request adds its Disposable there, so no request may start before subscribe has
 * run, because mDisposable is null until then. On destroy, unsubscribe unregisters and clears the
 * container. ActiveValueReceiveEvent posts push live heat values straight to the view, apart from
 * any list request. The page counter is shared across getList calls.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.event.ActiveValueReceiveEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ActiveValueRankContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveValueRankPresenter implements ActiveValueRankContract.Presenter{
    private ActiveValueRankContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mDisposable;
    /**
     * The user id compared against follow targets; following this exact id also sends live_uid.
     */
    private int mLiveUid;
    /**
     * The page most recently requested, 1-based after a refresh.
     */
    private int mPageindex;
    public ActiveValueRankPresenter(ActiveValueRankContract.View view,
                                    IHPAccount account,
                                   int liveUid){
        this.mView = view;
        this.mLiveUid = liveUid;
        this.mAccount = account;
        // Hands this presenter to the view so the view can call back into it.
        view.setPresenter(this);
    }
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Created here, before any request can add a Disposable to it.
        mDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes pending requests so none of them calls the view after destroy, and it
        // leaves the container usable.
        mDisposable.clear();
    }

    // Bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveValueReceive(ActiveValueReceiveEvent event){
        // ThreadMode.MAIN delivers this on the UI thread, so the view is updated directly.
        mView.update(event.getData().getLive_heats());
    }

    /**
     * Refresh and none restart at page 1; any other load type asks for the next page.
     */
    @Override
    public void getList(LoadType loadType) {
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        } else {
            // Example: a refresh requests page 1, and two later calls request pages 2 and 3. The
            // counter moves before the request is sent, so it stays advanced whether or not that
            // page arrives.
            mPageindex++;
        }
        // uid is the signed-in user's id from the account, not mLiveUid.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageindex)
                .build();
        // The request runs on an io thread and the observer runs on the main thread, so the view
        // is called on the UI thread.
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .liveHeatsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActiveValueModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ActiveValueModule module) {
                        // loadType is passed through unchanged so the view knows which kind of
                        // load this page answers.
                        mView.bindList(module, loadType);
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
    public void addFollow(final boolean isFollow, int uid, final int position) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("follow_uid", uid);
        // live_uid is added only when the target is the live user; for any other uid it is left
        // out.
        if (uid == mLiveUid) {
            builder.put("live_uid", mLiveUid);
        }
        // A wildcard type lets either endpoint's observable be held by one variable.
        Observable<? extends BaseModule> res;
        if (isFollow){
            res = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(builder.build());
        } else {
            res = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(builder.build());
        }
        res.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        // The view gets the flipped state only on a success status. For example,
                        // isFollow true with success gives dealAddFollow(false, position), while a
                        // failure status or an error leaves the view untouched.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.dealAddFollow(!isFollow, position);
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
