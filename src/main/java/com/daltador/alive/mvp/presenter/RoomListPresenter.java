/*
 * Presents the room list screen: it loads room tags, checks the user's room status and fetches the
 * user's own room info, passing each result to the view. Every request posts only the signed-in
 * account's uid, runs on the io scheduler and delivers its result on the main thread. subscribe
 * registers with the default EventBus on ON_CREATE, so room-create and room-info-update events
 * reach the view only until unsubscribe. On ON_DESTROY, unsubscribe unregisters and clears every
 * pending request.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.entities.event.RoomCreateEvent;
import com.daltador.alive.entities.event.UpdateRoomInfoEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomListPresenter implements RoomListContract.Presenter {
    private RoomListContract.View mView;
    /**
     * Collects all request subscriptions so unsubscribe can cancel them in one step.
     */
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;

    public RoomListPresenter(IHPAccount account, RoomListContract.View homeLiveView) {
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView = homeLiveView;
        homeLiveView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // EventBus throws if this instance is already registered, so subscribe should run once
        // before each unsubscribe.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // After this, neither event handler nor any pending request callback reaches the view.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void loadTag() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getTag(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomTagModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomTagModule module) {
                        // Tags are passed on as received; a failed request calls mView.onError
                        // instead.
                        mView.initTag(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Delivered on the main thread whatever thread posted the event; events without room info are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomCreateEvent(RoomCreateEvent roomCreateEvent) {
        if (roomCreateEvent.getInfo() != null) {
            mView.onRoomCreate(roomCreateEvent.getInfo());
        }
    }

    /**
     * No thread mode is set, so EventBus calls this on whatever thread posted the event, and
     * updateEdit may run off the main thread.
     */
    @Subscribe
    public void onUpdateEdit(UpdateRoomInfoEvent e) {
        mView.updateEdit(e);
    }

    @Override
    public void roomCheck() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.showFullProgress(true))
                .doFinally(() -> mView.showFullProgress(false))
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The check result goes to the view unfiltered, and checkRoom interprets
                        // it.
                        mView.checkRoom(emptyModule);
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
    public void getInfo() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyMy(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule module) {
                        // Only a response that HttpStatusHelp accepts is shown; otherwise the view
                        // gets no callback and keeps its previous info.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindInfo(module);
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
