/*
 * Loads a ranking list for one party room and tab: getList posts the party id, the current user's
 * uid, a mode and the tab's tag id to partyRankList and hands the result, or null on failure, to
 * the view. The mode starts at 2 and is replaced whenever an UpdateContributionModeEvent arrives,
 * which also reloads the list. subscribe creates the disposable container and registers on
 * EventBus, so it must run before getList; unsubscribe unregisters and disposes the container.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.event.UpdateContributionModeEvent;
import com.daltador.alive.mvp.contract.RoomUserContributionItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRoomContributionItemPresenter implements RoomUserContributionItemContract.Presenter
{
    private RoomUserContributionItemContract.View mView;
    private RoomModule mModule;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Sent as mode and overwritten by each mode event.
     */
    private int mode = 2;
    /**
     * Sent as type so each tab requests its own ranking.
     */
    private int mTagId;

    public UserRoomContributionItemPresenter(RoomUserContributionItemContract.View mView, RoomModule mModule, int _tagId) {
        this.mView = mView;
        this.mModule = mModule;
        this.mTagId = _tagId;
        mView.setPresenter(this);
    }

    
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Created here rather than in the constructor, so calling getList before subscribe would
        // fail on a null container.
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // After dispose, the container disposes anything added later, so a request started after
        // this is cancelled at once.
        mCompositeDisposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeReceive(UpdateContributionModeEvent event){
        // Every event reloads, even when the mode has not changed.
        mode = event.getMode();
        getList();
    }

    @Override
    public void getList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("party_id", mModule.getUser_party().getId())
                .put("uid", mModule.getSelf().getUid())
                .put("mode", mode)
                .put("type", mTagId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyRankList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRankListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveRankListModule liveRankListModule) {
                        mView.initList(liveRankListModule);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view receives null on failure, so initList has to accept null.
                        mView.initList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
