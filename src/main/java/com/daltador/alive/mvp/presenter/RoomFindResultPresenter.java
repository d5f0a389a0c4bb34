/*
 * Runs a paged room search for a keyword and hands each page to the view. A RoomFindEvent from the
 * event bus makes the view call find with the new keyword. getList then builds a request from the
 * keyword, the shared page counter and the account's user id, runs it on an IO thread and delivers
 * the result on the main thread. The owner's create and destroy events register and unregister the
 * event bus and drop pending requests.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.entities.event.RoomFindEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomFindResultContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomFindResultPresenter implements RoomFindResultContract.Presenter {

    private RoomFindResultContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    private IHPAccount mAccount;

    /**
     * Page last requested. It starts at 0, so a first load-more call asks for page 1, the same as
     * a refresh.
     */
    private int mPageIndex;

    public RoomFindResultPresenter(RoomFindResultContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * No thread mode is given, so EventBus calls this on whichever thread posts the event.
     */
    @Subscribe
    public void onFindReceive(RoomFindEvent event) {
        mView.find(event.getKeyWord());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes every running request, so no result reaches the view after destroy, and
        // the container can still be used.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(String keyWord, LoadType loadType) {
        // An empty or null keyword sends nothing and leaves the page counter untouched.
        if (TextUtils.isEmpty(keyWord))
            return;

        // The counter moves before the request and is stepped back if a "load more" fails, so the
        // same page is requested next time.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH)
            mPageIndex = 1;
        else
            mPageIndex++;

        RequestBody requestBody = new RequestBodyBuilder()
                .put("keyword", keyWord)
                .put("pageindex", mPageIndex)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomSearch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // beginInit and endInit bracket the request, and doFinally runs on completion,
                    // error or disposal, so the loading state is closed in each case.
                    if (!disposable.isDisposed())
                        mView.beginInit();
                })
                .doFinally(() -> mView.endInit())
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomListModule module) {
                        mView.dealList(module, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For example, with the counter at 3 a load-more raises it to 4. If that
                        // request fails, the counter drops back to 3.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH)
                            mPageIndex--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
