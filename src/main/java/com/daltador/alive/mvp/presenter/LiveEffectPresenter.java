/*
 * Queues live-room effect events that arrive over EventBus and paces how fast the view shows them.
 * Main-thread event handlers sort each incoming item into a per-kind queue. subscribe() starts one
 * polling Flowable per group of queues on its own thread. Each loop sleeps a fixed interval (30 to
 * 500 ms) and emits a tag whenever its queue is non-empty. On the main thread the observer offers
 * the head item to the view and removes it only if the view returns true, so an item the view
 * declines is offered again on the next tick. setLiveModule must be called before handlers that
 * read mModule run; onSwipeRoom empties most queues; unsubscribe stops the loops and releases the
 * sound pool.
 */
package com.daltador.alive.mvp.presenter;

import android.app.Service;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.entities.event.BroadcastReceiveEvent;
import com.daltador.alive.entities.event.EffectAdditionalEvent;
import com.daltador.alive.entities.event.EffectReceiveEvent;
import com.daltador.alive.entities.event.GuideReceiveEvent;
import com.daltador.alive.entities.event.LiveSimpleUiEvent;
import com.daltador.alive.entities.event.LuckEffectReceiveEvent;
import com.daltador.alive.entities.event.LuckyBagRainEffectReceiveEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.entities.event.RewardGiftReceiveEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.UiActionEffectEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.entities.event.UpdateGiftSettingEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.game.GameBroadcastReceiveEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.LiveEffectType;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveEffectContract;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter behind the live effect view; it owns every queue, handler and polling subscription
 * listed below.
 */
public class LiveEffectPresenter implements LiveEffectContract.Presenter {
    /**
     * Room mode passed in by the caller: 1 enables guide queuing and luck sound or vibration
     * feedback, and 2 skips the guide engine entirely.
     */
    private int type;
    /**
     * True once the sound pool has loaded its clip; playSound uses it to choose between building a
     * pool and playing at once.
     */
    private boolean isSoundComplete;
    private SoundPool soundPool;
    /**
     * Set by a LIVE_OFF event and not reset by any code here; while true, effectEngine gives no
     * sound or vibration for luck rewards.
     */
    private boolean isOffline = false;
    private int soundId;
    /**
     * Updated from LiveSimpleUiEvent; while true, both playSound and vibrator return without doing
     * anything.
     */
    private boolean isSimpleUi;
    /**
     * Supplied through setLiveModule and read by several handlers for the user's own uid, settings
     * and the live uid; it stays null until that call.
     */
    private LiveModule mModule;
    /**
     * Defaults to true, is reloaded from saved settings in subscribe, and is then changed only by
     * an UpdateGiftSettingEvent of type 4.
     */
    private boolean mLuxurySoundState = true;
    private LiveEffectContract.View mView;
    private IHPAccount mAccount;

    /**
     * mHandler is shared by frame, reward and liang display; mHandler1 to mHandler4 are matched to
     * reward slot indexes 1 to 4 in onRewardGiftReceive.
     */
    private Handler mHandler, mHandler1, mHandler2, mHandler3, mHandler4;
    private Vector<ChatRoomData> mFrameData;//收到礼物容器
    private Vector<ChatRoomData.GiftBean.RewardListBean> mLuckData;// 幸运礼物数据
    /**
     * Gift effects from other users; poorEffectEngine shows one of these only while the user's own
     * list is empty.
     */
    private final LinkedList<ChatRoomData> mPoorEffectList;//别人赠送的特效
    private final LinkedList<ChatRoomData> mPoorEffectListSelf;//自己赠送的特效
    private Vector<ChatRoomData> mLiangData;//收到礼物容器(亮的)
    private Vector<ChatRoomData> mMultiPkGiftData;//多人PK礼物

    private Vector<ChatRoomData.GiftBean.RewardListBean> mRewardData;// 奖励数据
    private Vector<ChatRoomData> mBroadcastList, mBroadcastCaoMeiList, mBroadcastCenterList;//收到广播的容器
    private Vector<ChatRoomData> mInvestorData;//收到投资者进入数据
    private Vector<ChatRoomData> mNobleIntoData, mVipIntoData, mFanIntoData, mGuardianIntoData;//收到贵族、VIP、粉丝团、守护进入数据
    private Vector<ChatRoomData> mGuideData;

