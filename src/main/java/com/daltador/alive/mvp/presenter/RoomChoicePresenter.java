/*
 * Drives a room-choice screen made of a tag bar, a banner and a paged room list. loadTag and
 * loadBanner each fetch once with the user id and pass the module straight to the view. loadList
 * fetches one page of rooms, filtered by tag only when the tag is positive, and keeps the page
 * counter in mPageIndex. All three requests run on the IO scheduler, answer on the main thread and
 * share one CompositeDisposable that is cleared at ON_DESTROY. Any failure goes to the view's
 * single onError.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomBannerModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomChoiceContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomChoicePresenter implements RoomChoiceContract.Presenter {
    private RoomChoiceContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    /**
     * One counter is shared by every tag, so a tag switch should pass TYPE_NONE or TYPE_REFRESH to
     * restart at page 1.
     */
    private int mPageIndex;

    public RoomChoicePresenter(IHPAccount account, RoomChoiceContract.View view) {
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void loadList(int tag, final LoadType loadType) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID());
        // A tag of 0 or below sends no tag_id, so the request is not narrowed to any tag.
        if (tag > 0) {
            builder.put("tag_id", tag);
        }
        // Example: after a refresh at page 1, a load-more sends pageindex 2.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            this.mPageIndex = 1;
        } else {
            this.mPageIndex++;
        }
        RequestBody requestBody = builder.put("pageindex", this.mPageIndex).build();

        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getChoiceList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // beginInit fires at subscription, before the result, and endInit in doFinally
                    // runs after success, after error or on disposal, so the loading state is
                    // ended on each exit path.
                    if (!disposable.isDisposed()) {
                        this.mView.beginInit();
                    }
                })
                .doFinally(() -> this.mView.endInit())
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomListModule roomListModule) {
                        // A response with a non-success status is dropped without calling initList
                        // or onError; only endInit tells the view that the request ended.
                        if (HttpStatusHelp.isSuccess(roomListModule)) {
                            mView.initList(roomListModule, loadType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes its increment: if page 2 fails, the counter
                        // returns to 1 and the next load-more retries page 2.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            mPageIndex--;
                        }
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadTag() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getChoiceTag(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomTagModule roomTagModule) {
                        // The tag module is passed on without the status check that the list
                        // response gets.
                        mView.initTag(roomTagModule);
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

    @Override
    public void loadBanner() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getBarList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomBannerModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomBannerModule roomBannerModule) {
                        mView.initBanner(roomBannerModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Banner, tag and list failures all share this one onError, so the view
                        // cannot tell which request failed.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
