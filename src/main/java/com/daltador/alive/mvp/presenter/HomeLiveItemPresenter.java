/*
 * Loads the home live list for one tag in one of two modes, chosen by mIsMulti in the constructor.
 * Multi mode fetches a list made of sections, with no paging; single mode fetches one page of a
 * flat list at a time. In both modes, the first response starts a block-list request. Blocked
 * streamers are then removed from the first response, and the result goes to the view through
 * initList. Every request is tracked in mCompositeDisposable, which is cleared on the lifecycle's
 * destroy event. An UpdateLiveCenterEvent triggers a refresh reload.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.UpdateLiveCenterEvent;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.HomeLiveItemContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLiveItemPresenter implements HomeLiveItemContract.Presenter {
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private HomeLiveItemContract.View mHomeLiveItemView;
    /**
     * mPageIndex is used only in single mode, where it holds the 1-based page most recently
     * requested; multi mode never reads or changes it.
     */
    private int mTagId,mPageIndex;
    /**
     * Fixed for the lifetime of the presenter, so one instance always loads the same shape of
     * data.
     */
    private boolean mIsMulti;

    /**
     * Calls setPresenter on the view during construction, so the view can start loads right after
     * building the presenter.
     */
    public HomeLiveItemPresenter(IHPAccount hpAccount, HomeLiveItemContract.View refreshView, int tagId, boolean isMult) {
        mAccount = hpAccount;
        mCompositeDisposable = new CompositeDisposable();
        mHomeLiveItemView = refreshView;
        mHomeLiveItemView.setPresenter(this);
        this.mTagId = tagId;
        this.mIsMulti = isMult;
    }

    @Override
    public void loadList(final LoadType loadType) {
        if (mAccount == null)
            mAccount = HPAccountManager.getHPAccount();
        // Only the account itself is checked, with no profile check. The uid sent below comes from
        // IMHelp, not from mAccount.
        if (mAccount == null)
            return;
        // The shared builder supplies uid and tag_id to both modes; single mode adds pageindex
        // before building.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("tag_id", mTagId);

        // Multi mode sends only uid and tag_id, and passes loadType through to the view without
        // using it for paging.
        if (mIsMulti) {
            RetrofitNetwork.retrofitAPI
                    .create(API.HomeApi.class)
                    .getMulti(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeMultiModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracking the subscription lets unsubscribe dispose it before the
                            // view is destroyed.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(HomeMultiModule homeMultiModule) {
                            // The block list is requested fresh on every load, so blocks added
                            // since the last load take effect.
                            RequestBody requestBodyData = new RequestBodyBuilder()
                                    .put("uid", IMHelp.getInstance().getUserId())
                                    .build();
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                    .blackAllList(requestBodyData)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BlockAllListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(BlockAllListModule blockListModule) {
                                            // When the block-list response is not a success, the
                                            // sections go to the view unfiltered.
                                            if (HttpStatusHelp.isSuccess(blockListModule)) {
                                                List<HomeMultiModule.ListBean> listBeans = homeMultiModule.getList();
                                                if (listBeans != null) {
                                                    // Both loops walk backwards so removals do not shift
                                                    // entries that are still unvisited. Sections are
                                                    // kept even if all their streams are removed.
                                                    for (int j = listBeans.size() - 1; j >= 0; --j) {
                                                        if (listBeans.get(j).getLive_list() != null) {
                                                            for(int i =  listBeans.get(j).getLive_list().size() - 1;i >= 0;--i) {
                                                                for (Integer integer : blockListModule.getList()) {
                                                                    // After a removal, index i no longer refers to the
                                                                    // same stream, so the inner loop stops at the first
                                                                    // matching blocked uid.
                                                                    if (listBeans.get(j).getLive_list().get(i).getUid() == integer) {
                                                                        listBeans.get(j).getLive_list().remove(i);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Runs whether or not filtering happened; mIsMulti
                                            // tells the view which module type it is receiving.
                                            mHomeLiveItemView.initList(homeMultiModule, mIsMulti,loadType);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A block-list failure in multi mode only reports
                                            // loadError, since there is no page index to restore.
                                            mHomeLiveItemView.loadError();
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            mHomeLiveItemView.loadError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Refresh and first load restart at page 1, and any other type moves one page on. For
            // example, after a refresh, a load-more asks for page 2; if it fails, the index
            // returns to 1 so the next load-more asks for 2 again.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH)
                mPageIndex = 1;
            else
                ++mPageIndex;
            // Only pageindex is sent for paging; no page size is set in this request.
            RequestBody requestBody = builder.put("pageindex", mPageIndex).build();

            RetrofitNetwork.retrofitAPI
                    .create(API.HomeApi.class)
                    .getSingle(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeSingleModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked like the multi-mode request, so clearing the composite also
                            // stops a page that is still loading.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(HomeSingleModule homeSingleModule) {
                            RequestBody requestBodyData = new RequestBodyBuilder()
                                    .put("uid", IMHelp.getInstance().getUserId())
                                    .build();
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                    .blackAllList(requestBodyData)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BlockAllListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(BlockAllListModule blockListModule) {
                                            // When the block-list response is not a success, the
                                            // page is shown unfiltered.
                                            if (HttpStatusHelp.isSuccess(blockListModule)) {
                                                HomeSingleModule.InfoBean infoBean = homeSingleModule.getInfo();
                                                if (infoBean != null) {
                                                    if (infoBean.getLive_list() != null) {
                                                        // Walks backwards for the same reason as in multi
                                                        // mode. For uids [3,8] with 3 blocked: i=1 keeps 8,
                                                        // then i=0 removes 3, leaving [8].
                                                        for(int i = infoBean.getLive_list().size() - 1;i >= 0;--i) {
                                                            for (Integer integer : blockListModule.getList()) {
                                                                if (infoBean.getLive_list().get(i).getUid() == integer) {
                                                                    infoBean.getLive_list().remove(i);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // loadType lets the view tell a replacing load from an
                                            // appended page.
                                            mHomeLiveItemView.initList(homeSingleModule, mIsMulti,loadType);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH)
                                                --mPageIndex;
                                            mHomeLiveItemView.loadError();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });


                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure of either request ends in loadError; a load-more steps the
                            // page index back so the next load-more requests the failed page again.
                            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH)
                                --mPageIndex;
                            mHomeLiveItemView.loadError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUpdate(UpdateLiveCenterEvent event) {
        // Unlike the two-column presenter, this reloads directly with TYPE_REFRESH, which resets
        // the single-mode page index to 1.
        loadList(LoadType.TYPE_REFRESH);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Runs on the lifecycle ON_CREATE event, so block updates are received only between
        // creation and destruction of the owner.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Disposes all pending page and block-list requests, so none of their callbacks reach the
        // view after it is destroyed.
        mCompositeDisposable.clear();
    }
}
