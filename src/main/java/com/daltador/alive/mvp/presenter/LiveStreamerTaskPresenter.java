/*
 * Presenter for a streamer's task screen. It loads mission info and then the mission list as two
 * chained requests, checks a mission and adds a mission. Each request sends the current account's
 * user ID from HPAccountManager as "uid", runs on the IO scheduler and reports on the main thread.
 * Every subscription goes into one CompositeDisposable, created in the constructor and cleared at
 * ON_DESTROY. A response reaches the view only when HttpStatusHelp.isSuccess holds for it. The one
 * exception is the ret == 2 branch in check.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MissionInfoModule;
import com.daltador.alive.common.retrofit.module.MissionListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.LiveStreamerTaskContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveStreamerTaskPresenter implements LiveStreamerTaskContract.Presenter{

    private LiveStreamerTaskContract.View mView;

    /**
     * This one container holds the disposables of every request, including the nested list
     * request. Because it is created in the constructor, the methods work even before ON_CREATE.
     */
    private CompositeDisposable mCompositeDisposable;

    public LiveStreamerTaskPresenter(LiveStreamerTaskContract.View view){
        this.mView = view;
        this.mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    /**
     * Nothing needs registering here because the container already exists from construction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Clearing cancels whichever stage of getList is still pending, as well as pending check
        // and add calls.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).missionInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MissionInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final MissionInfoModule module) {

                        // If the first response fails the check, the list request is never sent
                        // and the view receives nothing.
                        if (HttpStatusHelp.isSuccess(module)){

                            // A new body is built here, so the uid is read again from
                            // HPAccountManager when the first response arrives.
                            RequestBody requestBody = new RequestBodyBuilder()
                                    .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                                    .build();

                            RetrofitNetwork.retrofitAPI.create(API.MissionApi.class).getList(requestBody)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<MissionListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // The nested disposable goes into the same container,
                                            // so unsubscribe also cancels this second stage.
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(MissionListModule missionLIstModule) {

                                            if (HttpStatusHelp.isSuccess(missionLIstModule)){
                                                // module.getInfo() comes from the outer onNext
                                                // parameter, which is declared final so this inner
                                                // observer can capture it.
                                                mView.bindList(module.getInfo(), missionLIstModule);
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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void check(final int index, int id) {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("mission_id", id)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).checkMission(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {

                        // There are three outcomes. Success calls checkSuccess with the server's
                        // message. A ret of 2 calls checkError, but only when the message is not
                        // empty. Any other ret does nothing. For example, ret 2 with an empty msg
                        // produces no view call at all.
                        if (HttpStatusHelp.isSuccess(emptyModule)){

                            mView.checkSuccess(index, emptyModule.getMsg());
                        }
                        else if (emptyModule.getRet() == 2){

                            if (!TextUtils.isEmpty(emptyModule.getMsg())){
                                mView.checkError(emptyModule.getMsg());
                            }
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
    public void add(final LiveMission.Mission mission) {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("mission_id", mission.getId())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).addMission(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {

                        if (HttpStatusHelp.isSuccess(emptyModule)){

                            mView.addSuccess(mission);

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
