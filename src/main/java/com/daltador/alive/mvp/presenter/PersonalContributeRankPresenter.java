/*
 * Loads a contribution ranking for one user within a live room and hands the resulting list to the
 * view. The request names the signed-in IM user as uid, the ranked user as to_uid and the live
 * host as live_uid, with the last two fixed when the presenter is built. The request's
 * subscription goes into a CompositeDisposable that unsubscribe clears on destroy.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveCreditModule;
import com.daltador.alive.mvp.contract.PersonalContributeRankConstract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * @类名: PersonalContributeRankPresenter
 */
public class PersonalContributeRankPresenter implements PersonalContributeRankConstract.Presenter {

    private PersonalContributeRankConstract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * mUid and mLiveUid are set once in the constructor, so every loadRank call asks for the same
     * user and host.
     */
    private int type, mUid,mLiveUid;

    public PersonalContributeRankPresenter(PersonalContributeRankConstract.View view, int uid, int liveUid) {
        mView = view;
        mUid = uid;
        mLiveUid = liveUid;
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

    @Override
    public void loadRank() {
        // uid comes from the IM helper's current user at call time, not from a stored value.
        RequestBody body = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getUserId()).put("to_uid", mUid).put("live_uid",mLiveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).getCreditRanking(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCreditModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveCreditModule liveCreditModule) {
                        // Only a successful response reaches the view. A failure keeps the current
                        // list.
                        if (HttpStatusHelp.isSuccess(liveCreditModule)) {
                            mView.bindInfo(liveCreditModule.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged under the presenter's name, and the view
                        // receives no callback.
                        LogUtils.d("PersonalContributeRankPresenter", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
