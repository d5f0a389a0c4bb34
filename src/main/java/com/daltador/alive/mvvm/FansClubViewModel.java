/*
 * Wraps the fan-club HTTP endpoints for a view layer. Each public method builds a JSON request
 * body carrying the user id from IMHelp, and usually liveUid as the anchor. It sends the body
 * through a Retrofit service created from RetrofitNetwork, and on the main thread most methods
 * push a successful response into one of the public MutableLiveData fields. modifyLampName instead
 * reports through a RequestCallback, sendGift broadcasts EventBus events, and reportData discards
 * its reply. Besides the LiveData, the only shared state is three page counters, which callers
 * drive by calling with refresh or load-more types.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.FansClubCardModule;
import com.daltador.alive.common.retrofit.module.FansClubExitInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubLastWeekRankModule;
import com.daltador.alive.common.retrofit.module.FansClubListModule;
import com.daltador.alive.common.retrofit.module.FansClubRankInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;
import com.daltador.alive.common.retrofit.module.FansClubSelfRankInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.GiftSendAfterEvent;
import com.daltador.alive.entities.event.GiftSendMsgEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one LiveData per query so each screen can observe only the result it needs. A new
 * successful response replaces the stored value. A failed or non-zero response leaves the old
 * value in place, so observers may still be showing data from an earlier call.
 */
public class FansClubViewModel extends BaseViewModel {

    /**
     * 粉丝团配置
     */
    public MutableLiveData<FansClubTaskModule> fansClubTaskConfigModuleMutableLiveData = new MutableLiveData<>();
    /**
     * 粉丝团任务列表
     */
    public MutableLiveData<FansClubTaskModule> fansClubTaskListModuleMutableLiveData = new MutableLiveData<>();
    /**
     * 加入和解散粉丝团
     */
    public MutableLiveData<EmptyModule> cancelFansClubModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 厅主查询粉丝团
     */
    public MutableLiveData<FansClubInfoModule> fansClubInfoModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 用户查询粉丝团
     */
    public MutableLiveData<FansClubInfoModule> fansClubInfoForUserModuleMutableLiveData = new MutableLiveData<>();
    /**
     * 用户查询粉丝团排行榜
     */
    public MutableLiveData<FansClubRankListModule> fansClubRankListModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 用户查询当期本周排行榜
     */
    public MutableLiveData<FansClubRankInfoModule> fansClubRankInfoModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 查询赠送的灯牌记录
     */
    public MutableLiveData<FansClubRecordListModule> fansClubRecordListModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 查询我加入的粉丝团列表
     */
    public MutableLiveData<FansClubListModule> fansClubListModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 粉丝团退团详情
     */
    public MutableLiveData<FansClubExitInfoModule> fansClubExitInfoModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 查询粉丝团卡片
     */
    public MutableLiveData<FansClubCardModule> fansClubCardData = new MutableLiveData<>();

    /**
     * 查询粉丝团上周排行
     */
    public MutableLiveData<FansClubLastWeekRankModule> fansClubLastWeekRankModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 查询用户在主播粉丝团中的周、月的排行
     */
    public MutableLiveData<FansClubSelfRankInfoModule> selfRankInfoModuleMutableLiveData = new MutableLiveData<>();

    /**
     * 查询粉丝团任务配置（主播）
     */
    public void getFansClubTaskForAnchor(int liveUid) {
        // The request names both parties: uid comes from IMHelp and liveUid goes out under the key
        // anchorId, the same pairing most methods in this class use.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        // A new service proxy is created from retrofitNewAPI on every call. The network work runs
        // on the io scheduler and the result is switched to the Android main thread, which
        // MutableLiveData.setValue requires; it throws when called from another thread.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getTaskConfig(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to addDisposable lets the base class track this
                        // subscription together with every other one started by this view model.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubTaskModule fansClubModule) {
                        // Only a ret of 0 is published; any other code is dropped without
                        // notifying observers, so the LiveData keeps its previous value.
                        if (fansClubModule.getRet() == 0) {
                            fansClubTaskConfigModuleMutableLiveData.setValue(fansClubModule);
                        }
                    }