    /**
     * Plain ArrayList; every access in this class happens inside a synchronized block on the list
     * itself, because the polling thread checks it too.
     */
    private final List<ChatRoomData> mLuckEffectList;//幸运礼物
    /**
     * Entries are added and cleared under a lock on the list; guardianTopUpEngine reads it without
     * that lock.
     */
    private final List<ChatRoomData> mGuardianTopUpList;//守护充值

    /**
     * Filled asynchronously by the checkShowReward callback, so entries appear only after the
     * cache lookup or the server reply.
     */
    private Vector<LiveGameRewardModule.ListBean> mGameList;//游戏广播

    private CompositeDisposable mCompositeDisposable;
    /**
     * Loop condition for every engine thread; unsubscribe sets it to false so each loop ends after
     * its current sleep.
     */
    private boolean isActive;


    /**
     * Creates only the four final lists; the Vector queues and handlers are created in subscribe,
     * so handlers that use them depend on subscribe having run first.
     */
    public LiveEffectPresenter(LiveEffectContract.View view, IHPAccount account, int type) {
        mView = view;
        this.type = type;
        mAccount = account;
        mPoorEffectList = new LinkedList<>();
        mPoorEffectListSelf = new LinkedList<>();
        mLuckEffectList = new ArrayList<>();
        mGuardianTopUpList = new ArrayList<>();
        // Hands this presenter back to the view, which is how the view reaches getType and
        // getLuxurySoundState.
        view.setPresenter(this);
    }

