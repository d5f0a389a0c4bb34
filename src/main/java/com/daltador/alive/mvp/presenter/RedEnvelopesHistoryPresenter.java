/*
 * Loads pages of red-envelope history for one user and hands each page, with its load type, to the
 * view. The envelope id argument selects one of two list endpoints. getList works out the page
 * number from the load type, builds the request body, runs the call on an IO thread and delivers
 * the result on the main thread. The page position is kept in mPageIndex across calls, and a
 * failed later page rolls it back. subscribe must run before getList, because each request is
 * added to the composite that subscribe creates; unsubscribe clears them all.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.mvp.contract.RedEnvelopesHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RedEnvelopesHistoryPresenter implements RedEnvelopesHistoryContract.Presenter {

    private RedEnvelopesHistoryContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Page number of the last request sent: 1 after a reset, then one higher for each further
     * load.
     */
    private int mPageIndex;

    /**
     * Registers itself with the view at once, so the view can call back into it.
     */
    public RedEnvelopesHistoryPresenter(final RedEnvelopesHistoryContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The composite is created here rather than in the constructor, so a getList before this
        // event would reach onSubscribe with a null composite.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every pending request but leaves the composite reusable, so callbacks for
        // requests cut off here never reach the view.
        mCompositeDisposable.clear();
    }


    @Override
    public void getList(final LoadType type, String uid, int red_envelopes_id) {
        // TYPE_NONE and TYPE_REFRESH restart at page 1, and any other type asks for the next page.
        // For example, a refresh followed by two more loads requests pages 1, 2 and 3.
        if(type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH){
            mPageIndex = 1;
        }else{
            ++mPageIndex;
        }
        // Captured so the error handler can tell whether a later call has already moved the page
        // number.
        final int requestedPage = mPageIndex;
        RequestBody requestBody = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("uid", uid)
                .build();
        // A value of 1 selects redEnvelopesList; any other value selects redEnvelopesRobbedList
        // with the same body.
        if(red_envelopes_id==1){
            RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .redEnvelopesList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserEnvelopesListModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserEnvelopesListModule object) {
                            mView.bindList(object,type);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The page is rolled back only if no later call has changed it and it
                            // was past page 1. If page 3 fails while mPageIndex is still 3, it
                            // drops to 2. If a refresh has reset it to 1 in the meantime, it is
                            // left alone. The view is not told of the error.
                            if(mPageIndex == requestedPage && requestedPage > 1){
                                mPageIndex = requestedPage - 1;
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .redEnvelopesRobbedList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserEnvelopesGrabListModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(UserEnvelopesGrabListModule object) {
                            mView.bindList(object,type);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(mPageIndex == requestedPage && requestedPage > 1){
                                mPageIndex = requestedPage - 1;
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }



}
