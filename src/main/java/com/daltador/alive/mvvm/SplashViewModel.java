/*
 * Runs startup network checks: two health probes, against retrofitAPI and retrofitNewAPI, and a
 * gateway lookup that can repoint RetrofitNetwork. Each posts an empty request body, works on the
 * io scheduler and answers on the main thread through the callback it was given. The health probes
 * report a Boolean. getGateway calls its action in every outcome, so a caller waiting on it always
 * continues.
 */
package com.daltador.alive.mvvm;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.GatewayModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SplashViewModel extends BaseViewModel {

    /**
     * Reports true only when the health response has ret 0; a non-zero ret and a network error
     * both report false, so callers cannot tell them apart. compositeDisposable is cleared before
     * this request, which the other two methods do not do.
     */
    public void checkHealth(Functions.IAction1<Boolean> action) {
        compositeDisposable.clear();
        RequestBody requestBody = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitAPI.create(API.PreloadApi.class).health(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (emptyModule.getRet() == 0) {
                            action.run(true);
                        } else {
                            action.run(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        action.run(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same contract as checkHealth, but probes healthNew through retrofitNewAPI and does not clear
     * compositeDisposable first.
     */
    public void checkHealthNew(Functions.IAction1<Boolean> action) {
        RequestBody requestBody = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI.create(API.PreloadApi.class).healthNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (emptyModule.getRet() == 0) {
                            action.run(true);
                        } else {
                            action.run(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        action.run(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Looks up a gateway address and, when one is returned, stores it and rebuilds the APIs before
     * calling action. action runs whether the lookup succeeds, returns nothing, fails with a
     * non-zero ret or errors.
     */
    public void getGateway(Functions.IAction action) {
        RequestBody requestBody = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getGateway(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GatewayModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GatewayModule module) {
                        if (module.getRet() == 0) {
                            if (!TextUtils.isEmpty(module.getData())) {
                                // updateGateway comes before applyApi so the APIs are rebuilt
                                // after the new gateway has been stored; an empty address leaves
                                // the current gateway in use.
                                RetrofitNetwork.updateGateway(module.getData());
                                RetrofitNetwork.applyApi();
                            }
                            action.run();
                        } else {
                            action.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        action.run();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