    /**
     * The annotation runs subscribe on ON_CREATE of any lifecycle this object observes, pairing it
     * with unsubscribe on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Must be true before the engines start, otherwise each polling loop would exit on its
        // first check.
        isActive = true;
        // A new container on each subscribe, so subscriptions cleared by an earlier unsubscribe
        // are not mixed with new ones.
        mCompositeDisposable = new CompositeDisposable();
        mHandler = new Handler(Looper.getMainLooper());
        mFrameData = new Vector<>();
        mRewardData = new Vector<>();
        mLiangData = new Vector<>();
        mBroadcastList = new Vector<>();
        mBroadcastCaoMeiList = new Vector<>();
        mBroadcastCenterList = new Vector<>();
        mGameList = new Vector<>();
        mInvestorData = new Vector<>();
        mNobleIntoData = new Vector<>();
        mVipIntoData = new Vector<>();
        mGuardianIntoData = new Vector<>();
        mGuideData = new Vector<>();
        mLuckData = new Vector<>();
        mMultiPkGiftData = new Vector<>();
        mFanIntoData = new Vector<>();

        // One main-looper handler per reward slot, so each slot's delayed view work can be cleared
        // on its own queue.
        mHandler1 = new Handler(Looper.getMainLooper());
        mHandler2 = new Handler(Looper.getMainLooper());
        mHandler3 = new Handler(Looper.getMainLooper());
        mHandler4 = new Handler(Looper.getMainLooper());

        // Each engine call adds one disposable to mCompositeDisposable, except guideEngine when
        // type is 2.
        poorEffectEngine();
        luckEffectEngine();
        broadcastEngine();
        effectEngine();
        investorEngine();
        nobleIntoEngine();
        vipIntoEngine();
        fanIntoEngine();
        multiPKGiftEngine();
        guideEngine();
        guardianTopUpEngine();
        guardianIntoEngine();
        // Registration comes after every queue and handler is built, so no event can arrive at a
        // null queue; the luxury sound flag is then read from saved settings with true as the
        // default.
        EventBus.getDefault().register(this);

        //豪华礼物声音开启状态
        mLuxurySoundState = SaveGlobalHelper.getInstance().getBoolean("luxury_gift_sound_open", true);
    }

    /**
     * 广播礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastReceive(BroadcastReceiveEvent event) {
        // Stamps arrival time before queuing. Type 31 goes to the front of the general list so it
        // is the next one shown; types 28 and 63 go to the center list; all other types are split
        // by gift id.
        event.getData().setLocalTime(System.currentTimeMillis());
        if (event.getData().getType() == 31) {  //插到队首优先显示
            mBroadcastList.add(0, event.getData());
        } else if (event.getData().getType() == 28 || event.getData().getType() == 63) {
            mBroadcastCenterList.add(event.getData());
        } else {
            // Only this branch reads getGift(), and items with gift id 102001 get their own queue,
            // which broadcastEngine checks first on each tick.
            if (event.getData().getGift().getId() == 102001) {
                mBroadcastCaoMeiList.add(event.getData());
            } else {
                mBroadcastList.add(event.getData());
            }
        }
    }

    /**
     * Game reward broadcasts pass two filters before queuing: a per-game show setting and the
     * user's login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameBroadcastReceive(GameBroadcastReceiveEvent event) {
        List<LiveGameRewardModule.ListBean> event_data = event.getData();
        // An empty batch is ignored. Missing login info or a login count of 0 also drops the whole
        // batch.
        if (event_data.isEmpty()) return;
        UserLoginInfoModule value = ViewModelHelper.getInstance().get(MainViewModel.class).loginInfoData.getValue();
        if (value != null && value.getData().getLoginCount() != 0) {//登录次数为0时不显示
            for (int i = 0; i < event_data.size(); i++) {
                // Each entry is checked on its own; accepted entries are stamped and appended from
                // the callback, and rejected ones are dropped because onFailed does nothing.
                checkShowReward(event_data.get(i), new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        LiveGameRewardModule.ListBean listBean = ((LiveGameRewardModule.ListBean) o);
                        listBean.setLocalTime(System.currentTimeMillis());
                        mGameList.add(listBean);
                    }

                    @Override
                    public void onFailed(int resId) {

                    }
                });
            }
        }
    }

    /**
     * 礼物特效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEffectReceive(PoorEffectReceiveEvent event) {
        // Events that do not need a poor effect are dropped. The rest are split by comparing the
        // sender uid with the user's own uid from mModule, so setLiveModule must already have run.
        if (event.isNeedPoor()) {
            if (event.getData().getSend().getUid() == mModule.getSelf().getUid()) {
                //自己送的
                mPoorEffectListSelf.add(event.getData());
            } else {
                //别人送的
                mPoorEffectList.add(event.getData());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideReceive(GuideReceiveEvent event) {
        // Guide items are queued only when type is 1. guideEngine also runs for other types except
        // 2, but for them this queue stays empty.
        if (type == 1) mGuideData.add(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiActionEffectReceive(UiActionEffectEvent event) {
        // Forwarded straight to the view with no queuing.
        mView.receiveUiActionEffect(event.isNeedRising());
    }

    /**
     * Reward gifts skip the polling queues and go straight to the view, each with the handler that
     * matches its slot index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftReceive(RewardGiftReceiveEvent event) {
        int index = event.getIndex();
        // The sender uid is turned into a string to compare with the account's user id. For the
        // user's own gift, sound needs both the gift's is_sound_2 flag and the user's gift sound
        // setting, and vibration needs both shock flags.
        if (mAccount.getProfile().getUserID().equals(String.valueOf(event.getData().getSend().getUid()))) {
            if (event.getData().getGift().isIs_sound_2() && mModule.getSelf().getSetting().isIs_gift_sound()) {
                playSound();//声音提示
            }

            if (event.getData().getGift().isIs_shock_2() && mModule.getSelf().getSetting().isIs_gift_shock()) {
                vibrator();//震动
            }
        }
        // An index outside 1 to 4 matches no case, so the view is not called for that event.
        switch (index) {
            case 1:
                mView.receiveReward(event.getData(), mHandler1, index);
                break;
            case 2:
                mView.receiveReward(event.getData(), mHandler2, index);
                break;
            case 3:
                mView.receiveReward(event.getData(), mHandler3, index);
                break;
            case 4:
                mView.receiveReward(event.getData(), mHandler4, index);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckEffectReceive(LuckEffectReceiveEvent event) {
        //幸运礼物特效
        sendLuckRewardAnim(event.getData());
        // sendLuckRewardAnim has already posted a LUCK event for each vfx reward. EventBus
        // delivers MAIN-mode events at once when posted from the main thread, so those rewards are
        // queued in mLuckData before the whole item is added here.
        synchronized (mLuckEffectList) {
            mLuckEffectList.add(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(UiReceiveEvent event) {
        // Going offline frees the sound pool and resets isSoundComplete, so a later playSound
        // builds a fresh pool; isOffline stays set.
        if (event.getType() == UiReceiveEvent.LIVE_OFF) {//离线，释放音效
            isOffline = true;
            if (soundPool != null) {
                soundPool.autoPause();
                soundPool.unload(soundId);
                soundPool.release();
                soundPool = null;
            }
            isSoundComplete = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEffectReceive(EffectReceiveEvent event) {
        // Sorts each effect into its queue by kind; kinds with no case here, including GUIDE, are
        // ignored.
        switch (event.getType()) {
            case REWARD:
                //奖励
                mRewardData.add(event.getReward());
                break;
            case LUCK:
                //收到幸运礼物
                mLuckData.add(event.getReward());
                break;
            case FRAMEANIM:
                if (event.getData().getGift().isIs_onebyone()) {
                    // A one-by-one gift queues the same object once per unit, so a number of 3
                    // gives three frame animations; a number of 0 or less queues nothing.
                    for (int i = 0; i < event.getData().getGift().getNumber(); i++)
                        mFrameData.add(event.getData());
                } else {
                    // If frames are already waiting, the new one is appended to keep the order.
                    // Otherwise the view gets a chance to show it at once, and it is queued only
                    // if the view declines.
                    if (!mFrameData.isEmpty()) {
                        mFrameData.add(event.getData());
                    } else {
                        if (!mView.receiveFrame(event.getData(), mHandler))
                            mFrameData.add(event.getData());
                    }
                }
                break;
            case LIANG:
                mLiangData.add(event.getData());
                break;
            case INVESTORINTO:
                mInvestorData.add(event.getData());
                break;
            case NOBLE_INTO:
                mNobleIntoData.add(event.getData());
                break;
            case VIP_INTO:
                mVipIntoData.add(event.getData());
                break;
            case MULTI_PK_GIFT://多人PK礼物
                mMultiPkGiftData.add(event.getData());
                break;
            case GUARDIAN_TOP_UP://守护充值
                // The add is done under the list's lock, the same lock onSwipeRoom uses to clear
                // it.
                synchronized (mGuardianTopUpList) {
                    mGuardianTopUpList.add(event.getData());
                }
                break;
            case GUARDIAN_INTO://守护进入提示
                mGuardianIntoData.add(event.getData());
                break;
            case FAN_INTO://粉丝团进入提示
                mFanIntoData.add(event.getData());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyBagReceive(LuckyBagRainEffectReceiveEvent event) {
        mView.receiveLuckyBagRainEffect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSetting(UpdateGiftSettingEvent event) {
        // Only setting type 4 controls the luxury gift sound; events of any other type leave the
        // flag unchanged.
        if (event.getType() == 4)
            mLuxurySoundState = event.isValue();
    }

    /**
     * Must be called before any handler that reads mModule runs: the poor effect split, reward
     * sound checks, luck reward text and center broadcasts.
     */
    public void setLiveModule(LiveModule liveModule) {
        mModule = liveModule;
    }

