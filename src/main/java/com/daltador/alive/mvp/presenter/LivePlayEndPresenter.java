/*
 * Backs a view built around one LiveModule, whose getSelf is the viewer and whose getLive is the
 * stream. It lets the viewer follow the streamer and pages through a recommendation list, leaving
 * the current stream out of each page. While registered on the EventBus, between ON_CREATE and
 * ON_DESTROY, it passes follow-state changes of type 2 to the view. Network calls run on io,
 * deliver on the main thread, and are tracked in a CompositeDisposable that is cleared on
 * ON_DESTROY. follow and getRecommend both return early when no module is set.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.UpdateUserProfileEvent;
import com.daltador.alive.mvp.contract.LivePlayEndContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayEndPresenter implements LivePlayEndContract.Presenter {
    private CompositeDisposable mCompositeDisposable;
    private LivePlayEndContract.View mView;
    /**
     * Source of the viewer and stream ids for every request. It can be replaced through setData,
     * and later requests use the new value.
     */
    private LiveModule mModule;
    /**
     * The 1-based page last requested by getRecommend. It is reset to 1 whenever needRefresh is
     * true.
     */
    private int mPageIndex;
    /**
     * When true, the next getRecommend starts again at page 1. It starts true so the first call
     * loads page 1, and it is recomputed after each successful response.
     */
    private boolean needRefresh = true;


    public LivePlayEndPresenter(LivePlayEndContract.View view,LiveModule module) {
        this.mModule = module;
        mView = view;
        mCompositeDisposable = new CompositeDisposable();


        mView.setPresenter(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfile(UpdateUserProfileEvent<? extends BaseModule> event) {
        // Only events of type 2 carry a follow change for this view; all other types are ignored.
        if (event.getType() == 2) {
            mView.updateFollower(event.isFollow());
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LiveModule getData() {
        return mModule;
    }

    @Override
    public void setData(LiveModule module) {
        mModule = module;
    }

    @Override
    public void follow() {
        // Without a module there are no uids to send, so nothing is requested.
        if (mModule == null) {
            return;
        }

        // follow_uid and live_uid are both the streamer's uid taken from getLive.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid",mModule.getSelf().getUid())
                .put("follow_uid",mModule.getLive().getUid())
                .put("live_uid",mModule.getLive().getUid());

        // Resolves to 0 when the viewer has no user_noble or that has no noble. For example, a
        // noble id of 3 adds noble_id=3 to the body, while 0 leaves the key out entirely.
        int noble = mModule.getSelf().getUser_noble() != null && mModule.getSelf().getUser_noble().getNoble() != null ?
                mModule.getSelf().getUser_noble().getNoble().getId() : 0;
        if (noble > 0) {
            builder.put("noble_id", noble);
        }


        RequestBody requestBody = builder.build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .followAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(BaseModule o) {
                        // bindFollow runs only on success; failures leave the follow button state
                        // to the view.
                        if (HttpStatusHelp.isSuccess(o)) {
                            mView.bindFollow();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRecommend() {
        if (mModule == null) {
            return;
        }

        // Each page asks for two items, and that size is also the threshold used in onNext.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", mModule.getSelf().getUid()).put("pagesize",2);
        // Trace: on the first call needRefresh is true, so page 1 is requested. If page 1 returns
        // 2 items, needRefresh becomes false and the next call asks for page 2. A page with fewer
        // than 2 items sets it back to true, so the call after it wraps around to page 1.
        if (needRefresh) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        RequestBody body = builder.put("pageindex", mPageIndex).build();


        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class)
                .getRecommendList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(LiveRecommendModule liveRecommendModule) {
                        if (HttpStatusHelp.isSuccess(liveRecommendModule)) {
                            // Computed from the size before the current stream is removed below,
                            // so a page of 2 that contained it still counts as full.
                            needRefresh = liveRecommendModule.getList().size() < 2;
                            // 从推荐列表中移除当前直播
                            for (LiveListData liveListData : liveRecommendModule.getList()) {
                                if (liveListData.getUid() == mModule.getLive().getUid()) {
                                    // The break right after the removal ends the loop before the
                                    // iterator is used again. At most one matching entry is
                                    // dropped.
                                    liveRecommendModule.getList().remove(liveListData);
                                    break;
                                }
                            }

                            // The view receives the filtered list, which can have one item fewer
                            // than the page returned.
                            mView.bindRecommend(liveRecommendModule);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
