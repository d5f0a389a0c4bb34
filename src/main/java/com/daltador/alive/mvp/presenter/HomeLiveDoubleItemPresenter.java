/*
 * Drives a two-column, paged live-stream list for one tag, plus a separate recommendation list.
 * loadList runs two requests in a chain: it fetches one page of streams, then fetches the user's
 * block list. It removes blocked streamers from that page and passes the result to the view
 * through initList. If either request fails, the view gets loadError. The remaining methods
 * flatten, search and inspect LiveListModel lists for the view. subscribe and unsubscribe run on
 * the lifecycle's create and destroy events; they register for block-update events and dispose the
 * requests that loadList tracked in mCompositeDisposable.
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
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.contract.HomeLiveDoubleItemContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLiveDoubleItemPresenter implements HomeLiveDoubleItemContract.Presenter {
    /**
     * May be null when the presenter is built; loadList then fetches the account from
     * HPAccountManager and keeps it here for later calls.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private HomeLiveDoubleItemContract.View mHomeLiveItemView;
    /**
     * mPageIndex is the 1-based page most recently requested; mTagId and mPageSize are fixed per
     * instance and sent with every page request.
     */
    private int mTagId,mPageIndex,mPageSize,mSubId;

    /**
     * Calls setPresenter on the view during construction, so the view and presenter are linked
     * before any load can start.
     */
    public HomeLiveDoubleItemPresenter(IHPAccount hpAccount, HomeLiveDoubleItemContract.View refreshView, int tagId,
                                       int pageSize) {
        mAccount = hpAccount;
        mCompositeDisposable = new CompositeDisposable();
        mHomeLiveItemView = refreshView;
        mHomeLiveItemView.setPresenter(this);
        this.mTagId = tagId;
        this.mPageSize = pageSize;
    }

    @Override
    public void loadList(final LoadType loadType) {
        if (mAccount == null)
            mAccount = HPAccountManager.getHPAccount();
        // Without a profile there is no user id to send, so the method returns before the page
        // index changes and before the view hears anything.
        if (mAccount == null || mAccount.getProfile() == null) {
            return;
        }
        // Refresh and first load restart at page 1; any other type moves one page on. For example,
        // refresh followed by two load-mores requests pages 1, 2 and 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH)
            mPageIndex = 1;
        else
            ++mPageIndex;

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("tag_id", mTagId)
                .put("pagesize", mPageSize)
                .put("pageindex", mPageIndex)
                .build();
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks below can update the view directly.
        RetrofitNetwork.retrofitAPI
                .create(API.HomeApi.class)
                .getSingle(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeSingleModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets unsubscribe dispose it, so a destroyed
                        // view receives no late callback.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HomeSingleModule homeSingleModule) {
                        // The block list is requested only after the page arrives. If the account
                        // or its profile is gone by then, neither initList nor loadError is called
                        // for this load.
                        if (HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile() != null) {
                            RequestBody requestBodyData = new RequestBodyBuilder()
                                    .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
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
                                            // page goes to the view unfiltered.
                                            if (HttpStatusHelp.isSuccess(blockListModule)) {
                                                HomeSingleModule.InfoBean infoBean = homeSingleModule.getInfo();
                                                if (infoBean != null) {
                                                    if (infoBean.getLive_list() != null) {
                                                        // The loop walks backwards so that removing index i
                                                        // does not shift entries that are still unvisited.
                                                        // For uids [5,7,9] with 7 blocked: i=2 keeps 9, i=1
                                                        // removes 7 giving [5,9], and i=0 keeps 5.
                                                        for (int i = infoBean.getLive_list().size() - 1; i >= 0; --i) {
                                                            for (Integer integer : blockListModule.getList()) {
                                                                if (infoBean.getLive_list().get(i).getUid() == integer) {
                                                                    infoBean.getLive_list().remove(i);
                                                                    // After a removal, get(i) would point at a different
                                                                    // element, so the inner loop stops at the first
                                                                    // matching blocked uid.
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Runs whether or not filtering happened. loadType
                                            // tells the view whether this page is a first or
                                            // refresh load or a later page.
                                            mHomeLiveItemView.initList(homeSingleModule, loadType, null);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // When the block list fails, the already-received page
                                            // is dropped and only loadError reaches the view.
                                            mHomeLiveItemView.loadError();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeLiveItemView.loadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUpdate(UpdateLiveCenterEvent event) {
        // Arrives on the main thread after an UpdateLiveCenterEvent is posted; instead of calling
        // loadList here, it asks the view to reload with TYPE_REFRESH.
        mHomeLiveItemView.getList(LoadType.TYPE_REFRESH);
    }

    // Wraps each stream as a two-column item, skipping the current user and streams already shown as multi items.
    @Override
    public List<HomeSingleModule.LiveSingleList> format(List<LiveListData> originList, List<LiveListModel> singleLiveList) {
        List<HomeSingleModule.LiveSingleList> list = new ArrayList<>();
        for (LiveListData data : originList) {
            boolean exists = false;
            for (LiveListModel liveListModel : singleLiveList) {
                // A stream counts as already shown only when some model's multi item has the same
                // uid; single items in singleLiveList are not checked.
                if (liveListModel.getMultiItem() != null
                        && liveListModel.getMultiItem().getData().getUid() == data.getUid()) {
                    exists = true;
                    break;
                }
            }
            // The current user is identified by comparing the uid as a string with IMHelp's user
            // id. Each surviving stream becomes one new wrapper, in original order.
            if (!String.valueOf(data.getUid()).equals(IMHelp.getInstance().getUserId()) && !exists) {
                HomeSingleModule.LiveSingleList liveSingle = new HomeSingleModule.LiveSingleList();
                liveSingle.setData(data);
                // Marks the item as two per line and sets its aspect as width 176 by height 210.
                liveSingle.setLine(2);
                liveSingle.setH_ratio(210);
                liveSingle.setW_ratio(176);
                list.add(liveSingle);
            }
        }
        return list;
    }

    @Override
    public List<?> format(List<LiveListModel> list, LiveListModel item) {
        // Builds a mixed List<Object> that holds multi and single items side by side.
        List<Object> result = new ArrayList<>();
        for (LiveListModel liveListModel : list) {
            // When a model has both items, only the multi item is added. Models with neither item
            // add nothing, so the result can be shorter than the input.
            if (liveListModel.getMultiItem() != null) {
                result.add(liveListModel.getMultiItem());
                continue;
            }
            if (liveListModel.getSingleItem() != null)
                result.add(liveListModel.getSingleItem());
        }
        return result;
    }

    @Override
    public int indexOf(List<?> list, LiveListModel item) {
        // Multi items are looked for only among HomeSubModule.LiveSingleList entries and single
        // items only among HomeSingleModule.LiveSingleList entries, each matched by uid. The first
        // matching index is returned.
        if (item.getMultiItem() != null) {
            for (int i = 0; i < list.size(); ++i) {
                Object obj = list.get(i);
                if (obj instanceof HomeSubModule.LiveSingleList) {
                    HomeSubModule.LiveSingleList liveSingle = (HomeSubModule.LiveSingleList) obj;
                    if (liveSingle.getData().getUid() == item.getMultiItem().getData().getUid())
                        return i;
                }
            }
        }
        // This is reached when the item has no multi item, or when its multi uid was not found in
        // the list.
        if (item.getSingleItem() != null) {
            for (int i = 0; i < list.size(); ++i) {
                Object obj = list.get(i);
                if (obj instanceof HomeSingleModule.LiveSingleList) {
                    HomeSingleModule.LiveSingleList liveSingle = (HomeSingleModule.LiveSingleList) obj;
                    if (liveSingle.getData().getUid() == item.getSingleItem().getData().getUid())
                        return i;
                }
            }
        }
        // When nothing matches, 0 is returned, which is the same result as a match at the first
        // position.
        return 0;
    }

    @Override
    public boolean hasTag(List<LiveListModel> list) {
        for (LiveListModel liveListModel : list) {
            // Returns true as soon as any model has a non-null tag; an empty list gives false.
            if (liveListModel.getTag() != null)
                return true;
        }
        return false;
    }

    @Override
    public boolean hasLeftTitle(List<LiveListModel> list) {
        for (LiveListModel liveListModel : list) {
            // A left title counts only when it is non-null and non-empty.
            if (liveListModel.getLeftTitle() != null && !liveListModel.getLeftTitle().isEmpty())
                return true;
        }
        return false;
    }

    @Override
    public void loadRecommendList(LoadType loadType) {
        // Checks the current account from HPAccountManager rather than mAccount, and quietly
        // returns when there is no profile.
        if (HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null)
            return;
        // Uses a fixed sub_id and always asks for page 1, so loadType has no effect on paging
        // here.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("sub_id", 10);
        // The subscription is not added to mCompositeDisposable, and onError leaves the view
        // untouched, so only a successful response reaches the view.
        RetrofitNetwork.retrofitAPI
                .create(API.HomeApi.class)
                .getSubLiveList(builder.put("pageindex",1).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeSubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeSubModule homeMultiModule) {
                        // loadType is passed through unchanged, so the view can choose how to
                        // apply the recommendations.
                        mHomeLiveItemView.initRecommendList(homeMultiModule,loadType);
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
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Runs on the lifecycle ON_CREATE event so that onBlockUpdate receives
        // UpdateLiveCenterEvent for as long as the owner is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering on ON_DESTROY balances the registration made in subscribe.
        EventBus.getDefault().unregister(this);
        // clear disposes every tracked request but leaves the container usable, so the presenter
        // could be subscribed and used again.
        mCompositeDisposable.clear();
    }
}