    /**
     * 聊天室特效
     */
    private void sendRewardAnim(ChatRoomData data) {
        //自己送出且倍数达到500以上才显示动画
        if (data.getSend().getUid() == mModule.getSelf().getUid()) {
            // Posts a REWARD effect only for the user's own gift whose reward multiple is at least
            // 500; a multiple of 499 or a null reward_total posts nothing.
            ChatRoomData.GiftBean.RewardTotalBean reward_total = data.getGift().getReward_total();
            if (reward_total != null && reward_total.getMultiple() >= 500) {
                EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.REWARD, data));
            }
        }
    }

    /**
     * 显示幸运礼物的特效
     */
    private void sendLuckRewardAnim(ChatRoomData data) {
        // A null or empty reward list produces no effect, and only entries flagged vfx are posted.
        if (data.getGift().getReward_list() != null && data.getGift().getReward_list().size() > 0) {
            for (ChatRoomData.GiftBean.RewardListBean g : data.getGift().getReward_list()) {
                if (g.isVfx()) {
                    // The display text is built from a localized template with the sender nickname
                    // and the reward gold formatted by StringUtils.
                    g.setText(String.format(ContextHelper.getString(R.string.luck_anim_text),
                            data.getSend().getNickname(),
                            StringUtils.formatNumberSplitDotUnLimit(g.getGold())));

                    //附带个人与礼物的震动、声音设置
                    g.setExtend(new ChatRoomData.GiftBean.ExtendBean(mModule.getSelf().getSetting().isIs_gift_shock(), mModule.getSelf().getSetting().isIs_gift_sound(),
                            data.getGift().isIs_shock(),
                            data.getGift().isIs_sound()));
                    // The extend bean set just above carries, in order, the user's shock and sound
                    // settings and the gift's shock and sound flags; effectEngine later needs both
                    // the user flag and the gift flag set before it vibrates or plays sound.
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.LUCK, g));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdditionalReceive(EffectAdditionalEvent event) {
        // Forwarded to the view without any queuing.
        mView.dealAdditional(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(SwipeRoomEvent event) {
        // Queues and pending handler callbacks are cleared before the view is told to switch
        // rooms, so the new room does not show items left from the old one.
        onSwipeRoom();
        mView.onSwipeRoom();
    }

    /**
     * With no threadMode given, EventBus uses POSTING, so this runs on whichever thread posted the
     * event.
     */
    @Subscribe
    public void onSimpleUiReceive(LiveSimpleUiEvent event) {
        isSimpleUi = event.isSimpleUi();
    }

    /**
     * Clears entry, gift and effect queues, but leaves the broadcast lists and mGameList as they
     * are, so pending broadcasts carry into the new room.
     */
    public void onSwipeRoom() {
        mInvestorData.clear();
        mNobleIntoData.clear();
        mVipIntoData.clear();
        mMultiPkGiftData.clear();
        mGuardianIntoData.clear();
        mRewardData.clear();
        mLuckData.clear();
        mFrameData.clear();
        mGuideData.clear();
        mLiangData.clear();
        mFanIntoData.clear();

        synchronized (mLuckEffectList) {
            mLuckEffectList.clear();
        }
        synchronized (mPoorEffectList) {
            mPoorEffectList.clear();
        }
        synchronized (mPoorEffectListSelf) {
            mPoorEffectListSelf.clear();
        }
        synchronized (mGuardianTopUpList) {
            mGuardianTopUpList.clear();
        }

        // Removes every pending runnable and message, so delayed view work posted for the old room
        // does not run.
        mHandler.removeCallbacksAndMessages(null);
        mHandler1.removeCallbacksAndMessages(null);
        mHandler2.removeCallbacksAndMessages(null);
        mHandler3.removeCallbacksAndMessages(null);
        mHandler4.removeCallbacksAndMessages(null);
    }

    //---------------------------------------------------Engine---------------------------------------------------//

    private void broadcastEngine() {
        // Polling loop on a new thread; it ends when isActive turns false or the subscription is
        // disposed, then completes.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                // Each tick may emit up to four tags, strawberry first, with about 250 ms between
                // ticks. Under the DROP strategy a tag the main thread has not yet requested is
                // discarded, which only delays the item because the next tick emits it again.
                if (!mBroadcastCaoMeiList.isEmpty()) {
                    e.onNext(LivePoorEffectType.BROADCAST_CAOMEI);
                }
                if (!mGameList.isEmpty()) {
                    e.onNext(LivePoorEffectType.BROADCAST_GAME);
                }
                if (!mBroadcastList.isEmpty()) {
                    e.onNext(LivePoorEffectType.BROADCAST);
                }
                if (!mBroadcastCenterList.isEmpty()) {
                    e.onNext(LivePoorEffectType.BROADCAST_CENTER);
                }
                try {
                    Thread.sleep(250);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Runs on the main thread, the same thread the event handlers use, so view
                    // calls and queue removals happen in step with arrivals.
                    switch ((LivePoorEffectType) o) {
                        case BROADCAST_CAOMEI:
                            if (!mBroadcastCaoMeiList.isEmpty()) {
                                // The head is removed only if the view accepts it; otherwise it
                                // stays first and is offered again on a later tick.
                                if (mView.receiveBroadcast(mBroadcastCaoMeiList.get(0)))
                                    mBroadcastCaoMeiList.remove(0);
                            }
                            break;
                        // BROADCAST and BROADCAST_GAME share one branch, so either tag offers the
                        // head of the game list and then the head of the general list.
                        case BROADCAST:
                        case BROADCAST_GAME:
                            if (!mGameList.isEmpty()) {
                                if (mView.receiveBroadcast(mGameList.get(0)))
                                    mGameList.remove(0);
                            }
                            if (!mBroadcastList.isEmpty()) {
                                if (mView.receiveBroadcast(mBroadcastList.get(0)))
                                    mBroadcastList.remove(0);
                            }
                            break;
                        case BROADCAST_CENTER://中心广播
                            if (!mBroadcastCenterList.isEmpty()) {
                                // Center broadcasts also pass the live uid from mModule to the
                                // view.
                                if (mView.receiveBroadcastCenter(mBroadcastCenterList.get(0), mModule.getLive().getUid()))
                                    mBroadcastCenterList.remove(0);
                            }
                            break;
                        default:
                            break;
                    }
                }, LogWriter::e));
    }

    /**
     * Same polling pattern for frame, reward, luck and liang queues, checked about every 300 ms.
     */
    private void effectEngine() {
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mFrameData.isEmpty()) {
                    e.onNext(LiveEffectType.FRAMEANIM);
                }
                if (!mRewardData.isEmpty()) {
                    e.onNext(LiveEffectType.REWARD);
                }

                if (!mLuckData.isEmpty()) {
                    e.onNext(LiveEffectType.LUCK);
                }
                if (!mLiangData.isEmpty()) {
                    e.onNext(LiveEffectType.LIANG);
                }
                try {
                    Thread.sleep(300);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    switch ((LiveEffectType) o) {
                        case REWARD:
                            // Short-circuit evaluation keeps the view from being called when the
                            // queue is empty.
                            if (!mRewardData.isEmpty() && mView.receiveReward(mRewardData.get(0), mHandler))
                                mRewardData.remove(0);
                            break;
                        case LUCK:
                            // Feedback is given only after the view accepts the luck item, and
                            // only when type is 1 and the room is not offline.
                            if (!mLuckData.isEmpty() && mView.receiveLuck(mLuckData.get(0))) {
                                //收到震动和声音的提示
                                if (type == 1 && !isOffline) {
                                    // A null extend bean means no feedback. Sound needs both the
                                    // user's sound setting and the gift's sound flag, and
                                    // vibration likewise needs both shock flags.
                                    ChatRoomData.GiftBean.ExtendBean extend = mLuckData.get(0).getExtend();
                                    if (extend != null) {
                                        if (extend.isSelfSound() && extend.isSound())
                                            playSound();
                                        if (extend.isSelfShock() && extend.isShock())
                                            vibrator();
                                    }
                                }
                                // Removal comes after the feedback because the extend bean is read
                                // from the head item.
                                mLuckData.remove(0);
                            }
                            break;
                        case FRAMEANIM:
                            if (!mFrameData.isEmpty() && mView.receiveFrame(mFrameData.get(0), mHandler))
                                mFrameData.remove(0);
                            break;
                        case LIANG:
                            if (!mLiangData.isEmpty()) {
                                if (mView.receiveLiang(mLiangData.get(0), mHandler))
                                    mLiangData.remove(0);
                            }
                            break;
                        default:
                            break;
                    }
                }, LogWriter::e));
    }

    /**
     * 守护充值
     */
    private void guardianTopUpEngine() {
        // Guardian top-up queue, polled about every 500 ms.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mGuardianTopUpList.isEmpty()) {
                    e.onNext(LiveEffectType.GUARDIAN_TOP_UP);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The view decides whether the head is consumed, as in the other engines.
                    if (!mGuardianTopUpList.isEmpty() && mView.receiveGuardianTopUp(mGuardianTopUpList.get(0)))
                        mGuardianTopUpList.remove(0);
                }, LogWriter::e));
    }

    /**
     * 投资者进入提示
     */
    private void investorEngine() {
        // Investor entry notices, polled about every 500 ms and removed only when the view accepts
        // them.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mInvestorData.isEmpty()) {
                    e.onNext(LiveEffectType.INVESTORINTO);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!mInvestorData.isEmpty() && mView.receiveInvestorInto(mInvestorData.get(0)))
                        mInvestorData.remove(0);
                }, LogWriter::e));
    }

    /**
     * VIP进入提示
     */
    private void vipIntoEngine() {
        // VIP entry notices, polled about every 500 ms.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mVipIntoData.isEmpty()) {
                    e.onNext(LiveEffectType.VIP_INTO);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!mVipIntoData.isEmpty() && mView.receiveVipInto(mVipIntoData.get(0)))
                        mVipIntoData.remove(0);
                }, LogWriter::e));
    }

    /**
     * 贵族进入提示
     */
    private void nobleIntoEngine() {
        // Noble entry notices, polled about every 500 ms.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mNobleIntoData.isEmpty()) {
                    e.onNext(LiveEffectType.NOBLE_INTO);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!mNobleIntoData.isEmpty() && mView.receiveNobleInto(mNobleIntoData.get(0)))
                        mNobleIntoData.remove(0);
                }, LogWriter::e));
    }

    /**
     * 守护进入提示
     */
    private void guardianIntoEngine() {
        // Guardian entry notices, polled about every 500 ms.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mGuardianIntoData.isEmpty()) {
                    e.onNext(LiveEffectType.GUARDIAN_INTO);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!mGuardianIntoData.isEmpty() && mView.receiveGuardianInto(mGuardianIntoData.get(0)))
                        mGuardianIntoData.remove(0);
                }, LogWriter::e));
    }

    /**
     * 多人PK礼物
     */
    private void multiPKGiftEngine() {
        // Multi-player PK gift effects, polled about every 500 ms.
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mMultiPkGiftData.isEmpty()) {
                    e.onNext(LiveEffectType.MULTI_PK_GIFT);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!mMultiPkGiftData.isEmpty() && mView.receiveMultiPKEffectGift(mMultiPkGiftData.get(0)))
                        mMultiPkGiftData.remove(0);
                }, LogWriter::e));
    }

    /**
     * Fan club entry notices, polled about every 500 ms.
     */
    private void fanIntoEngine() {
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mFanIntoData.isEmpty()) {
                    e.onNext(LiveEffectType.FAN_INTO);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!mFanIntoData.isEmpty() && mView.receiveFanInto(mFanIntoData.get(0)))
                        mFanIntoData.remove(0);
                }, LogWriter::e));
    }

    /**
     * Luck effect queue, polled about every 200 ms, with the emptiness check done under the list's
     * lock.
     */
    private void luckEffectEngine() {
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                synchronized (mLuckEffectList) {
                    if (!mLuckEffectList.isEmpty()) {
                        e.onNext(LivePoorEffectType.LUCK);
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The lock is held across the view call, so the background check and any clear
                    // in onSwipeRoom wait until the head has been offered.
                    synchronized (mLuckEffectList) {
                        if (!mLuckEffectList.isEmpty()) {
                            if (mView.receiveLuckEffect(mLuckEffectList.get(0)))
                                mLuckEffectList.remove(0);
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * Fastest loop at about 30 ms. Each tick emits at most one tag, and the user's own effects
     * always win: with 2 own items and 5 from others, both own items must be accepted before any
     * other is offered.
     */
    private void poorEffectEngine() {
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mPoorEffectListSelf.isEmpty()) {
                    e.onNext(LivePoorEffectType.GIFT_SELF);
                } else if (!mPoorEffectList.isEmpty()) {
                    e.onNext(LivePoorEffectType.GIFT);
                }
                try {
                    Thread.sleep(30);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Each tag picks which list's head to offer; the boolean tells the view
                    // whether the effect is the user's own.
                    if (o == LivePoorEffectType.GIFT) {
                        //取出别人送的数据 进行特效展示
                        if (!mPoorEffectList.isEmpty() && mView.receiveEffect(mPoorEffectList.getFirst(), false))
                            mPoorEffectList.removeFirst();
                    } else if (o == LivePoorEffectType.GIFT_SELF) {
                        //取出自己送的数据 进行特效展示
                        if (!mPoorEffectListSelf.isEmpty() && mView.receiveEffect(mPoorEffectListSelf.getFirst(), true))
                            mPoorEffectListSelf.removeFirst();
                    }
                }, LogWriter::e));
    }

    /**
     * mGuideData PK引导通知
     */
    private void guideEngine() {
        // No guide engine is created when type is 2, so no disposable is added for it.
        if (type == 2) return;
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<Object>) e -> {
            while (isActive && !e.isCancelled()) {
                if (!mGuideData.isEmpty()) {
                    e.onNext(LiveEffectType.GUIDE);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception error) {
                    if (e.tryOnError(error))
                        e.onError(error);
                }
            }
            e.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (!mGuideData.isEmpty() && mView.receivePKGuide(mGuideData.get(0)))
                        mGuideData.remove(0);
                }, LogWriter::e));
    }

    /**
     * 震动
     */
    private void vibrator() {
        // Simple UI turns vibration off; a null Vibrator service is skipped. Otherwise it vibrates
        // once for 300 ms.
        if (isSimpleUi) return;
        Vibrator vb = (Vibrator) ContextHelper.getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        if (vb != null)
            vb.vibrate(300);
    }

    /**
     * Plays a single clip; simple UI turns it off.
     */
    private void playSound() {
        if (isSimpleUi) return;
        // First use builds a one-stream pool and loads the clip; playback then happens in the load
        // listener once the status is 0. If loading fails, isSoundComplete stays false and the
        // next call builds another pool.
        if (!isSoundComplete) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频的个数
            builder.setMaxStreams(1);
            //设置音频的属性
            audio_addioattr(builder);
            soundPool = builder.build();
            //第一个参数是上下文，第二个参数是要播放资源的id，第三个参数是音频的优先级

            soundId = soundPool.load(mView.getContext(), R.raw.haliluya, 1);
            //设置音频加载监听。第一个参数是加载对象，第二个参数是加载的音频的id，第三个参数是加载的状态码，0为加载成功
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                if (status == 0) {
                    isSoundComplete = true;
                    //play播放，参数依次为音频id、左右声道音量、优先级、循环次数、播放速率
                    pool.play(soundId, 1, 1, 1, 0, 1);
                }
            });
        } else {
            // Once loaded, plays at once: left and right volume 1, priority 1, no repeat, normal
            // rate. SoundPool returns a stream id, or 0 if playback failed, which is logged.
            int result = soundPool.play(soundId,//这里是加载时给的返回值
                    1,//这里是左右的立体声比例
                    1,
                    1,//优先级
                    0,//循环次数
                    1);

            LogUtils.d("IMHelp", "result:" + result);
        }
    }

    /**
     * 给soundpool builder 设置属性
     */
    private void audio_addioattr(SoundPool.Builder builder) {
        // The legacy STREAM_MUSIC type makes the clip follow the media volume.
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();  //利用AudioAttributes的Builder设置SoundPool内音频的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);        //设置流类型
        builder.setAudioAttributes(attrBuilder.build());      //设置到builder中
    }

    /**
     * Runs on ON_DESTROY of the observed lifecycle, undoing subscribe.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Unregistering first means no new events can be queued while teardown runs.
        EventBus.getDefault().unregister(this);
        if (soundPool != null) {
            soundPool.autoPause();//暂停全部未播放完成的音频
            soundPool.unload(soundId);// 卸载音效
            soundPool.release();// 释放音效池
            soundPool = null;
        }
        // Stops every polling loop; clear() then disposes all subscriptions and keeps the
        // container usable.
        isActive = false;
        mCompositeDisposable.clear();
        // Pending view work on all five handlers is dropped so nothing runs after teardown.
        mHandler.removeCallbacksAndMessages(null);
        mHandler1.removeCallbacksAndMessages(null);
        mHandler2.removeCallbacksAndMessages(null);
        mHandler3.removeCallbacksAndMessages(null);
        mHandler4.removeCallbacksAndMessages(null);
    }


    /**
     * Gives the view the room mode passed to the constructor.
     */
    @Override
    public int getType() {
        return type;
    }

    /**
     * Tells the view whether the luxury gift sound is on.
     */
    @Override
    public boolean getLuxurySoundState() {
        return mLuxurySoundState;
    }

    /**
     * 获取房间显示游戏全服播
     *
     * @param mModuleBean
     */
    public void checkShowReward(LiveGameRewardModule.ListBean mModuleBean, RequestCallback requestCallback) {
        // Decides whether a game reward broadcast is shown. It answers from a cached per-game map
        // when it can, and otherwise asks the server and caches the reply.
        int gameType = mModuleBean.getGameType();
        int gameId = mModuleBean.getGameId();
        // The cache key is gameId + gameType * REWARD_TYPE_RATE. With rate R, gameType 2 and
        // gameId 15 give 15 + 2R, so pairs stay distinct while gameId is below R. A cached true
        // calls onSuccess at once; false or null calls onFailed.
        Map<Integer, Boolean> liveData = GlobalData.newInstance().getMultiIntBoolList(GlobalDef.KEY_BROADCAST_BIG_REWARD);
        //校验全服播
        if (liveData != null && liveData.containsKey(gameId + gameType * GlobalDef.REWARD_TYPE_RATE)) {
            //显示全服播
            if (Boolean.TRUE.equals(liveData.get(gameId + gameType * GlobalDef.REWARD_TYPE_RATE)))
                requestCallback.onSuccess(mModuleBean);
                //不显示全服播
            else requestCallback.onFailed(0);
        } else {
            // On a cache miss the request carries the IM user id together with gameId and
            // gameType.
            RequestBody body = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getUserId())
                    .put("gameId", gameId)
                    .put("gameType", gameType)
                    .build();
            // The subscribe callback is empty. A network error is only logged, so the callback is
            // never invoked and the entry is not queued.
            HttpRepo.request(RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).checkGameFloatStrip(body), disposable -> {

            }, module -> {
                // A null response or a non-zero ret returns with no callback and no cache entry,
                // so the next broadcast for that game asks the server again.
                if (module == null || module.getRet() != 0) return;
                // The callback is null-checked only on this path; the cached path calls it
                // directly. The answer is cached after the callback, so later broadcasts for that
                // game skip the request.
                if (requestCallback != null) {
                    if (module.getData()) requestCallback.onSuccess(mModuleBean);
                    else requestCallback.onFailed(0);
                }
                //记录结果 true 显示  false 不显示
                GlobalData.newInstance().addMultiIntBoolList(GlobalDef.KEY_BROADCAST_BIG_REWARD, gameId + gameType * GlobalDef.REWARD_TYPE_RATE, module.getData());
            }, e -> LogUtils.d("web error", e.getMessage()));
        }
    }

}
