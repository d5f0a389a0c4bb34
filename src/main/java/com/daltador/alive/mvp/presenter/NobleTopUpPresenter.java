/*
 * Sends a noble purchase request to the user API and reports a successful reply to the view. The
 * account supplies the user ID for the request. The CompositeDisposable is created in the
 * constructor, so it exists even without ON_CREATE, and ON_DESTROY clears it. add is the only
 * request path: it builds the body, runs the call off the main thread and calls bindAdd only when
 * the reply passes the status check.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.NobleTopUpContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class NobleTopUpPresenter implements NobleTopUpContract.Presenter{

    private IHPAccount mAccount;
    private NobleTopUpContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public NobleTopUpPresenter(NobleTopUpContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * send and send_gold are not put into the request body; they are passed back to the view
     * together with the reply.
     */
    @Override
    public void add(int id, String send, int whereId, int send_gold) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("id", id);
        // The sign of whereId picks the extra field, and its absolute value is sent. A negative
        // value goes out as party_id, a positive one as live_uid, and zero adds neither. For
        // example, -12 sends party_id 12 and 34 sends live_uid 34.
        if (whereId != 0) {
            if (whereId < 0) {
                builder.put("party_id", Math.abs(whereId));
            }else{
                builder.put("live_uid", Math.abs(whereId));
            }
        }
        RequestBody body = builder.build();
        // The request runs on the IO scheduler and the reply arrives on the main thread, so
        // bindAdd can update the UI directly.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .nobleAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNobleModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserNobleModule nobleModule) {
                        // A reply that fails the status check is dropped without calling the view.
                        if (HttpStatusHelp.isSuccess(nobleModule)) {
                            mView.bindAdd(nobleModule, send, send_gold);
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