                    // Network and parsing failures end here with no effect, so a screen waiting on
                    // the config receives nothing at all.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询粉丝团任务列表（页面展示时调用）
     */
    public void getFansClubTaskForUser(int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        // Same request shape as getFansClubTaskForAnchor but sent to getTaskList, and the result
        // goes to its own LiveData, so config observers and list observers never overwrite each
        // other.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getTaskList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubTaskModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            fansClubTaskListModuleMutableLiveData.setValue(fansClubModule);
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
     * 加入粉丝团
     */
    public void addFansClub(int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        // Join and exit both publish to cancelFansClubModuleMutableLiveData, and EmptyModule
        // carries no payload, so an observer cannot tell from the value which of the two succeeded
        // and must remember what it asked for.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).add(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            // setValue dispatches to active observers even when a value is already
                            // stored, so each successful join produces a new notification.
                            cancelFansClubModuleMutableLiveData.setValue(fansClubModule);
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
     * 退出粉丝团
     */
    public void exitFansClub(int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        // Publishes to the same LiveData as addFansClub, so a successful exit looks identical to a
        // successful join from the observer's side.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).cancel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            cancelFansClubModuleMutableLiveData.setValue(fansClubModule);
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
     * 厅主查询查询粉丝团
     */
    public void getFansInfoForAnchor() {
        // Unlike getFansInfoForUser, no anchorId is sent; the query is keyed on uid alone, and the
        // result goes to fansClubInfoModuleMutableLiveData rather than to the user-side field.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubInfoModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            fansClubInfoModuleMutableLiveData.setValue(fansClubModule);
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
     * 用户在主播房查询粉丝团
     */
    public void getFansInfoForUser(int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        // Same response type as getFansInfoForAnchor, but published to
        // fansClubInfoForUserModuleMutableLiveData, so screens observing the two queries receive
        // their results independently.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getInfoForUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubInfoModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            fansClubInfoForUserModuleMutableLiveData.setValue(fansClubModule);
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
     * 编辑粉丝团名称
     */
    public void modifyLampName(String name, RequestCallback callback) {
        // Only uid and the new name are sent; name is passed as given, with no length or empty
        // check on this side.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("name", name)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).modifyName(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule fansClubModule) {
                        // callback may be null, in which case the request still runs and its
                        // outcome is discarded.
                        if (fansClubModule.getRet() == 0) {
                            if (callback != null) {
                                // Success carries no data, so onSuccess always receives null.
                                callback.onSuccess(null);
                            }
                        } else {
                            if (callback != null) {
                                // On a non-zero ret both onFailed overloads are invoked, first
                                // with the server message and then with the numeric code. A
                                // callback that implements both therefore sees two failure calls
                                // for one request.
                                callback.onFailed(fansClubModule.getMsg());
                                callback.onFailed(fansClubModule.getRet());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Transport errors reach only the String overload, with the
                            // Throwable's message, which may be null. No numeric code is reported
                            // on this path.
                            callback.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Page counter for getFansRankList. getRecordList and getFansClubList each keep their own
     * counter below. Each of them resets its counter to 1 on refresh and otherwise adds one to it.
     */
    private int mPageindex;
    /**
     * All three counters start at 0 as Java ints. A first call made with a non-refresh load type
     * therefore still requests page 1, the same page a refresh would.
     */
    private int mRecordPageindex;
    private int mFansClubPageindex;

    /**
     * 查询粉丝团排行榜
     */
    public void getFansRankList(LoadType loadType, int type, int liveUid) {
        // Any load type other than TYPE_REFRESH counts as load-more. For example, a refresh sends
        // pageIndex 1, then two load-more calls send 2 and 3. The counter moves before the request
        // goes out, whatever the request's outcome.
        if (loadType == LoadType.TYPE_REFRESH) {
            mPageindex = 1;
        } else {
            mPageindex++;
        }
        // type is passed through unchanged and pageSize is fixed at 20. With that size, page 3
        // would cover entries 41 to 60 if the server pages by the size it is given.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .put("type", type)
                .put("pageIndex", mPageindex)
                .put("pageSize", 20)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getRankList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubRankListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubRankListModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            // Each page replaces the previous value rather than being appended, so
                            // the observer must merge pages itself based on the load type it
                            // requested.
                            fansClubRankListModuleMutableLiveData.setValue(fansClubModule);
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
     * 查询我在粉丝团排行榜中的排名
     */
    public void getMyFansRank(int type, int liveUid) {
        // Unlike getFansRankList, no paging fields are sent, and the counters are not touched.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("type", type)
                .put("anchorId", liveUid)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getMyRankInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubRankInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubRankInfoModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            fansClubRankInfoModuleMutableLiveData.setValue(fansClubModule);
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
     * 查询赠送的灯牌记录
     */
    public void getRecordList(LoadType loadType, int liveUid) {
        // This uses its own page counter, separate from the rank list and the joined-club list.
        if (loadType == LoadType.TYPE_REFRESH) {
            mRecordPageindex = 1;
        } else {
            mRecordPageindex++;
        }
        // Same fixed page size of 20 as the rank list, but with no type field.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .put("pageIndex", mRecordPageindex)
                .put("pageSize", 20)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getRecordList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubRecordListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubRecordListModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            // As with the rank list, each response overwrites the LiveData, and
                            // accumulating pages is left to the observer.
                            fansClubRecordListModuleMutableLiveData.setValue(fansClubModule);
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
     * 查询我加入的粉丝团列表
     */
    public void getFansClubList(LoadType loadType) {
        // This uses its own page counter, separate from the rank list and the gift record list.
        if (loadType == LoadType.TYPE_REFRESH) {
            mFansClubPageindex = 1;
        } else {
            mFansClubPageindex++;
        }
        // The query is keyed on uid alone, unlike the other paged lists, which also send anchorId.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("pageIndex", mFansClubPageindex)
                .put("pageSize", 20)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getFansClubList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubListModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            // One page per value; a refresh and a later load-more both arrive
                            // through this same field.
                            fansClubListModuleMutableLiveData.setValue(fansClubModule);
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
     * 粉丝团退团详情
     */
    public void getFansClubExitInfo(int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getFansClubExitInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubExitInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubExitInfoModule fansClubModule) {
                        if (fansClubModule.getRet() == 0) {
                            // Only a ret of 0 reaches fansClubExitInfoModuleMutableLiveData;
                            // nothing here calls exitFansClub.
                            fansClubExitInfoModuleMutableLiveData.setValue(fansClubModule);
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
     * 上报数据
     */
    public void reportData(int liveUid, int taskType, int num) {
        // num and taskType are passed through unchanged, so the caller decides which task is
        // reported and by how much.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .put("num", num)
                .put("taskType", taskType)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).reportData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // The response is ignored whether it succeeds or not. No LiveData or callback
                    // is touched, so the caller never learns the outcome.
                    @Override
                    public void onNext(EmptyModule fansClubModule) {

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
     * 赠送灯牌
     */
    public void sendGift(int liveUid, int giftId) {
        // Builds a single gift send with a count of 1, no combo and no pack. to_uid is the same id
        // as live_uid, so the gift is addressed to that id. These keys use snake_case, unlike the
        // camelCase keys of the fan-club requests.
        final RequestBody requestBody = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", liveUid)
                .put("gift_id", giftId)
                .put("gift_number", 1)
                .put("is_combo", Boolean.FALSE)
                .put("is_pack", Boolean.FALSE)
                .build();

        // This goes to LiveApi on retrofitAPI, not to FansClubApi on retrofitNewAPI as every other
        // method here does, and success is judged by HttpStatusHelp.isSuccess instead of ret == 0.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                            try {
                                // The gift message in the response is stamped with liveUid before
                                // the events below carry it. If getMsg_user_gift() returns null,
                                // the exception is logged through DataCollectHelper and the event
                                // posts still go ahead.
                                liveSendGiftModule.getMsg_user_gift().setLive_uid(liveUid);
                            } catch (Exception e) {
                                DataCollectHelper.getInstance().logCatchError(e);
                            }
                            // Posts go out in a fixed order on the main thread: reward message,
                            // the whole response, the new gold balance, then self data with the
                            // gift pack list. Subscribers in EventBus's default posting-thread
                            // mode run synchronously, so listeners of an earlier event finish
                            // before the next event is posted.
                            EventBus.getDefault().post(new GiftSendMsgEvent(null, liveSendGiftModule.getUser_gift_reward()));
                            EventBus.getDefault().post(new GiftSendAfterEvent(liveSendGiftModule));
                            EventBus.getDefault().post(new UpdateGoldEvent(liveSendGiftModule.getSelf().getGold()));
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(liveSendGiftModule.getSelf(), liveSendGiftModule.getGift_pack_list()));
                            // The null check covers the same case the try block above caught. The
                            // effect event is posted only for a gift whose mode equals 2.
                            if (liveSendGiftModule.getMsg_user_gift() != null && liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                EventBus.getDefault().post(new PoorEffectReceiveEvent(liveSendGiftModule.getMsg_user_gift()));
                            }
                            // The IsSendGift flag makes the tracking below run once. It is set to
                            // true before the events fire, so later successful sends skip this
                            // block for as long as PowerConfig keeps the flag.
                            if (!PowerConfig.getInstance().IsSendGift()) {
                                PowerConfig.getInstance().putIsSendGift(true);
                                AdjustUtils.trackEvent(AdjustUtils.send_gift);
                                AdjustUtils.trackEvent(AdjustUtils.send_glow_sticks);
                                // The analytics payload records only the two ids. If
                                // JSONObject.put throws, the exception is swallowed and whatever
                                // keys were already added are still sent.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("live_uid", liveUid);
                                    jsonObject.put("gift_id", giftId);
                                } catch (JSONException ignored) {
                                }
                                // The same event id is passed as both the first and the third
                                // argument to ButtonClick.
                                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.giftGivingSuccessEventId, jsonObject.toString(), DataCollectHelper.giftGivingSuccessEventId);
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

    /**
     * 查询粉丝团卡片
     */
    public void getFansClubCardData(int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        // Unlike the earlier fan-club queries, success here is decided by HttpStatusHelp.isSuccess
        // rather than by comparing getRet() to 0.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getFansClubCardInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubCardModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubCardModule fansClubCardModule) {
                        if (HttpStatusHelp.isSuccess(fansClubCardModule)) {
                            fansClubCardData.setValue(fansClubCardModule);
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
     * 查询用户在主播粉丝团中的周、月的排行
     */
    public void getSelfRankInfo(int liveUid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("anchorId", liveUid)
                .build();
        // Uses the same success test as getFansClubCardData. Like getMyFansRank it concerns the
        // caller's own standing, but it sends no type field.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class).getFansClubSelfRankInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubSelfRankInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubSelfRankInfoModule fansClubRankInfoModule) {
                        if (HttpStatusHelp.isSuccess(fansClubRankInfoModule)) {
                            selfRankInfoModuleMutableLiveData.setValue(fansClubRankInfoModule);
                        }
                    }

                    // A failure leaves the previous self-rank value in the LiveData with no
                    // notification.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
