/*
 * Loads paged room lists for one tag into a HomeRoomItemContract view, and in family mode also
 * fetches the family list on a first load or refresh. On that path the room page and the family
 * list reach the view together, and endInit waits for the second request. mPageIndex tracks paging
 * between calls. Every subscription is collected in mCompositeDisposable and cleared when the
 * lifecycle owner is destroyed.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomFamilyModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.HomeRoomItemContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter for one room-list tab; it registers itself with its view in the constructor.
 */
public class HomeRoomItemPresenter implements HomeRoomItemContract.Presenter {

    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private HomeRoomItemContract.View mView;
    private int mTagId;
    /**
     * When true, first loads and refreshes also fetch the family list; later pages do not.
     */
    private boolean mIsFamily;
    /**
     * Reset to 1 on a first load or refresh and advanced on every other load.
     */
    private int mPageIndex;

    public HomeRoomItemPresenter(IHPAccount mAccount, HomeRoomItemContract.View mView, int mTagId, boolean mIsFamily) {
        this.mAccount = mAccount;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = mView;
        this.mTagId = mTagId;
        this.mIsFamily = mIsFamily;
        this.mView.setPresenter(this);
    }

    @Override
    public void loadList(LoadType loadType) {
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("tag_id", mTagId);
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex += 1;
        }
        RequestBody requestBody = requestBodyBuilder.put("pageindex", mPageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.PartyApi.class).getList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!disposable.isDisposed()) {
                        mView.beginInit();
                    }
                })
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(RoomListModule module) {
                        // The family request runs only for family mode on page 1; for example, a
                        // load-more in family mode takes the else branch and shows rooms alone.
                        if (mIsFamily && (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH)) {
                            RequestBody requestBody = new RequestBodyBuilder()
                                    .put("uid", mAccount.getProfile().getUserID())
                                    .build();
                            RetrofitNetwork.retrofitAPI.create(API.PartyApi.class).getFamilyList(requestBody)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doFinally(() -> mView.endInit())
                                    .subscribe(new Observer<RoomFamilyModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(RoomFamilyModule familyModule) {
                                            // The room page is shown only together with the family
                                            // list, so a failed family request also loses the room
                                            // page.
                                            mView.initFamilyAndList(module, familyModule, loadType);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mView.loadError();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            mView.initList(module, loadType);
                            mView.endInit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // endInit is called here because this chain has no doFinally.
                        mView.loadError();
                        mView.endInit();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadFamily() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.PartyApi.class).getFamilyList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomFamilyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomFamilyModule module) {
                        mView.initFamily(module);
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
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes any room or family request still pending so no result reaches a destroyed view.
        mCompositeDisposable.clear();
    }
}
