/*
 * Presenter for one grade ranking list, selected by a tag id. getSelf first fetches the current
 * user's own record, and when that response passes HttpStatusHelp.isSuccess it binds the record
 * and then requests the ranking for the same tag, so the two calls run strictly in that order. The
 * view can also call getList directly. Transport failures in either call reach the view through
 * onError. Both subscriptions share one CompositeDisposable, which is disposed when the lifecycle
 * owner is destroyed.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GradeRankModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.GradeRankItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GradeRankItemPresenter implements GradeRankItemContract.Presenter {
    /**
     * Shared by both calls and disposed on destroy, after which it cannot be reused.
     */
    private CompositeDisposable mCompositeDisposable;
    private GradeRankItemContract.View mView;
    private IHPAccount mAccount;

    public GradeRankItemPresenter(GradeRankItemContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // dispose() rather than clear(): once disposed, any later add() disposes the new
        // subscription at once, so requests started after destroy never deliver.
        mCompositeDisposable.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @Override
    public void getList(int tag_id) {
        // "tag_id" selects which ranking is returned, and "uid" identifies the current user.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("tag_id", tag_id)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class)
                .rankGradeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GradeRankModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GradeRankModule rankListModule) {
                        // Unlike getSelf, the list is passed on without an isSuccess check, so the
                        // view receives non-success responses too and must inspect the status
                        // itself.
                        mView.initList(rankListModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parse failures arrive here; a response with a bad
                        // status goes to initList.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getSelf(int tagId) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // A non-success response triggers neither bindSelf, getList nor onError,
                        // so the view gets no callback at all.
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            mView.bindSelf(userSelfModule);
                            // Chained after bindSelf, so the ranking loads only when the user's
                            // own record loaded successfully. For example, if the user call fails,
                            // the list for that tag is never requested.
                            getList(tagId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure of the user call also means the ranking list is never requested.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
