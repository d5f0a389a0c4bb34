/*
 * Drives the live-room gift panel. It keeps the gift tabs and bag items held in mGiftData, tracks
 * which gift is selected and how many to send, and decides whether a send fits by comparing count
 * times unit price (discounted when applicable) with the user's gold, or with the item's free
 * count. Requests go out through a single-recipient or a multi-recipient send endpoint, while
 * batch gifts add to a pending count that a 100 ms countdown timer flushes as one request. Most
 * inputs and view refreshes travel over EventBus, so subscribe() must run before events arrive;
 * unsubscribe() flushes the pending count and disposes every tracked subscription. A background
 * loop drains a queue of luck effects into view animations.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.apollo.entities.NoviceGuide;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.UserLuckReceiveEvent;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.BatchGiftEvent;
import com.daltador.alive.entities.event.CreateCountDownEvent;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.LiveGiftNumEvent;
import com.daltador.alive.entities.event.LiveGiftPageChangeEvent;
import com.daltador.alive.entities.event.MultiPKRoomEvent;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.entities.event.UpdateBagGiftCountEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.VideoChatRoomEvent;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveGiftContract;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGiftPresenter implements LiveGiftContract.Presenter {


    /**
     * Shared gift model. The presenter writes selection, usability, free-count and number flags
     * straight onto its gift objects, and posts LiveGiftNotifyEvent after many of those changes.
     */
    private final LiveGiftData mGiftData;
    private final boolean isToSelf;
    private final LiveGiftContract.View mView;
    private boolean isGiftNum;
    private boolean isLuck;
    /**
     * Count chosen for one tap of send. It is reset to 1 by clearSelect and unsubscribe, and taken
     * from the number list on each new selection.
     */
    private int mGiftNum;
    /**
     * Count accumulated across taps of a batch gift that has not yet reached the server. It is
     * sent by the combo timer, by clearAndSendBatchGift, or when a later tap can no longer be
     * afforded, and each of these resets it to 0.
     */
    private int mBatchGiftNum;

    /**
     * Cache of number-picker entries, created lazily in getSelectNum. Keys are a tab index, -1 for
     * the pocket list, or a gift id plus 100 for a gift's own list.
     */
    private Map<Integer, List<LiveGiftNumInfo>> mNumListMap;

    /**
     * Holds network calls, combo timers and the luck-effect stream, so that unsubscribe can
     * dispose all of them with one clear().
     */
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Panel mode passed in by the caller. Mode 2 disables fans-club gifts and shows the host tip
     * on taps, and mode 1 makes fan-level gifts prompt for the fans card or level.
     */
    private final int type;
    /**
     * Set true in subscribe and false in unsubscribe; the luck-effect loop keeps running only
     * while it is true.
     */
    private boolean isActive;
    private boolean isPocket;
    private ILiveGift mGuideGiftData;
    /**
     * Gift id from the NoviceGuide config. A bag item with this id is merged into tag 16, and a
     * successful send of it takes the separate analytics branch.
     */
    private final int mGuideGiftID;
    /**
     * Config ids that selectDefaultGift prefers over the first gift of the current tab; may be
     * null.
     */
    private final int[] mDefaultGiftID;
    private final int mFansCardGiftID;
    /**
     * Gift that every send, count and combo step works on. It is assigned only when a selection
     * turns a gift on, so after a toggle-off it still points at the now unselected gift.
     */
    private ILiveGift mCurrentGift;
    /**
     * Latest countdown timer. Each createCombo call replaces this reference, and
     * disposeComboEngine removes and disposes only the timer it holds.
     */
    private Disposable mComboEngine;
    /**
     * Recipients for the pending batch count. Null makes flushBatchGift use the single-recipient
     * send, and a list makes it use the multi-recipient send. sendGift clears it and batchSendGift
     * sets it.
     */
    private List<Integer> mBatchUserList;
    private boolean mBatchIsAll;
    /**
     * Index of the gift tab on screen. onGiftPageChangeEvent updates it, and selectDefaultGift and
     * setNumStatus read it.
     */
    private int position;

    //luck
    private final List<ChatRoomData> mLuckEffectList;

    private LiveModule mModule;


    /**
     * Both config lookups are cast and dereferenced directly, so the NoviceGuide and ClientConfig
     * entries must already be present in ApolloHelper before a presenter is built.
     */
    public LiveGiftPresenter(LiveGiftData liveGiftData, LiveGiftContract.View view, int type, LiveModule module) {
        mGuideGiftID = ((NoviceGuide) ApolloHelper.getInstance().get("NoviceGuide")).getBagLuckyGiftId();
        ClientConfig config = (ClientConfig) ApolloHelper.getInstance().get("ClientConfig");
        mFansCardGiftID = config.getFans_club_gift_id();
        mDefaultGiftID = config.getDefaultGiftId();
        mModule = module;

        this.type = type;
        mGiftData = liveGiftData;
        mView = view;
        // The number and luck flags come from the first tab, and onGiftPageChangeEvent overwrites
        // them when the user switches tabs. With no tabs, the bag merge and fan-level pass are
        // skipped and both flags stay false.
        if (!liveGiftData.getGift().isEmpty()) {
            isLuck = liveGiftData.getGift().get(0).isIs_customize();
            isGiftNum = liveGiftData.getGift().get(0).isIs_gift_number();
            filterPackGift(liveGiftData);
            dealFansClubGift();
        }
        // Objects.equals treats two null ids as equal, so a missing sender id and a missing
        // receiver id together count as sending to self.
        isToSelf = Objects.equals(liveGiftData.getToUid(), liveGiftData.getUid());
        mCompositeDisposable = new CompositeDisposable();
        mLuckEffectList = new ArrayList<>();
        // Handed to the view last, so the view receives a presenter whose fields are all set.
        view.setPresenter(this);

    }

    @Override
    public LiveGiftData getGiftData() {
        return mGiftData;
    }

    @Override
    public ILiveGift getGuideGift() {
        return mGuideGiftData;
    }

    /**
     * Keeps the guide gift in tag 16 in step with the bag. It finds the bag copy of the guide
     * gift, then either copies its free count onto the tab entry or inserts a new tab entry built
     * from the bag copy. It runs again on every UpdateBagGiftCountEvent.
     */
    private void filterPackGift(LiveGiftData liveGiftData) {
        LiveModule.GiftTagListBean tmpGiftTag = null;
        for (LiveModule.GiftTagListBean giftTagListBean : liveGiftData.getGift()) {
            if (giftTagListBean.getId() == 16) {
                tmpGiftTag = giftTagListBean;
                break;
            }
        }

        if (tmpGiftTag != null) {

            LiveModule.GiftTagListBean.ListBean tmpGuideGift = null;
            List<ILiveGift> giftList = tmpGiftTag.getList();
            for (ILiveGift iLiveGift : giftList) {
                // Only a tab entry flagged as a bag item counts as the guide gift here; an
                // ordinary entry with the same id is left alone.
                if (iLiveGift.isPack() && iLiveGift.getId() == mGuideGiftID) {
                    tmpGuideGift = (LiveModule.GiftTagListBean.ListBean) iLiveGift;
                    break;
                }
            }

            boolean isShow = false;
            List<ILiveGift> packList;
            packList = liveGiftData.getPack();
            // mGuideGiftData is assigned only when the bag holds the guide gift, so a value from
            // an earlier call survives a later call in which the item is gone.
            if (packList != null && !packList.isEmpty()) {
                for (ILiveGift iLiveGift : packList) {
                    if (iLiveGift.getId() == mGuideGiftID) {
                        mGuideGiftData = iLiveGift;
                        isShow = true;
                        break;
                    }
                }
                if (isShow) {
                    if (tmpGuideGift != null) {
                        tmpGuideGift.setFree_number(mGuideGiftData.getFree_number());
                    } else {
                        List<LiveModule.GiftTagListBean.ListBean> listBeans = tmpGiftTag.getOriginList();
                        LiveModule.GiftTagListBean.ListBean listBean = new LiveModule.GiftTagListBean.ListBean();
                        // The entry goes in at index 0 of the origin list, so the guide gift leads
                        // the tag. Every field is copied from the bag item, and is_pack is forced
                        // true so the next pass finds the entry through the check above.
                        listBeans.add(0, listBean);
                        listBean.setIs_pack(true);
                        listBean.setFree_number(mGuideGiftData.getFree_number());
                        listBean.setId(mGuideGiftData.getId());
                        listBean.setName(mGuideGiftData.getName());
                        listBean.setImage(mGuideGiftData.getImage());
                        listBean.setMark(mGuideGiftData.getMark());
                        listBean.setMode(mGuideGiftData.getMode());
                        listBean.setTag_id(mGuideGiftData.getTag_id());
                        listBean.setType(mGuideGiftData.getType());
                        listBean.setIs_batch(mGuideGiftData.isIs_batch());
                        listBean.setIs_combo(mGuideGiftData.isIs_combo());
                        listBean.setCombo_countdown(mGuideGiftData.getCombo_countdown());
                    }
                }
            }
            // A tab entry whose bag copy has run out stays in the list and shows zero free items.
            if (tmpGuideGift != null && !isShow) {
                tmpGuideGift.setFree_number(0);
            }
        }
    }

    /**
     * In mode 2, only the gifts under the fans-club tag are switched off, and all other gifts keep
     * their flag. Otherwise every tab gift and bag item is made usable exactly when the fan level
     * reaches its fans_lv_from; for example, fan level 3 enables a gift needing 3 and disables one
     * needing 5. dealGift writes the same is_usable flag from user level and noble state, so
     * whichever of the two runs last decides.
     */
    @Override
    public void dealFansClubGift() {

        LiveGiftData data = mGiftData;
        if (type == 2) {
            for (LiveModule.GiftTagListBean gift : data.getGift()) {
                if (gift.getId() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE) {
                    for (ILiveGift iLiveGift : gift.getList()) {
                        iLiveGift.setIs_usable(false);
                    }
                    break;
                }
            }
        } else {
            int fan_level = data.getFanLevel();

            for (LiveModule.GiftTagListBean gift : data.getGift()) {
                for (ILiveGift liveGift : gift.getList()) {
                    liveGift.setIs_usable(fan_level >= liveGift.getFans_lv_from());
                }
            }

            for (ILiveGift liveGift : data.getPack()) {
                liveGift.setIs_usable(fan_level >= liveGift.getFans_lv_from());
            }
        }
    }


    /**
     * Single-recipient send path. It returns early when nothing is selected, when the host sends a
     * fans-club gift to self, or when a viewer sends a mode 13 gift; in that last case it only
     * shows the tip with the count that would go out. Otherwise it checks funds, starts the combo
     * or batch countdown, and either sends now or adds to the pending batch count.
     */
    @Override
    public void sendGift(boolean combo, boolean isUser) {

        if (mCurrentGift == null) {
            return;
        }
        //主播不能给自己送骑士团的礼物
        if (isToSelf && mCurrentGift.getTag_id() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE) {
            ContextHelper.showToast(R.string.fans_club_gift_host_tip, Toast.LENGTH_SHORT);
            return;
        }

        // 观众 送豪华礼物 做弹窗提醒
        if (isUser && mCurrentGift.getMode() == 13) {
            int tmpNum = 0;
            if (mCurrentGift.isIs_batch()) {
                tmpNum = mBatchGiftNum + mGiftNum;
            } else {
                tmpNum = mGiftNum;
            }
            mView.showGoldGiftTip(mCurrentGift, tmpNum);
            return;
        }


        // A batch gift is costed on the pending count plus this tap; for example, 20 pending and a
        // tap of 10 are checked as 30. Other gifts are costed on this tap alone.
        int tmpGiftNum = 0;
        if (mCurrentGift.isIs_batch()) {
            tmpGiftNum = mBatchGiftNum + mGiftNum;
        } else {
            tmpGiftNum = mGiftNum;
        }

        // 如果礼物是豪华礼物
        long goldPrep = mCurrentGift.getFrom_gold();
        // A mode 14 gift inside the discount window uses the discounted unit price, truncated by
        // the long cast; for example, from_gold 99 with discount 0.85 gives 84.
        if (mCurrentGift.getMode() == 14
                && mModule != null && mModule.getLuxuryDiscount() != null && mModule.getLuxuryDiscount().isLuxuryInDiscountTime()) {
            //豪华礼物并且 在优惠时间内用 优惠后价格
            goldPrep = (long) (mCurrentGift.getFrom_gold() * mModule.getLuxuryDiscount().getDiscount());
        }

        // A coin gift fails when count times price exceeds gold, and a bag item fails when its
        // free count is below the count. For example, 30 × 84 = 2520 fails against 2000 gold.
        if (!this.mCurrentGift.isPack() && tmpGiftNum * goldPrep > mGiftData.getSelf().getGold()
                || this.mCurrentGift.isPack() && this.mCurrentGift.getFree_number() < tmpGiftNum) {

            // When a batch no longer fits, the count already accumulated is still sent as one
            // non-combo request, and the button returns to the plain send state without a warning.
            if (mBatchGiftNum > 0) {
                sendGiftToService(mBatchGiftNum, false);
                mBatchGiftNum = 0;
                mView.setSendStatus(LiveSendType.SEND);
                return;
            }

            if (this.mCurrentGift.isPack()) {
                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
            } else {
                mView.sendGiftCoinInsufficient();
            }
        } else if (tmpGiftNum * goldPrep <= mGiftData.getSelf().getGold() || this.mCurrentGift.isPack() && this.mCurrentGift.getFree_number() >= tmpGiftNum) {

            // When the gift fits, the recipient list is cleared so that a timer flush goes through
            // the single-recipient send. The countdown is then started and the view is told about
            // the send before any request is made.
            if (this.mCurrentGift.isPack() && this.mCurrentGift.getFree_number() >= tmpGiftNum || !this.mCurrentGift.isPack() && goldPrep * tmpGiftNum <= mGiftData.getSelf().getGold()) {
                //创建倒计时按钮，封装在mBatchGiftNum 剩余的数量中，到点后将数据传给服务器
                mBatchUserList = null;
                createCombo(mView.checkMultiCall());
                mView.onGiftSend(mCurrentGift, tmpGiftNum);
            }

            // A batch gift stores the new total for the timer to send later. Any other gift is
            // sent right away, and the pending count is zeroed.
            if (mCurrentGift.isIs_batch()) {
                mBatchGiftNum = tmpGiftNum;
            } else {
                mBatchGiftNum = 0;
                sendGiftToService(tmpGiftNum, combo);
            }
        }
    }

    /**
     * Normal send, with the response handled on the main thread.
     */
    private void sendGiftToService(int giftNum, boolean combo) {
        sendGiftToService(giftNum, combo, true);
    }

    /**
     * With followUp false, the request runs on an io thread and its callback does analytics only:
     * no view update and no main-thread hop. The subscription is not added to
     * mCompositeDisposable, so the clear() that follows in unsubscribe does not dispose it. Errors
     * go to LogWriter.e.
     */
    private void sendGiftToService(int giftNum, boolean combo, boolean followUp) {
        // With no selection or a zero count, nothing is sent and no view action fires.
        if (mCurrentGift == null || giftNum == 0) {
            return;
        }
        // The view is told before the request is made, so its send action runs even if the call
        // later fails.
        mView.sendGiftAction(mCurrentGift, giftNum);
        // noble_id is added only when the sender has a noble whose id is non-zero.
        int nobleId = 0;
        if (mGiftData.getSelf().getUser_noble() != null && mGiftData.getSelf().getUser_noble().getNoble() != null) {
            nobleId = mGiftData.getSelf().getUser_noble().getNoble().getId();
        }

        // The receiver is the single to_uid of mGiftData. The gift id and pack flag are read from
        // mCurrentGift when the body is built.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                //Live ID
                .put("live_uid", mGiftData.getLiveUid())
                //送礼用户ID
                .put("uid", mGiftData.getUid())
                //被送礼用户ID
                .put("to_uid", mGiftData.getToUid())
                //礼物id
                .put("gift_id", mCurrentGift.getId())
                //礼物个数
                .put("gift_number", giftNum)
                //是否是连击礼物
                .put("is_combo", combo)
                //是否是道具礼物
                .put("is_pack", mCurrentGift.isPack());
        if (nobleId != 0) {
            builder.put("noble_id", nobleId);
        }

        //pk 相关之互动连线
        if (HPChatContextHelper.getInstance().getConnectPKId() != 0) {
            // Connect and PK fields come from the shared chat context. Each is added only when
            // set: a non-zero id, or an active PK for mike_id.
            builder.put("connect_pk_id", HPChatContextHelper.getInstance().getConnectPKId());
        }
        if (HPChatContextHelper.getInstance().getConnectPKUid() != 0) {
            builder.put("connect_uid", HPChatContextHelper.getInstance().getConnectPKUid());
        }
        if (HPChatContextHelper.getInstance().isPk()) {
            builder.put("mike_id", HPChatContextHelper.getInstance().getMikeId());
        }

        // Both branches send the same request body and differ only in what runs after the
        // response.
        if (followUp) {
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .sendGift(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LiveSendGiftModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked so that unsubscribe can dispose a call still in flight.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(LiveSendGiftModule liveSendGiftModule) {
                            // Non-success responses produce no view callback, and onError only
                            // logs.
                            if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                                try {
                                    // The live id is a string and is parsed to int for the
                                    // message. A parse failure or a missing message object is
                                    // swallowed, so the view update below still runs.
                                    if (mGiftData.getLiveUid() != null) {
                                        liveSendGiftModule.getMsg_user_gift().setLive_uid(Integer.parseInt(mGiftData.getLiveUid()));
                                    }
                                } catch (Exception ignored) {

                                }

                                // mCurrentGift is read when the response arrives, so if the
                                // selection changed in the meantime the view gets the newer gift.
                                mView.sendGiftAfter(true, liveSendGiftModule, mCurrentGift);

                                // When the returned gift has mode 2, a PoorEffectReceiveEvent
                                // built from the returned gift message is also posted.
                                if (liveSendGiftModule.getMsg_user_gift() != null &&
                                        liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                    //小额感官提示
                                    EventBus.getDefault().post(new PoorEffectReceiveEvent(liveSendGiftModule.getMsg_user_gift()));
                                }
                                // The guide gift reports its own event on every successful send.
                                // Other gifts report the first-send events once, guarded by the
                                // PowerConfig flag.
                                if (mCurrentGift.getId() == mGuideGiftID) {
                                    AdjustUtils.trackEvent(AdjustUtils.send_glow_sticks);

                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("live_uid", mGiftData.getLiveUid());
                                    } catch (JSONException e) {
                                    }
                                    // add 任务型逻辑 对礼物送出成功事件的上报
                                    DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.giftBoxGiftEventId, json.toString(), "");
                                } else {
                                    // The flag is set before tracking, so send_gift,
                                    // send_glow_sticks and the giving-success report fire only for
                                    // a successful non-guide send made while the flag is unset.
                                    if (!PowerConfig.getInstance().IsSendGift()) {
                                        PowerConfig.getInstance().putIsSendGift(true);
                                        AdjustUtils.trackEvent(AdjustUtils.send_gift);
                                        AdjustUtils.trackEvent(AdjustUtils.send_glow_sticks);

                                        JSONObject json = new JSONObject();
                                        try {
                                            json.put("live_uid", mGiftData.getLiveUid());
                                            json.put("gift_id", mCurrentGift.getId());
                                        } catch (JSONException e) {
                                        }
                                        //压点：任务型逻辑 对礼物送出成功事件的上报
                                        DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.giftGivingSuccessEventId, json.toString(), DataCollectHelper.giftGivingSuccessEventId);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d("IMHelp", e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // This path has no success check, so the analytics run for any response that arrives.
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .sendGift(builder.build())
                    .subscribeOn(Schedulers.io())
                    .subscribe(liveSendGiftModule -> {
                        if (mCurrentGift.getId() == mGuideGiftID) {
                            AdjustUtils.trackEvent(AdjustUtils.send_glow_sticks);

                            JSONObject json = new JSONObject();
                            try {
                                json.put("live_uid", mGiftData.getLiveUid());
                            } catch (JSONException e) {
                            }
                            // add 任务型逻辑 对礼物送出成功事件的上报
                            DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.giftBoxGiftEventId, json.toString(), "");
                        } else {
                            if (!PowerConfig.getInstance().IsSendGift()) {
                                PowerConfig.getInstance().putIsSendGift(true);
                                AdjustUtils.trackEvent(AdjustUtils.send_gift);
                                AdjustUtils.trackEvent(AdjustUtils.send_glow_sticks);

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("live_uid", mGiftData.getLiveUid());
                                    json.put("gift_id", mCurrentGift.getId());
                                } catch (JSONException e) {
                                }
                                //压点：任务型逻辑 对礼物送出成功事件的上报
                                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.giftGivingSuccessEventId, json.toString(), DataCollectHelper.giftGivingSuccessEventId);
                            }
                        }
                    }, LogWriter::e);
        }
    }

    /**
     * Multi-recipient version of sendGift. Recipients come from the stored batch selection, or are
     * only the live host for fans-club gifts, and the funds check multiplies by the recipient
     * count. Every tap that fits records the recipients and the is-all flag for the timer flush.
     */
    @Override
    public void batchSendGift(boolean combo, boolean isUser, boolean isAll) {
        if (mCurrentGift == null) {
            return;
        }
        //主播不能给自己送骑士团的礼物
        if (isToSelf && mCurrentGift.getTag_id() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE) {
            ContextHelper.showToast(R.string.fans_club_gift_host_tip, Toast.LENGTH_SHORT);
            return;
        }

        // 观众 送豪华礼物 做弹窗提醒
        if (isUser && mCurrentGift.getMode() == 13) {
            int tmpNum = 0;
            if (mCurrentGift.isIs_batch()) {
                tmpNum = mBatchGiftNum + mGiftNum;
            } else {
                tmpNum = mGiftNum;
            }
            mView.showGoldGiftTip(mCurrentGift, tmpNum);
            return;
        }

        int tmpGiftNum = 0;
        if (mCurrentGift.isIs_batch()) {
            tmpGiftNum = mBatchGiftNum + mGiftNum;
        } else {
            tmpGiftNum = mGiftNum;
        }
        List<Integer> mSelectUserList;
        // Fans-club gifts go only to the host, whose id is parsed from the live id string.
        if (mCurrentGift.getTag_id() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE) {
            mSelectUserList = new ArrayList<>();
            mSelectUserList.add(Integer.parseInt(mGiftData.getLiveUid()));
        } else {
            mSelectUserList = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);
        }
        int tmpSendNum;
        // With no stored selection, the cost is counted for one recipient.
        if (mSelectUserList != null) {
            tmpSendNum = mSelectUserList.size();
        } else {
            tmpSendNum = 1;
        }
        // 如果礼物是豪华礼物
        long goldPrep = mCurrentGift.getFrom_gold();
        if (mCurrentGift.getMode() == 14
                && mModule != null && mModule.getLuxuryDiscount() != null && mModule.getLuxuryDiscount().isLuxuryInDiscountTime()) {
            //豪华礼物并且 在优惠时间内用 优惠后价格
            goldPrep = (long) (mCurrentGift.getFrom_gold() * mModule.getLuxuryDiscount().getDiscount());
        }

        // Cost is count × unit price × recipients; for example, 5 gifts at 20 gold to 3 users
        // needs 300 gold, and the same send from the bag needs 15 free items.
        if (!this.mCurrentGift.isPack() && tmpGiftNum * goldPrep * tmpSendNum > mGiftData.getSelf().getGold()
                || this.mCurrentGift.isPack() && this.mCurrentGift.getFree_number() < tmpSendNum * tmpGiftNum) {

            // As in sendGift, a pending batch that no longer fits is flushed to the recipients of
            // this tap.
            if (mBatchGiftNum > 0) {
                batchSendGiftToService(mBatchGiftNum, false, mSelectUserList, isAll);
                mBatchGiftNum = 0;
                mView.setSendStatus(LiveSendType.SEND);
                return;
            }

            if (this.mCurrentGift.isPack()) {
                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
            } else {
                mView.sendGiftCoinInsufficient();
            }
        } else if (tmpGiftNum * goldPrep * tmpSendNum <= mGiftData.getSelf().getGold() || this.mCurrentGift.isPack() && this.mCurrentGift.getFree_number() >= tmpGiftNum * tmpSendNum) {
            //创建倒计时按钮，封装在mBatchGiftNum 剩余的数量中，到点后将数据传给服务器
            mBatchUserList = mSelectUserList;
            // Stored together with mBatchUserList, so a later flushBatchGift goes to the same
            // recipients with the same is_all value as this tap.
            mBatchIsAll = isAll;
            createCombo(mView.checkMultiCall());
            mView.onGiftSend(mCurrentGift, tmpGiftNum);
            if (mCurrentGift.isIs_batch()) {
                mBatchGiftNum = tmpGiftNum;
            } else {
                mBatchGiftNum = 0;
                batchSendGiftToService(tmpGiftNum, combo, mSelectUserList, isAll);
            }

        }
    }

    /**
     * Builds the same request as sendGiftToService plus is_all and the recipient ids, and sends it
     * to the batch endpoint. The response is handled on the main thread and the call is tracked in
     * mCompositeDisposable.
     */
    private void batchSendGiftToService(int giftNum, boolean combo, List<Integer> mSelectUserList, boolean isAll) {
        if (mCurrentGift == null || giftNum == 0) {
            return;
        }
        mView.sendGiftAction(mCurrentGift, giftNum);
        int nobleId = 0;
        if (mGiftData.getSelf().getUser_noble() != null && mGiftData.getSelf().getUser_noble().getNoble() != null) {
            nobleId = mGiftData.getSelf().getUser_noble().getNoble().getId();
        }

        // The recipient ids are joined with a comma into the to_uids field.
        String ids = StringUtils.join(mSelectUserList, ",");

        RequestBodyBuilder builder = new RequestBodyBuilder()
                //Live ID
                .put("live_uid", mGiftData.getLiveUid())
                //送礼用户ID
                .put("uid", mGiftData.getUid())
                //被送礼用户ID
                .put("to_uid", mGiftData.getToUid())
                //礼物id
                .put("gift_id", mCurrentGift.getId())
                //礼物个数
                .put("gift_number", giftNum)
                //是否是连击礼物
                .put("is_combo", combo)
                //是否是道具礼物
                .put("is_pack", mCurrentGift.isPack())
                //是否是转给全部人
                .put("is_all", isAll)
                //被送礼用户id集合
                .put("to_uids", ids);
        if (nobleId != 0) {
            builder.put("noble_id", nobleId);
        }

        //pk 相关之互动连线
        if (HPChatContextHelper.getInstance().getConnectPKId() != 0) {
            builder.put("connect_pk_id", HPChatContextHelper.getInstance().getConnectPKId());
        }
        if (HPChatContextHelper.getInstance().getConnectPKUid() != 0) {
            builder.put("connect_uid", HPChatContextHelper.getInstance().getConnectPKUid());
        }
        if (HPChatContextHelper.getInstance().isPk()) {
            builder.put("mike_id", HPChatContextHelper.getInstance().getMikeId());
        }

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .batchSendGift(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                            // Here the view is updated before the live id is written into the
                            // message, the reverse of the single-send order.
                            mView.sendGiftAfter(true, liveSendGiftModule, mCurrentGift);

                            try {
                                if (mGiftData != null && mGiftData.getLiveUid() != null) {
                                    liveSendGiftModule.getMsg_user_gift().setLive_uid(Integer.parseInt(mGiftData.getLiveUid()));
                                }
                            } catch (Exception ignored) {

                            }

                            // When specific users were chosen, a returned list is merged into one
                            // BatchGiftEvent on its first entry, and without a list the single
                            // message is used. In the is-all case the event carries true as its
                            // last flag and no names are merged. Events are posted only for gifts
                            // of mode 2.
                            if (!isAll) {
                                if (liveSendGiftModule.getMsg_user_gift_list() != null && liveSendGiftModule.getMsg_user_gift_list().size() > 0) {
                                    List<ChatRoomData> msgUserGiftList = liveSendGiftModule.getMsg_user_gift_list();
                                    // Joins receiver nicknames with commas. The trailing comma is
                                    // cut below, so "a,b," becomes "a,b".
                                    StringBuilder builder = new StringBuilder();
                                    for (ChatRoomData data : msgUserGiftList) {
                                        builder.append(data.getReceive().getNickname());
                                        builder.append(",");
                                    }

                                    // Only the first entry's gift mode is checked, and the merged
                                    // names are set on that first entry.
                                    if (msgUserGiftList.get(0).getGift().getMode() == 2) {
                                        String tmpNick = builder.toString();
                                        if (!tmpNick.isEmpty()) {
                                            tmpNick = tmpNick.substring(0, tmpNick.length() - 1);
                                        }
                                        msgUserGiftList.get(0).setUserNameMerge(tmpNick);
                                        EventBus.getDefault().post(new BatchGiftEvent(msgUserGiftList.get(0), true, false));
                                    }
                                } else {
                                    if (liveSendGiftModule.getMsg_user_gift() != null &&
                                            liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                        liveSendGiftModule.getMsg_user_gift().setUserNameMerge(liveSendGiftModule.getMsg_user_gift().getReceive().getNickname());
                                        EventBus.getDefault().post(new BatchGiftEvent(liveSendGiftModule.getMsg_user_gift(), true, false));
                                    }
                                }
                            } else {
                                // In the is-all case, a single message takes precedence over a
                                // list, and from a list only the first entry is posted.
                                if (liveSendGiftModule.getMsg_user_gift() != null) {
                                    if (liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                        EventBus.getDefault().post(new BatchGiftEvent(liveSendGiftModule.getMsg_user_gift(), true, true));
                                    }
                                } else {
                                    if (liveSendGiftModule.getMsg_user_gift_list() != null && liveSendGiftModule.getMsg_user_gift_list().size() > 0) {
                                        ChatRoomData chatRoomData = liveSendGiftModule.getMsg_user_gift_list().get(0);
                                        if (chatRoomData.getGift().getMode() == 2) {
                                            EventBus.getDefault().post(new BatchGiftEvent(chatRoomData, true, true));
                                        }
                                    }
                                }
                            }

                            if (mCurrentGift.getId() == mGuideGiftID) {
                                AdjustUtils.trackEvent(AdjustUtils.send_glow_sticks);

                                JSONObject json = new JSONObject();
                                try {
                                    json.put("live_uid", mGiftData.getLiveUid());

                                } catch (JSONException e) {
                                }
                                // add 任务型逻辑 对礼物送出成功事件的上报
                                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.giftBoxGiftEventId, json.toString(), "");
                            } else {
                                if (!PowerConfig.getInstance().IsSendGift()) {
                                    PowerConfig.getInstance().putIsSendGift(true);
                                    AdjustUtils.trackEvent(AdjustUtils.send_gift);
                                    AdjustUtils.trackEvent(AdjustUtils.send_glow_sticks);

                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("live_uid", mGiftData.getLiveUid());
                                        json.put("gift_id", mCurrentGift.getId());
                                    } catch (JSONException e) {
                                    }
                                    //压点：任务型逻辑 对礼物送出成功事件的上报
                                    DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.giftGivingSuccessEventId, json.toString(), DataCollectHelper.giftGivingSuccessEventId);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("IMHelp", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Resets the panel. Any pending batch count is sent first, then every gift is deselected, the
     * count returns to 1, and a full refresh is posted.
     */
    @Override
    public void clearSelect() {
        // Runs first, while mCurrentGift still points at the gift the pending count was built for.
        clearAndSendBatchGift(true);
        selectRevert();
        mGiftNum = 1;
        mView.setSendStatus(LiveSendType.UNSEND);
        mView.setNum(mGiftNum);
        EventBus.getDefault().post(new LiveGiftNotifyEvent());
    }


    /**
     * Stores the picked count and mirrors it onto the selected gift, then posts a refresh for that
     * gift's id only. With no selection, only mGiftNum changes.
     */
    @Override
    public void setNum(int num) {
        mGiftNum = num;
        if (mCurrentGift != null) {
            mCurrentGift.setSelect_num(num);
            EventBus.getDefault().post(new LiveGiftNotifyEvent(mCurrentGift.getId()));
        }
    }

    /**
     * Updates the first bag item with mode -1 that is a ChatRoomGiftInfo: it sets the item's noble
     * flag and renames it to the in-use or unused string. A full refresh is posted even when no
     * item matched.
     */
    @Override
    public void dealMysterious(boolean is_noble) {

        for (ILiveGift liveGift : mGiftData.getPack()) {
            if (liveGift.getMode() == -1) {
                if (liveGift instanceof ChatRoomGiftInfo) {
                    ChatRoomGiftInfo chatRoomGiftInfo = (ChatRoomGiftInfo) liveGift;
                    chatRoomGiftInfo.setIs_noble(is_noble);
                    chatRoomGiftInfo.setName(ContextHelper.getString(is_noble ? R.string.in_use : R.string.unused));
                    break;
                }
            }
        }

        EventBus.getDefault().post(new LiveGiftNotifyEvent());
    }

    /**
     * Starts the countdown after a send. Combo and batch gifts get a timer of batch_countdown or
     * combo_countdown seconds that flushes the pending count when it reaches zero; other gifts
     * only post CreateCountDownEvent.
     */
    @Override
    public void createCombo() {

        int tmpGiftNum = 0;
        if (mCurrentGift.isIs_batch()) {
            tmpGiftNum = mBatchGiftNum + mGiftNum;
        } else {
            tmpGiftNum = mGiftNum;
        }
        long goldPrep = mCurrentGift.getFrom_gold();
        if (mCurrentGift.getMode() == 14
                && mModule != null && mModule.getLuxuryDiscount() != null && mModule.getLuxuryDiscount().isLuxuryInDiscountTime()) {
            //豪华礼物并且 在优惠时间内用 优惠后价格
            goldPrep = (long) (mCurrentGift.getFrom_gold() * mModule.getLuxuryDiscount().getDiscount());
        }

        // A bag item passes here with any free count above 0, even one smaller than the total; the
        // send paths check the full count.
        if (this.mCurrentGift.isPack() && this.mCurrentGift.getFree_number() > 0 || !this.mCurrentGift.isPack() && tmpGiftNum * goldPrep <= mGiftData.getSelf().getGold()) {
            if (mCurrentGift != null && (mCurrentGift.isIs_combo() || mCurrentGift.isIs_batch())) {

                // Batch gifts use batch_countdown and combo-only gifts use combo_countdown, and
                // the view gets the matching send state and start value.
                int tmpStart;
                if (mCurrentGift.isIs_batch()) {
                    tmpStart = mCurrentGift.getBatch_countdown();
                } else {
                    tmpStart = mCurrentGift.getCombo_countdown();
                }
                mView.setSendStatus(mCurrentGift.isIs_batch() ? LiveSendType.BATCH : LiveSendType.COMBO);
                mView.setComboStatus(tmpStart);
                EventBus.getDefault().post(new CreateCountDownEvent(mCurrentGift, mGiftNum, isToSelf));


                long mCountDown = tmpStart;
                // The interval keeps ticking after the flush. It stops through disposeComboEngine,
                // when the selection becomes null, or on the clear() in unsubscribe.
                mComboEngine = Flowable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (mCurrentGift != null) {
                                // Ticks count from 0 every 100 ms, so the condition first holds at
                                // tick mCountDown × 10 − 1; for example, a countdown of 3 flushes
                                // on tick 29, about 3 s after the start.
                                if (mCountDown * 10 - aLong - 1 <= 0) {
                                    // Flushes the accumulated batch count as one non-combo
                                    // request. After the first flush mBatchGiftNum is 0, so later
                                    // ticks return early inside the send call.
                                    flushBatchGift();
                                    mBatchGiftNum = 0;
                                    mView.setSendStatus(LiveSendType.SEND);
                                }
                            } else {
                                // The timer removes itself once no gift is selected.
                                disposeComboEngine();
                            }
                        });
                mCompositeDisposable.add(mComboEngine);
            } else {
                EventBus.getDefault().post(new CreateCountDownEvent(mCurrentGift, mGiftNum, isToSelf));
            }
        }
    }


    /**
     * With multiCall false, this is the plain createCombo. Otherwise it runs the same checks and
     * timer but posts CreateCountDownEvent with an extra true flag. Callers pass the value of the
     * view's checkMultiCall at send time.
     */
    @Override
    public void createCombo(boolean multiCall) {
        if (!multiCall) {
            createCombo();
            return;
        }
        int tmpGiftNum = 0;
        if (mCurrentGift.isIs_batch()) {
            tmpGiftNum = mBatchGiftNum + mGiftNum;
        } else {
            tmpGiftNum = mGiftNum;
        }
        long goldPrep = mCurrentGift.getFrom_gold();
        if (mCurrentGift.getMode() == 14
                && mModule != null && mModule.getLuxuryDiscount() != null && mModule.getLuxuryDiscount().isLuxuryInDiscountTime()) {
            //豪华礼物并且 在优惠时间内用 优惠后价格
            goldPrep = (long) (mCurrentGift.getFrom_gold() * mModule.getLuxuryDiscount().getDiscount());
        }

        if (this.mCurrentGift.isPack() && this.mCurrentGift.getFree_number() > 0 || !this.mCurrentGift.isPack() && tmpGiftNum * goldPrep <= mGiftData.getSelf().getGold()) {
            if (mCurrentGift != null && (mCurrentGift.isIs_combo() || mCurrentGift.isIs_batch())) {

                int tmpStart;
                if (mCurrentGift.isIs_batch()) {
                    tmpStart = mCurrentGift.getBatch_countdown();
                } else {
                    tmpStart = mCurrentGift.getCombo_countdown();
                }
                mView.setSendStatus(mCurrentGift.isIs_batch() ? LiveSendType.BATCH : LiveSendType.COMBO);
                mView.setComboStatus(tmpStart);
                // The trailing true on this event is the only difference from createCombo();
                // non-combo gifts below post the plain event.
                EventBus.getDefault().post(new CreateCountDownEvent(mCurrentGift, mGiftNum, isToSelf, true));

                long mCountDown = tmpStart;
                mComboEngine = Flowable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (mCurrentGift != null) {
                                if (mCountDown * 10 - aLong - 1 <= 0) {
                                    flushBatchGift();
                                    mBatchGiftNum = 0;
                                    mView.setSendStatus(LiveSendType.SEND);
                                }
                            } else {
                                disposeComboEngine();
                            }
                        });
                mCompositeDisposable.add(mComboEngine);
            } else {
                EventBus.getDefault().post(new CreateCountDownEvent(mCurrentGift, mGiftNum, isToSelf));
            }
        }

    }

    @Override
    public void setPocket(boolean isPocket) {
        this.isPocket = isPocket;
    }

    /**
     * Returns the number-picker entries. A selected gift with its own cached list takes
     * precedence; otherwise the list for the tab, or for the pocket under -1, is built once and
     * cached. The type parameter is an index into mGiftData.getGift().
     */
    @Override
    public List<LiveGiftNumInfo> getSelectNum(int type, boolean isLuck) {
        if (mNumListMap == null) {
            mNumListMap = new HashMap<>();
        }

        // The pocket list is cached under -1, separate from every tab index.
        if (isPocket) {
            type = -1;
        }
        // 当前礼物被选中时，走当前礼物ID缓存，如果没缓存，则走后面的逻辑
        if (isGiftNum && mCurrentGift != null && mCurrentGift.isSelect()) {
            // Gift-specific lists live under id + 100, so gift 7 is stored under 107;
            // onSelectChangeEvent fills them.
            int key = mCurrentGift.getId() + 100;
            if (mNumListMap.get(key) != null && !mNumListMap.get(key).isEmpty()) {
                return mNumListMap.get(key);
            }

        }

        // A list is built only on the first call for its key, and later changes are not picked up
        // until clearNumSelect empties the map.
        if (mNumListMap.get(type) == null) {
            List<LiveGiftNumInfo> tmpNumInfoList = new ArrayList<>();
            if (isPocket) {
                // Pocket counts come from getSelectPackNumber and are followed by a trailing entry
                // built with (0, 2).
                for (int i = 0; i < mGiftData.getSelectPackNumber().size(); i++) {
                    tmpNumInfoList.add(new LiveGiftNumInfo(mGiftData.getSelectPackNumber().get(i), 1));
                }
                tmpNumInfoList.add(new LiveGiftNumInfo(0, 2));
            } else if (!mGiftData.getGift().isEmpty()) {
                // The tab's own number list is the default. For a lucky or mega-lucky tab, it is
                // replaced by the first gift's list when that list is non-empty.
                List<Integer> mNumList = mGiftData.getGift().get(type).getNumber_list();
                LiveModule.GiftTagListBean mTagList = mGiftData.getGift().get(type);

                if (mTagList != null && (mTagList.getId() == GlobalDef.GIFT_LUCKY || mTagList.getId() == GlobalDef.GIFT_MEGA_LUCKY)) {
                    if (mTagList.getList().size() > 0 && (mTagList.getList().get(0).getNumber_list() != null && mTagList.getList().get(0).getNumber_list().size() > 0)) {
                        mNumList = mTagList.getList().get(0).getNumber_list();
                    }
                }
                // The luck case appends the same trailing (0, 2) entry after the numbers.
                if (!isLuck) {
                    for (int i = 0; i < mNumList.size(); i++) {
                        tmpNumInfoList.add(new LiveGiftNumInfo(mNumList.get(i), 1));
                    }
                } else {
                    for (int i = 0; i < mNumList.size(); i++) {
                        tmpNumInfoList.add(new LiveGiftNumInfo(mNumList.get(i), 1));
                    }
                    tmpNumInfoList.add(new LiveGiftNumInfo(0, 2));
                }
            }
            // With no tabs and no pocket, an empty list is cached and returned.
            mNumListMap.put(type, tmpNumInfoList);
        }


        return mNumListMap.get(type);
    }

    /**
     * CompositeDisposable.remove also disposes the timer, which stops its ticks. The field keeps
     * the reference afterwards.
     */
    @Override
    public void disposeComboEngine() {
        if (mComboEngine != null)
            mCompositeDisposable.remove(mComboEngine);
    }


    /**
     * Clears the select flag on every tab gift and bag item.
     */
    private void selectRevert() {
        List<ILiveGift> tmpAllGift = getAllGift();
        for (ILiveGift liveGift : tmpAllGift) {
            liveGift.setSelect(false);
        }
    }

    /**
     * Same as above, but leaves the gift with excID untouched so that onSelectChangeEvent can
     * toggle it afterwards.
     */
    private void selectRevert(int excID) {
        List<ILiveGift> tmpAllGift = getAllGift();
        for (ILiveGift liveGift : tmpAllGift) {
            if (liveGift.getId() != excID)
                liveGift.setSelect(false);
        }
    }

    /**
     * Builds a fresh flat list of all tab gifts followed by all bag items. It holds the same
     * objects, so flag changes made through it reach mGiftData.
     */
    private List<ILiveGift> getAllGift() {
        List<ILiveGift> mGiftList = new ArrayList<>();
        for (LiveModule.GiftTagListBean sendGiftData : mGiftData.getGift()) {
            mGiftList.addAll(sendGiftData.getList());
        }
        mGiftList.addAll(mGiftData.getPack());
        return mGiftList;
    }

    /**
     * Sends any pending batch count through the single-recipient send as a non-combo request, then
     * zeroes it. unsubscribe passes followUp false.
     */
    private void clearAndSendBatchGift(boolean followUp) {
        if (mBatchGiftNum > 0) {
            sendGiftToService(mBatchGiftNum, false, followUp);
            mBatchGiftNum = 0;
        }
    }

    /**
     * Timer flush. The pending count goes to the recipients stored by the last batch tap, or
     * through the single send when none were stored. Callers zero mBatchGiftNum after it returns.
     */
    private void flushBatchGift() {
        if (mBatchUserList != null) {
            batchSendGiftToService(mBatchGiftNum, false, mBatchUserList, mBatchIsAll);
        } else {
            sendGiftToService(mBatchGiftNum, false);
        }
    }

    /**
     * Empties the number cache, so getSelectNum and onSelectChangeEvent rebuild their lists on
     * next use.
     */
    private void clearNumSelect() {
        if (mNumListMap != null) {
            mNumListMap.clear();
        }
    }

    //luck effects sender
    private void luckEffectEngine() {
        // A background thread checks the queue every 200 ms and emits while it is non-empty. DROP
        // discards signals the main thread has not taken yet, so slow animations do not build a
        // backlog. The stream sits in mCompositeDisposable, so it ends on unsubscribe's clear() as
        // well as when isActive turns false.
        mCompositeDisposable.add(Flowable.create(emitter -> {
            while (isActive && !emitter.isCancelled()) {
                // The queue is shared with onReceiveLuckEvent on the main thread, so every access
                // locks on the list itself.
                synchronized (mLuckEffectList) {
                    if (!mLuckEffectList.isEmpty()) {
                        emitter.onNext(LivePoorEffectType.LUCK);
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    if (emitter.tryOnError(e)) {
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    // Only the head of the queue is tried. It is removed when startAnim returns
                    // true; otherwise it stays and is retried on the next signal.
                    synchronized (mLuckEffectList) {
                        if (!mLuckEffectList.isEmpty()) {
                            if (mView.startAnim(mLuckEffectList.get(0))) {
                                mLuckEffectList.remove(0);
                            }
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * Type 305 enables the send-to control and 306 disables it; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatStatusChange(VideoChatRoomEvent data) {
        switch (data.getType()) {
            case 305:
                mView.setSendToStatus(true);
                break;
            case 306:
                mView.setSendToStatus(false);
                break;
        }
    }

    /**
     * Type 400 enables the send-to control and 405 disables it. Type 401 disables it only when the
     * connection's user list has become empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKStatusChange(MultiPKRoomEvent data) {
        switch (data.getType()) {
            case 400:
                mView.setSendToStatus(true);
                break;
            case 401:
                if (data.getData().getLive_connect() != null) {
                    if (data.getData().getLive_connect().getUser_list().isEmpty()) {
                        mView.setSendToStatus(false);
                    }
                }
                break;
            case 405:
                mView.setSendToStatus(false);
                break;
        }
    }

    /**
     * Re-syncs the guide gift's free count when the bag count changes; no refresh is posted here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBagGiftCountEvent(UpdateBagGiftCountEvent data) {
        if (!mGiftData.getGift().isEmpty()) {
            filterPackGift(mGiftData);
        }
    }


    /**
     * Tap handler for a gift, also called directly by selectLastGift, selectGuideGift and
     * selectDefaultGift. A mode -1 gift or an unusable gift only shows the matching prompt. A
     * usable gift is toggled, becomes mCurrentGift when turned on, and its number list, count and
     * send state are pushed to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(ILiveGift data) {
        if (data.getMode() == -1) {
            mView.settingMystery(data.isIs_noble());
            return;
        }
        // Prompt order: noble gifts ask for noble status. Fan-level gifts in mode 1 show the level
        // toast to fans and the fans-card prompt to everyone else. Mode 2 shows the host tip, and
        // anything else names the required user level.
        if (!data.isIs_usable()) {
            if (data.isIs_noble()) {
                mView.needNoble();
            } else {
                if (data.getFans_lv_from() > 0 && type == 1) {
                    if (mGiftData.isFan()) {
                        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.fans_club_gift_level_tip), data.getFans_lv_from()), Toast.LENGTH_SHORT);
                    } else {
                        mView.needFansCard(data.getImage());
                    }
                } else {
                    if (type == 2) {
                        ContextHelper.showToast(ContextHelper.getString(R.string.fans_club_gift_host_tip), Toast.LENGTH_SHORT);
                    } else {
                        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.gift_lv_must_greater), data.getUser_lv_from()), Toast.LENGTH_SHORT);
                    }
                }
            }
        } else {
            // A tap on the gift that is already selected moves to the next number instead of
            // toggling the gift off.
            if (data.isSelect() && mCurrentGift == data) {
                mView.selectNextNum();
                return;
            }
            // The pending count is flushed before mCurrentGift changes, because the send reads
            // mCurrentGift and would otherwise attribute the count to the new gift.
            clearAndSendBatchGift(true);
            selectRevert(data.getId());
            data.setSelect(!data.isSelect());
            // Remembers the previous gift so that a refresh can be posted for it at the end.
            int cancelID = -1;
            if (mCurrentGift != null) {
                cancelID = mCurrentGift.getId();
            }

            if (data.isSelect()) {
                mCurrentGift = data;
            }

            int tmpNum = 1;
            // Per-gift number lists apply only when the tab uses gift numbers, the gift has just
            // been selected, and the pocket is not open. In every other case the view resets to
            // the tab's picker.
            if (isGiftNum && data.isSelect() && !isPocket) {
                // Assumes getSelectNum has already created mNumListMap before the first selection
                // reaches this line.
                int key = data.getId() + 100;
                if (mNumListMap.get(key) == null) {
                    List<Integer> mNumList = data.getNumber_list();
                    if (mNumList != null) {
                        List<LiveGiftNumInfo> tmpNumInfoList = new ArrayList<>();
                        // Non-luck lists drop zero entries, while luck lists keep them and add the
                        // trailing (0, 2) entry; for example, [0, 10, 99] becomes [10, 99] without
                        // luck.
                        if (!isLuck) {
                            for (int i = 0; i < mNumList.size(); i++) {
                                if (mNumList.get(i) != 0) {
                                    tmpNumInfoList.add(new LiveGiftNumInfo(mNumList.get(i), 1));
                                }
                            }
                        } else {
                            for (int i = 0; i < mNumList.size(); i++) {
                                tmpNumInfoList.add(new LiveGiftNumInfo(mNumList.get(i), 1));
                            }
                            tmpNumInfoList.add(new LiveGiftNumInfo(0, 2));
                        }
                        mNumListMap.put(key, tmpNumInfoList);
                    }
                }

                // The starting count is the first entry's number. A gift without a number list
                // leaves the count at 1.
                List<LiveGiftNumInfo> tmpNumList = mNumListMap.get(key);
                if (tmpNumList != null && !tmpNumList.isEmpty()) {
                    tmpNum = tmpNumList.get(0).getNum();
                }
                if (mNumListMap.get(key) == null) {
                    mView.setNumStatus(position, isLuck);
                } else {
                    mView.setNumData(mNumListMap.get(key));
                }
            } else {
                //如果选择不同类别礼物，需要重置数量，自定义和默认的数字
                mView.setNumStatus(position, isLuck);
            }

            //初始化数量，如果没有数量集合，直接按照默认处理送出 1 个
            mGiftNum = tmpNum == 0 ? 1 : tmpNum;
            mView.setSendStatus(data.isSelect() ? LiveSendType.SEND : LiveSendType.UNSEND);
            mView.showLuckGiftToast(data.getMode() == 2);

            mView.setNum(mGiftNum);
            if (mCurrentGift != null) {
                mCurrentGift.setSelect_num(mGiftNum);
            }
            // Also posted when the same gift was toggled off, so its cell redraws too.
            if (cancelID != -1) {
                EventBus.getDefault().post(new LiveGiftNotifyEvent(cancelID));
            }
        }
    }

    /**
     * Restores a selection that exists only as a flag, for example the default gift that
     * selectDefaultGift marks before any gift is current. It acts only when nothing is current.
     */
    @Override
    public void selectLastGift() {
        //初始化最近送的礼物的id
        if (mCurrentGift == null) {
            List<ILiveGift> allGift = getAllGift();
            ILiveGift findGift = null;

            for (int i = 0; i < allGift.size(); i++) {
                if (allGift.get(i).isSelect()) {
                    findGift = allGift.get(i);
                    break;
                }
            }

            if (findGift != null) {
                // The flag is cleared first because onSelectChangeEvent toggles it; passing the
                // gift with the flag still set would deselect it.
                findGift.setSelect(false);
                onSelectChangeEvent(findGift);
            }
        }
    }

    /**
     * Deselects tab gifts only, not bag items, then finds the guide gift by id among them. With
     * send true it runs a full selection so that the gift becomes current; otherwise the gift is
     * only marked and a refresh is posted.
     */
    @Override
    public void selectGuideGift(boolean send) {
        List<ILiveGift> mGiftList = new ArrayList<>();
        for (LiveModule.GiftTagListBean sendGiftData : mGiftData.getGift()) {
            mGiftList.addAll(sendGiftData.getList());
        }
        for (int i = 0; i < mGiftList.size(); i++) {
            mGiftList.get(i).setSelect(false);
        }

        ILiveGift guideGift = null;
        for (int i = 0; i < mGiftList.size(); i++) {
            if (mGiftList.get(i).getId() == mGuideGiftID) {
                guideGift = mGiftList.get(i);
                break;
            }
        }

        if (guideGift != null) {
            if (send) {
                onSelectChangeEvent(guideGift);
            } else {
                guideGift.setSelect(true);
                EventBus.getDefault().post(new LiveGiftNotifyEvent());
            }
        }
    }

    /**
     * Picks the default gift for the tab at position. It returns without changes when there are no
     * tabs or the tab has no list.
     */
    public void selectDefaultGift() {
        if (mGiftData.getGift().isEmpty()) {
            return;
        }
        LiveModule.GiftTagListBean mSelectTagList = mGiftData.getGift().get(position);
        if (mSelectTagList == null || mSelectTagList.getList() == null) {
            return;
        }
        // Falls back to the tab's first gift unless a config id overrides it below.
        ILiveGift defaultGift = mSelectTagList.getList().get(0);


        boolean isEqual = false;
        // The outer loop runs over the tab's gifts, so the earliest gift in list order that
        // matches any config id wins; for example, list [7, 3, 9] with ids {9, 3} picks 3.
        if (mDefaultGiftID != null) {
            for (ILiveGift tmpGift : mSelectTagList.getList()) {
                for (int tmp_id : mDefaultGiftID) {
                    if (tmpGift.getId() == tmp_id) {
                        defaultGift = tmpGift;
                        isEqual = true;
                        break;
                    }
                }
                if (isEqual) {
                    break;
                }
            }
        }


        if (defaultGift != null) {
            // With no current gift, the default is only marked selected, and the count and send
            // state stay as they are. Otherwise it goes through onSelectChangeEvent, and the
            // selectRevert call first makes that toggle select the gift rather than deselect it.
            if (mCurrentGift == null) {
                //初始化礼物 选中默认礼物
                selectRevert();
                defaultGift.setSelect(true);
            } else {
                selectRevert();
                onSelectChangeEvent(defaultGift);
            }
        }
    }

    @Override
    public boolean getIsToSelf() {
        return isToSelf;
    }

    /**
     * Recomputes usability from the user's grade level and noble gift right. Noble gifts need both
     * the level and the right, and other gifts need only the level. A missing grade counts as 0
     * and a missing right as false. Runs on NobleUpdateEvent and overwrites the flags that
     * dealFansClubGift set.
     */
    private void dealGift(UserSelfModule.SelfBean data) {
        boolean is_noble = false;
        int grade = 0;
        if (data.getUser_noble() != null && data.getUser_noble().getNoble() != null) {
            is_noble = data.getUser_noble().getNoble().isIs_gift();
        }
        if (data.getGrade() != null) {
            grade = data.getGrade().getLv();
        }
        //处理礼物是否可用
        for (LiveModule.GiftTagListBean gift : mGiftData.getGift()) {
            for (ILiveGift liveGift : gift.getList()) {
                if (liveGift.isIs_noble()) {
                    // On booleans, & gives the same result as && but evaluates both sides; for
                    // example, level 10 against lv_from 8 without the noble right is unusable.
                    liveGift.setIs_usable(grade >= liveGift.getUser_lv_from() & is_noble);
                } else {
                    liveGift.setIs_usable(grade >= liveGift.getUser_lv_from());
                }
            }
        }

        for (ILiveGift liveGift : mGiftData.getPack()) {
            if (liveGift.isIs_noble()) {
                liveGift.setIs_usable(grade >= liveGift.getUser_lv_from() & is_noble);
            } else {
                liveGift.setIs_usable(grade >= liveGift.getUser_lv_from());
            }
        }
    }

    /**
     * Queues a luck effect for the drain loop; events without data are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLuckEvent(UserLuckReceiveEvent data) {
        if (data.getData() != null) {
            synchronized (mLuckEffectList) {
                mLuckEffectList.add(data.getData());
            }
        }
    }

    /**
     * Updates the count from the picker. Unlike setNum, it does not write the count onto the
     * selected gift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumSelectEvent(LiveGiftNumEvent data) {
        mGiftNum = data.getNum();
        mView.setNum(data.getNum());
    }

    /**
     * Only events whose isNeedApiUpdate is false reach the view; getUserWealth posts this event
     * after a successful wealth call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent data) {
        if (!data.isNeedApiUpdate()) {
            mView.updateGold(data.getGold());
        }
    }

    /**
     * Recomputes usability for the new noble state, redraws every gift cell, and passes the self
     * data on to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNoble(NobleUpdateEvent data) {
        dealGift(data.getSelf());
        EventBus.getDefault().post(new LiveGiftNotifyEvent());
        mView.updateNoble(data.getSelf());
    }


    /**
     * Switching tabs replaces position and the number and luck flags before selectDefaultGift
     * reads them. The view is told whether the new tab is the fans-club tag or tag 14.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPageChangeEvent(LiveGiftPageChangeEvent data) {
        position = data.getPosition();
        isGiftNum = data.isGiftNum();
        isLuck = data.isLuck();
        final LiveModule.GiftTagListBean tagBean = mGiftData.getGift().get(position);
        mView.setPageChangeStatus(data.isShow(), tagBean.getId() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE,
                tagBean.getId() == 14);
        selectDefaultGift();

    }


    /**
     * Bound to ON_CREATE. isActive is set before luckEffectEngine because the loop exits at once
     * while it is false. EventBus rejects a second registration of the same subscriber, so this
     * must be paired with unsubscribe.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        isActive = true;

        luckEffectEngine();
    }

    /**
     * Acts only for the current anchor. The fan flag changes which prompt onSelectChangeEvent
     * shows for fan-level gifts, but usability is recomputed only on a fan-level update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBecomeFan(RoomUserBecomeFanEvent data) {
        if (data.getAnchorId() == mGiftData.getLiveInfo().getUid()) {
            mGiftData.setFan(true);
            mView.onReceiveBecomeFan(data);
        }
    }

    /**
     * For the current anchor, stores the new level, recomputes fans-club usability, and redraws
     * all gift cells.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent data) {
        if (data.getAnchorId() == mGiftData.getLiveInfo().getUid()) {
            mGiftData.setFanLevel(data.getLevel());
            dealFansClubGift();
            EventBus.getDefault().post(new LiveGiftNotifyEvent());
            mView.onReceiveUpdateFanLevel(data);
        }
    }

    /**
     * Bound to ON_DESTROY, and the order matters. isActive false stops the luck loop, and the
     * pending batch is sent without follow-up so that the clear() below cannot cancel it. The
     * number cache and count are then reset, and every tracked subscription, including the combo
     * timer, is disposed before unregistering.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        isActive = false;
        clearAndSendBatchGift(false);
        clearNumSelect();
        mGiftNum = 1;
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Asks the wealth endpoint for the current user's gold and, on a successful response with
     * data, posts UpdateGoldEvent. Errors are ignored, and the call is tracked for disposal.
     */
    @Override
    public void getUserWealth() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).
                getUserWealth(body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserWealthModule>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull UserWealthModule userWealthModule) {
                        if (HttpStatusHelp.isSuccess(userWealthModule) && userWealthModule.getData() != null) {
                            //通过事件通知进行更新
                            EventBus.getDefault().post(new UpdateGoldEvent(userWealthModule.getData().getGold()));
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
