/*
 * Answers a PK invitation through the live API, either agreeing or rejecting, with mUid sent as
 * uid and mToUid as apply_uid. Instances come only from the static bindPresenter factory, which
 * calls the private constructor and links the view. Both requests run on the IO scheduler and
 * deliver on the main thread. Each adds its subscription to a shared CompositeDisposable that
 * ON_DESTROY clears. Every outcome of accept closes the view, while refuse closes it on a reply
 * and on completion.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.contract.PKInviteAcceptConstract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PKInviteAcceptPresenter implements PKInviteAcceptConstract.Presenter{


    private CompositeDisposable mCompositeDisposable;

    private PKInviteAcceptConstract.View mView;
    private String mUid;
    private String mToUid;

    private PKInviteAcceptPresenter(PKInviteAcceptConstract.View view, String uid, String toUid){
        mView = view;
        mUid = uid;
        mToUid = toUid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * The constructor is private, so this factory is the only way to create the presenter.
     */
    public static PKInviteAcceptPresenter bindPresenter(PKInviteAcceptConstract.View view, String uid, String toUid){
        return new PKInviteAcceptPresenter(view, uid, toUid);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Clearing cancels a pending accept or refuse, so its callbacks do not reach a destroyed
        // view.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    @Override
    public void accept() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("apply_uid", mToUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInviteAgree(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription ties this request to the presenter's
                        // lifecycle.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // acceptSuccess is called only when the reply passes the status check, but
                        // the view is closed either way, and also on a network error.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.acceptSuccess();
                        }
                        mView.destory();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.destory();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refuse() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("apply_uid", mToUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInviteReject(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Whatever the status, the view is closed; a rejection has nothing more to
                        // show.
                        HttpStatusHelp.isSuccess(emptyModule);
                        mView.destory();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion closes the view as well, so destory runs here and in onNext
                        // for a normal reply.
                        mView.destory();
                    }
                });
    }
}
