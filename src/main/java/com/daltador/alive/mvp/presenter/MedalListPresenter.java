/*
 * Fetches the signed-in account's medal list from the server and passes it to the view when the
 * response reports success. The constructor binds the presenter to its view. The ON_CREATE hook
 * builds the disposable container that getList adds its network subscription to, and ON_DESTROY
 * clears it. getList therefore depends on subscribe having run first.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.MedalListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MedalListPresenter implements MedalListContract.Presenter
{
    private CompositeDisposable mCompositeDisposable;
    private MedalListContract.View mView;
    private int mPageIndex;
    private IHPAccount mAccount;

    /**
     * The view receives this presenter during construction, before any lifecycle hook has created
     * the disposable container.
     */
    public MedalListPresenter(MedalListContract.View view, IHPAccount account)
    {
        this.mView = view;
        this.mAccount = account;
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing disposes an in-flight medal request, so its callbacks no longer reach the view
        // after destruction.
        this.mCompositeDisposable.clear();

    }

    @Override
    public void getList()
    {

        // The request body carries only the user id, read from the account's profile each time
        // getList is called.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class).medalList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MedalListModule>() {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // Storing the disposable here is what lets unsubscribe cancel the request;
                        // this fails if subscribe has not yet created the container.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MedalListModule response)
                    {
                        // Responses that fail the status check are dropped without any call to the
                        // view.
                        if (HttpStatusHelp.isSuccess(response))
                        {
                            mView.bindList(response);
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {

                    }
                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

}
