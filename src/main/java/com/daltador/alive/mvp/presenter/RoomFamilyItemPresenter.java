/*
 * Loads a room list filtered by tag and family one page at a time and passes each page to the
 * view. loadList builds the request from the account's user id, the tag and family ids given to
 * the constructor, and a page index kept between calls. Network work runs on the io scheduler and
 * results arrive on the main thread. Every request's disposable is collected, so unsubscribe() on
 * destroy cancels pending requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomFamilyItemContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomFamilyItemPresenter implements RoomFamilyItemContract.Presenter {
    private RoomFamilyItemContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private int mPageIndex;
    private int mTagId;
    private int mFamilyId;

    public RoomFamilyItemPresenter(IHPAccount account,RoomFamilyItemContract.View v,int tagId,int familyId){
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = v;
        this.mTagId = tagId;
        this.mFamilyId = familyId;
        v.setPresenter(this);
    }

    @Override
    public void loadList(LoadType type) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("tag_id",mTagId)
                .put("family_id",mFamilyId);

        // NONE and REFRESH restart at page 1, and any other type asks for the next page. For
        // example, after pages 1 and 2 a load-more requests page 3.
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH){
            mPageIndex = 1;
        }else{
            mPageIndex++;
        }

        RequestBody body = builder
                .put("pageindex",mPageIndex)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> { if (!disposable.isDisposed()){mView.beginInit();}})
                .doFinally(() -> mView.endInit())
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomListModule roomListModule) {
                        mView.initList(roomListModule,type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed next-page load undoes the increment. If page 3 fails the index
                        // returns to 2, so the next load-more retries page 3. A failed refresh
                        // leaves the index at 1.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH){
                            mPageIndex--;
                        }
                        mView.loadError();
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
        // clear disposes pending requests but keeps the container usable for later calls.
        mCompositeDisposable.clear();
    }
}
