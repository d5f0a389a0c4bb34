/*
 * Drives one tab of a home-screen live list. loadList and loadRecommendList fetch a page of live
 * rooms, then request the user's block list and remove blocked hosts before handing the page to
 * the view. loadSubList fetches the tab's sub-categories. mPageIndex is shared by both list
 * loaders. Each network subscription except the banner one goes into mCompositeDisposable. The
 * lifecycle hooks register with EventBus on create, and unregister and cancel pending requests on
 * destroy. EventBus handlers refresh, re-sort or prepend items, and three of them act only for tag
 * 8 with sub id 10.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveCloseOverallEvent;
import com.daltador.alive.common.entities.event.LiveItemSortEvent;
import com.daltador.alive.common.entities.event.LiveSpecialGiftEvent;
import com.daltador.alive.common.entities.event.LiveSubItemRefreshEvent;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.UpdateLiveCenterEvent;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.contract.HomeLiveSubItemContract;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter bound one-to-one to a HomeLiveSubItemContract view; the view is told about it in the
 * constructor.
 */
public class HomeLiveSubItemPresenter implements HomeLiveSubItemContract.Presenter {

    /**
     * Stored from the constructor, but the requests below read the user id from IMHelp or
     * HPAccountManager.
     */
    private IHPAccount mAccount;
    /**
     * Holds every list, block-list and login-info subscription so unsubscribe can cancel them
     * together.
     */
    private CompositeDisposable mCompositeDisposable;
    private HomeLiveSubItemContract.View mHomeLiveItemView;
    /**
     * Last sub id passed to loadList; the tag-8 event handlers compare it with 10 and reuse it
     * when reloading.
     */
    private int mSubId;
    /**
     * Current page number, shared by loadList and loadRecommendList, so paging in one affects the
     * other.
     */
    private int mPageIndex;
    private int mTagId;

    /**
     * The view must already exist, because setPresenter is called on it before this constructor
     * returns.
     */
    public HomeLiveSubItemPresenter(IHPAccount mAccount, HomeLiveSubItemContract.View mHomeLiveItemView, int mTagId) {
        this.mAccount = mAccount;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mHomeLiveItemView = mHomeLiveItemView;
        this.mHomeLiveItemView.setPresenter(this);
        this.mTagId = mTagId;
    }

