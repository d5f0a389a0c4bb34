/*
 * Loads the lucky bags of one live room and hands the list to its view. list posts uid and
 * liveUId, runs the call on Schedulers.io and delivers the result on the main thread. Its
 * subscription joins the mCompositeDisposable inherited from BaseLifecyclePresenter.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;
import com.daltador.alive.mvp.contract.LiveLuckyBagListConstract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveLuckyBagListPresenter extends BaseLifecyclePresenter implements LiveLuckyBagListConstract.Presenter {

    private LiveLuckyBagListConstract.View mView;
    /**
     * Public alongside mUid and also exposed by getters; both are fixed at construction and sent
     * with each list call.
     */
    public int liveUid;
    public String mUid;


    public LiveLuckyBagListPresenter(LiveLuckyBagListConstract.View view, int liveUid, String uid){
        this.mView = view;
        this.liveUid = liveUid;
        this.mUid = uid;
    }

    @Override
    public void list() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("liveUId", liveUid)
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckyBagList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (disposable.isDisposed()) {
                        return;
                    }
                }).subscribe(new Observer<LuckyBagListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited container so the request can be disposed with the
                // presenter's other work.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(LuckyBagListModule luckyBagListModule) {
                // Only a success status calls bindInfo; failure statuses and network errors leave
                // the view as it was, so a failed load shows no change.
                if (HttpStatusHelp.isSuccess(luckyBagListModule)) {
                    mView.bindInfo(luckyBagListModule.getData());
                }
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {}
        });
    }

    public String getmUid() {
        return mUid;
    }

    public int getLiveUid() {
        return liveUid;
    }
}
