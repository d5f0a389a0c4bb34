/*
 * Loads one contribution ranking list for a live stream and keeps the latest result for later
 * reads. getList and getList2 call two ranking endpoints with the same live uid, user uid and tag
 * id, and getList also sends mode. Both store the response in one shared field and pass it to the
 * view, or pass null to the view on failure. Requests run on the io scheduler, report on the main
 * thread, and are tracked in a CompositeDisposable that exists only after subscribe.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.mvp.contract.ContributionItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ContributionItemPresenter implements ContributionItemContract.Presenter {

    private ContributionItemContract.View mView;

    private int mLiveUid;
    private String mUid;
    /**
     * Sent to the server under the key type.
     */
    private int mTagId;

    private int mode;

    /**
     * Last response from getList or getList2, whichever arrived last. It is null before the first
     * response and is left unchanged by a failure.
     */
    private LiveRankListModule mLiveRankListModule;

    private CompositeDisposable mCompositeDisposable;

    public ContributionItemPresenter(ContributionItemContract.View view, int mLiveUid, String mUid, int mTagId,int mode) {
        mView = view;
        this.mLiveUid = mLiveUid;
        this.mUid = mUid;
        this.mTagId = mTagId;
        this.mode = mode;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getList() {

        // mTagId goes out as type and mode as mode; getList2 sends the same fields without mode.
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid",mLiveUid)
                .put("uid",mUid)
                .put("mode",mode)
                .put("type",mTagId)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).rankList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRankListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveRankListModule liveRankListModule) {

                        // Stored before the view call, so getModuleData already returns the new
                        // module if the view reads it back while handling initList.
                        mLiveRankListModule = liveRankListModule;

                        mView.initList(liveRankListModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure passes null to the view; the stored module keeps its previous
                        // value.
                        mView.initList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getList2() {
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid",mLiveUid)
                .put("uid",mUid)
                .put("type",mTagId)
                .build();

        // Same flow as getList, against the rankList2 endpoint and without the mode field.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).rankList2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRankListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveRankListModule liveRankListModule) {

                        mLiveRankListModule = liveRankListModule;

                        mView.initList(liveRankListModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.initList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the module from the last successful response, or null if none has arrived.
     */
    @Override
    public LiveRankListModule getModuleData() {
        return mLiveRankListModule;
    }
}
