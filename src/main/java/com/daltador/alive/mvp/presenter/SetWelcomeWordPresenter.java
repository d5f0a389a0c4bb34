/*
 * Sends the user's new welcome text to the live edit endpoint and, if the server reports success,
 * passes the same text back to the view. Each request's Disposable is kept in a
 * CompositeDisposable that is cleared on ON_DESTROY; the ON_CREATE hook does nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.SetWelcomeWordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SetWelcomeWordPresenter implements SetWelcomeWordContract.Presenter {

    private SetWelcomeWordContract.View mView;

    private IHPAccount mAccount;

    private CompositeDisposable mDisposable;

    public SetWelcomeWordPresenter(SetWelcomeWordContract.View view, IHPAccount account){
        mView = view;
        mAccount = account;
        // The container is created here rather than in subscribe, so setWelcome works even before
        // the ON_CREATE event.
        mDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void setWelcome(final String word) {
        // The body pairs the text with the account's user id; the text is sent as given, with no
        // check for null or empty.
        RequestBody body = new RequestBodyBuilder()
                .put("welcome",word)
                .put("uid",mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .edit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The view gets the local word, not a value read from the response; a
                        // non-success reply or an error causes no view callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            mView.bindSet(word);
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


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
      // Disposes pending requests so that a late reply cannot call into a destroyed view.
      mDisposable.clear();
    }
}
