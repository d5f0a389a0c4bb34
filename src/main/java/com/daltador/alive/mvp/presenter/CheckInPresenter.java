/*
 * Backs a view that lists tasks, shows the user's own record and accepts a task by id. Each
 * request sends the account's user id, runs off the main thread and reports back on the main
 * thread. The view is called only when HttpStatusHelp marks the reply successful, so errors and
 * failed statuses leave it untouched. Every subscription goes into one CompositeDisposable, and
 * ON_DESTROY clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.CheckInContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CheckInPresenter implements CheckInContract.Presenter {
    private CheckInContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Registers itself with the view through setPresenter, so the view must be able to take a
     * presenter by the time this runs. The account is kept and read on every request for the user
     * id.
     */
    public CheckInPresenter(CheckInContract.View mView, IHPAccount mAccount) {
        this.mView = mView;
        this.mAccount = mAccount;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    /**
     * Runs on ON_DESTROY once the presenter observes a lifecycle. clear disposes every request
     * still in flight, so no callback reaches a destroyed view, and the composite stays usable for
     * later adds.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }


    @Override
    public void getList() {
        // The only field sent is the user id, read from the account profile at call time.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        // Work runs on a new thread for each call instead of the io pool the other requests here
        // use. Results still arrive on the main thread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .taskAllList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskListModule>() {

                    // Network or parse failures end here with no action, so the view keeps
                    // whatever list it already had.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(TaskListModule checkInModule) {
                        // A failed status produces no callback at all, not even an empty list.
                        if(HttpStatusHelp.isSuccess(checkInModule)){
                            List<TaskListModule.ListBean> arrayList = new ArrayList<>();
                            // Only entries whose type is 1 are forwarded. For example, a reply
                            // with types 1, 2, 1 yields a two-item list, and a reply with no
                            // type-1 entries passes an empty list to bindList.
                            for(TaskListModule.ListBean m : checkInModule.getList()){
                                if(m.getType() ==1){
                                    arrayList.add(m);
                                }
                            }
                            mView.bindList(arrayList);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each subscription to the shared composite is what lets
                        // unsubscribe cancel it.
                        mCompositeDisposable.add(d);

                    }
                });
    }

    @Override
    public void getSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if(HttpStatusHelp.isSuccess(userSelfModule)){
                            // The whole reply object goes to the view, not a single field of it.
                            mView.bindSelf(userSelfModule);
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
    public void taskAdd(TaskListModule.ListBean info) {
        // A null task sends nothing and produces no callback.
        if(info == null)return;
        // The request carries the user id and the task's id under work_id.
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("work_id",info.getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .workAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // The reply is parsed as a UserSelfModule, but only its status is checked
                    // here.
                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if(HttpStatusHelp.isSuccess(userSelfModule)){
                            // The view gets back the same task object that was passed in.
                            mView.bindAdd(info);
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

    /**
     * ON_CREATE needs no work here because the composite already exists from the constructor.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }
}