    @Override
    public void loadList(int subId, LoadType loadType) {
        // Remembered so onRefreshSubList can reload the same sub-category later.
        mSubId = subId;
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("sub_id", subId);
        // A first load or refresh restarts at page 1; any other load type asks for the next page,
        // so refresh then two load-mores send 1, 2, 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex += 1;
        }
        RequestBody requestBody = requestBodyBuilder.put("pageindex", mPageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getSubLiveList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!disposable.isDisposed()) {
                        mHomeLiveItemView.beginInit();
                    }
                })
                .doFinally(() -> mHomeLiveItemView.endInit())
                .subscribe(new Observer<HomeSubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(HomeSubModule module) {
                        // With no logged-in profile the page is dropped: the view gets neither
                        // initList nor loadError, only endInit from doFinally.
                        if(HPAccountManager.getHPAccount()==null||HPAccountManager.getHPAccount().getProfile()==null)return;
                        RequestBody requestBody = new RequestBodyBuilder()
                                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                                .build();
                        // The block list is requested only after the page arrives, so the filter
                        // below works on the page already in hand.
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(requestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BlockAllListModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(BlockAllListModule blockListModule) {
                                        // If the block-list call is not a success, filtering is
                                        // skipped and the unfiltered page is still shown.
                                        if (HttpStatusHelp.isSuccess(blockListModule)){
                                            if (module.getInfo()!=null){
                                                List<LiveListData> list = module.getInfo().getLive_list();
                                                if (list!=null){
                                                    // Walks backwards so that removing index i does not
                                                    // shift entries not yet visited; with uids [5,7,9]
                                                    // and blocked [7], i=2 stays, i=1 is removed and i=0
                                                    // stays, leaving [5,9].
                                                    for (int i= list.size()-1;i>=0;i--){
                                                        boolean isRemove =false;
                                                        // Stops at the first matching blocked uid, since the
                                                        // entry at i is gone after one removal.
                                                        for (Integer uid : blockListModule.getList()){
                                                            if (list.get(i).getUid() == uid){
                                                                list.remove(i);
                                                                isRemove =true;
                                                            }
                                                            if (isRemove){
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Called once the block-list response arrives, whether or
                                        // not filtering ran.
                                        mHomeLiveItemView.initList(module, loadType);
                                        // Tag 8 gets an extra step after the list is shown: a
                                        // login-info check, a direct-room check and a popup-card
                                        // event.
                                        if (mTagId== 8) {
                                            if (module != null && module.getInfo() != null && module.getInfo().getLive_list() != null && !module.getInfo().getLive_list().isEmpty()) {
                                                //前四个
                                                int dur = Math.min(4, module.getInfo().getLive_list().size());
                                                int index = new Random().nextInt(dur);
                                                if (index < module.getInfo().getLive_list().size() && null != module.getInfo().getLive_list().get(index)) {
                                                    // Both callback outcomes run checkIsEnterRoomDirect;
                                                    // if the login-info request itself errors, neither
                                                    // callback runs and the check is not made.
                                                    onGetLoginInfo(new RequestCallback() {
                                                        @Override
                                                        public void onSuccess(Object object) {
                                                            OpenInstallData.getInstance().checkIsEnterRoomDirect();
                                                        }

                                                        @Override
                                                        public void onFailed(int errorCode) {
                                                            OpenInstallData.getInstance().checkIsEnterRoomDirect();
                                                        }
                                                    });
                                                } else {
                                                    OpenInstallData.getInstance().checkIsEnterRoomDirect();
                                                }
                                            } else {
                                                OpenInstallData.getInstance().checkIsEnterRoomDirect();
                                            }
                                            // Posted for tag 8 every time a page is handled, even
                                            // when the list was empty.
                                            EventBus.getDefault().post(new ReadyPopupCardEvent(1));
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed block-list request discards the page already
                                        // fetched and shows the error state instead.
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
    }

    @Override
    public void loadSubList(boolean isShow  ) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("tag_id", mTagId).build();
        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getSubList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveTagSubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext( LiveTagSubModule module) {
                        mHomeLiveItemView.initSubList(module,isShow);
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

    @Override
    public void loadRecommendList(int subId, LoadType loadType) {
        // Always asks for sub_id 10; the subId argument is not put into the request.
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getUserId()).put("sub_id",10);
        // mPageIndex is updated as in loadList, but the request below always sends page 1.
        if (loadType== LoadType.TYPE_NONE||loadType== LoadType.TYPE_REFRESH){
            mPageIndex = 1;
        }else{
            mPageIndex ++;
        }
        RequestBody requestBody = requestBodyBuilder.put("pageindex", 1).build();

        RetrofitNetwork.retrofitAPI.create(API.HomeApi.class).getSubLiveList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!disposable.isDisposed()){
                        mHomeLiveItemView.beginInit();
                    }
                })
                .doFinally(() -> mHomeLiveItemView.endInit())
                .subscribe(new Observer<HomeSubModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(HomeSubModule module) {
                        // Uses the IMHelp user id and has no logged-in check, unlike loadList.
                        RequestBody requestBody = new RequestBodyBuilder()
                                .put("uid", IMHelp.getInstance().getUserId())
                                .build();
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(requestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BlockAllListModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(BlockAllListModule blockListModule) {
                                        if (HttpStatusHelp.isSuccess(blockListModule)){
                                            // A missing info object is treated as an empty list.
                                            List<LiveListData> list  = module.getInfo() != null ? module.getInfo().getLive_list() : null;
                                            Log.e("list","==="+(list != null ? list.size() : 0));
                                            if (list!=null){
                                                for (int i= list.size()-1;i>=0;i--){
                                                    boolean isRemove =false;
                                                    for (Integer uid : blockListModule.getList()){
                                                        if (list.get(i).getUid() == uid){
                                                            list.remove(i);
                                                            isRemove =true;
                                                        }
                                                        if (isRemove){
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Called after any block-list response, whether or not
                                        // filtering ran.
                                        mHomeLiveItemView.initRecommendList(module, loadType);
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

                    @Override
                    public void onError(Throwable e) {
                        mHomeLiveItemView.loadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<HomeSingleModule.LiveSingleList> format(List<LiveListData> data, List<LiveListModel> list, LiveTagSubModule.ListBean item) {
        List<HomeSingleModule.LiveSingleList> livesList = new ArrayList<>();

        int h = 0;
        int w = 0;

        // With no item the new entries get ratios of 0 and 0.
        if (item != null) {
            h = item.getH_ratio();
            w = item.getW_ratio();
        }
        for (LiveListData module : data) {
            boolean isAdd = true;
            // Only multi items are checked, so a uid present as a single item in list can still be
            // added.
            for (LiveListModel model : list) {
                if (model.getMultiItem() != null && model.getMultiItem().getData().getUid() == module.getUid()) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                HomeSingleModule.LiveSingleList liveList = new HomeSingleModule.LiveSingleList();
                liveList.setData(module);
                liveList.setLine(2);
                liveList.setH_ratio(h);
                liveList.setW_ratio(w);
                livesList.add(liveList);
            }
        }
        return livesList;
    }

    @Override
    public List<?> format(List<LiveListModel> data, LiveListModel item) {
        List<Object> list = new ArrayList<>();
        for (LiveListModel model : data) {
            if (model.getMultiItem() != null) {
                list.add(model.getMultiItem());
            } else if (model.getSingleItem() != null) {
                list.add(model.getSingleItem());
            }
        }
        return list;
    }

    @Override
    public int indexOf(List<?> list, LiveListModel model) {
        if (model.getMultiItem() != null) {
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                // Multi items are matched only against HomeSubModule entries and single items only
                // against HomeSingleModule entries; other objects are skipped.
                if (obj instanceof HomeSubModule.LiveSingleList) {
                    if (((HomeSubModule.LiveSingleList) obj).getData().getUid() == model.getMultiItem().getData().getUid()) {
                        return i;
                    }
                }
            }
        }
        if (model.getSingleItem() != null) {
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                if (obj instanceof HomeSingleModule.LiveSingleList) {
                    if (((HomeSingleModule.LiveSingleList) obj).getData().getUid() == model.getSingleItem().getData().getUid()) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public boolean hasTag(List<LiveListModel> list) {

        for (LiveListModel model : list) {
            if (model.getLeftTitle() != null) {
                if (!model.getLeftTitle().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregisters first so no event handler fires into a destroyed view, then disposes the
        // collected requests; clear leaves the composite reusable.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUpdate(UpdateLiveCenterEvent event) {
        mHomeLiveItemView.getList(LoadType.TYPE_REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSpecialGift(LiveSpecialGiftEvent event) {
        if(mTagId ==8&&mSubId==10){
            LiveListData liveListData = event.getData().getLive_info();
            // A closed live is not added.
            if(!liveListData.isIs_open()){
                return ;
            }
            List<HomeSubModule.LiveSingleList> list = new ArrayList<>();
            HomeSubModule.LiveSingleList item = new HomeSubModule.LiveSingleList();
            item.setData(liveListData);
            item.setH_ratio(1);
            item.setW_ratio(1);
            list.add(item);
            mHomeLiveItemView.addTopItem(list);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSort(LiveItemSortEvent event) {
        if(mTagId ==8&&mSubId==10){
            mHomeLiveItemView.reSortItem();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSubList(LiveSubItemRefreshEvent event) {
        if(mTagId ==8&&mSubId==10){
            loadList(mSubId, LoadType.TYPE_REFRESH);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveCloseOverallEvent(LiveCloseOverallEvent event) {
        ChatRoomData chatRoomData = event.getData();
        mHomeLiveItemView.onLiveClose(chatRoomData);
    }

    @Override
    public void onGetLoginInfo(RequestCallback callback) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("timezone", HPAccountManager.getTimeOffset())
                .put("syslng", LanguageHelper.getDeviceLocale())
                .put("client_ver", My.Application.getVersion() == null ? "-1" : My.Application.getVersion())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserLoginInfo(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLoginInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext( UserLoginInfoModule getuserLoginInfo) {
                        if (HttpStatusHelp.isSuccess(getuserLoginInfo)) {
                            if(null!=getuserLoginInfo.getData()){
                                if(getuserLoginInfo.getData().getIntoLive()==1){
                                    callback.onSuccess(getuserLoginInfo.getData().getIntoLive());
                                }else{
                                    callback.onFailed(getuserLoginInfo.getRet());
                                }
                            }else{
                                callback.onFailed(getuserLoginInfo.getRet());
                            }
                        }else{
                            callback.onFailed(getuserLoginInfo.getRet());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network errors are only logged, so the callback never hears about them.
                        LogUtils.d("UserLogin",throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 已读
     */
    @Override
    public void bannerListRed(List<String> urls) {
        // Nothing is sent for a null or empty list.
        if(urls==null||urls.isEmpty()){
            return;
        }
        // The whole list is sent as one JSON array string in the urls field.
        String urlString = new Gson().toJson(urls);
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("urls", urlString)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).bannerListRed(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BannerListRedModule>() {
                // This subscription is not put into mCompositeDisposable.
                @Override
                public void onSubscribe(Disposable d) {

                }
                @Override
                public void onNext(BannerListRedModule module) {
                    // Only a ret of 0 reaches the view; other codes and network errors are dropped
                    // silently.
                    if(module.getRet()==0){
                        mHomeLiveItemView.bannerListrRed(module);
                    }
                }
                @Override
                public void onError(Throwable e) { }
                @Override
                public void onComplete() {

                }
        });
    }
}
