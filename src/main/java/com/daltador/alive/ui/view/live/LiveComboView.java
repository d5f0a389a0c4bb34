/*
 * Shows a combo button that re-sends the current live-room gift. The seven-argument startProgress
 * binds the gift, count, target, account and gold label, then shows the view and restarts the
 * countdown ring. Each tap on the ring, or each tick of the auto toggle, calls onClick. onClick
 * sends the gift with is_combo true, using the batch endpoint when isMultiCall is set, and
 * restarts the ring. Server replies update the gold label, notify mObserver and post EventBus
 * events. Sending reads mLiveModule and mAccount, which only the seven-argument startProgress
 * sets, so that call must come before the first send.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.BatchGiftEvent;
import com.daltador.alive.entities.event.GiftSendAfterEvent;
import com.daltador.alive.entities.event.GiftSendMsgEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.LiveAnimUtils;
import com.daltador.alive.help_live.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered on mViewCountDown in init, so the ring's countdown callbacks arrive here; endObserver
 * is the one that hides the combo.
 */
public class LiveComboView extends FrameLayout implements CircleProgressBar.ICountDownObserver, View.OnClickListener {
    /**
     * Holds the single-send request subscriptions so that release can cancel them through clear().
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Gold label supplied by the caller; startProgress shows its parent and endObserver hides it
     * again.
     */
    private TextView mTvGold;
    private TextView mTvNum;
    private View mViewComboInside;
    private View mViewComboAuto;
    private ImageView mIvImage;

    private ILiveComboObserver mObserver;

    private LiveModule mLiveModule;
    private IHPAccount mAccount;
    private ILiveGift mCurrentGift;

    /**
     * When true, single sends set to_uid to the user's own id instead of the host's uid.
     */
    private boolean isToSelf;
    /**
     * Whether the auto-combo interval is running; updateAutoState mirrors it in the auto button's
     * background.
     */
    private boolean isAuto;
    /**
     * Chooses the batch endpoint in onClick; resetMultiCall only acts when it is set.
     */
    private boolean isMultiCall;
    /**
     * Once set by setSimpleMode, onClick returns at once, so neither taps nor auto ticks send; no
     * method here clears it.
     */
    private boolean mIsSimpleMode = false;
    private int mCurrentNum;
    /**
     * Subscription of the auto-combo interval, or null when auto is off.
     */
    private Disposable mDisposable;
    /**
     * Uids of every participant, filled by setUserList or setPartyUserList and compared against
     * the selection in checkAllSelect.
     */
    private final List<Integer> mUserList = new ArrayList<>();
    private CircleProgressBar mViewCountDown;
    private OnVisibility onVisibility;
    private VisibilityChangeListener visibilityChangeListener;

    public LiveComboView(Context context) {
        this(context, null);
    }

    public LiveComboView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_combo_view, this);
        mViewComboInside = findViewById(R.id.viewComboInside);
        mViewComboAuto = findViewById(R.id.viewComboAuto);
        mTvNum = findViewById(R.id.tvNum);
        mIvImage = findViewById(R.id.ivImage);
        mViewCountDown = findViewById(R.id.viewCountDown);
        // Makes this view the receiver of the ring's countdown callbacks.
        mViewCountDown.setObserver(this);
        mCompositeDisposable = new CompositeDisposable();
        isAuto = false;
        // The auto button toggles: a press while auto runs stops it, otherwise starts it.
        mViewComboAuto.setOnClickListener(view -> {
            if (isAuto) {
                stopAutoCombo();
            } else {
                startAutoCombo();
            }
        });
    }

    /**
     * Binds all send state for a new combo. The gold label starts from the live module's own gold
     * until a send returns a newer value.
     */
    public void startProgress(TextView textView_gold, IHPAccount account, LiveModule liveModule, ILiveGift giftBean, int giftNum, boolean isToSelf, boolean isMultiCall) {
        setVisibility(VISIBLE);
        if (onVisibility != null) {
            onVisibility.startVisibility();
        }
        mTvGold = textView_gold;
        mLiveModule = liveModule;
        mAccount = account;
        mCurrentGift = giftBean;
        this.isToSelf = isToSelf;
        mCurrentNum = giftNum;
        this.isMultiCall = isMultiCall;
        ((View) mTvGold.getParent()).setVisibility(View.VISIBLE);
        mTvGold.setText(String.valueOf(liveModule.getSelf().getGold()));
        mTvNum.setText(String.valueOf(giftNum));
        // Releasing before starting makes the ring begin again from the start even if a countdown
        // was already running.
        mViewCountDown.onRelease();
        mViewCountDown.startProgress();
        // The ring's click listener is set only here, so the two-argument overload relies on an
        // earlier call to this one.
        mViewCountDown.setOnClickListener(LiveComboView.this);
        setImage(giftBean.getImage());
        // A new combo cancels any running auto send so it does not carry over to the new gift.
        if (isAuto) {
            stopAutoCombo();
        }
    }

    /**
     * Swaps only the gift and count and keeps the earlier target, account and gold label. Unlike
     * the full form, it plays the overshoot animation and leaves auto running.
     */
    public void startProgress(ILiveGift giftBean, int giftNum) {
        setVisibility(VISIBLE);
        if (onVisibility != null) {
            onVisibility.startVisibility();
        }
        mCurrentGift = giftBean;
        mCurrentNum = giftNum;
        mTvNum.setText(String.valueOf(giftNum));
        mViewCountDown.onRelease();
        mViewCountDown.startProgress();
        setImage(giftBean.getImage());
        LiveAnimUtils.overshootAnim(mViewComboInside);
    }

    public void setComboCount(int giftNum) {
        // Ignored unless the view is VISIBLE, so a count set after endObserver has hidden the view
        // is dropped.
        if (getVisibility() == VISIBLE) {
            mCurrentNum = giftNum;
            mTvNum.setText(String.valueOf(giftNum));
        }
    }

    public void setSimpleMode() {
        mIsSimpleMode = true;
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mViewComboAuto.setVisibility(INVISIBLE);
    }

    public void setMaxSecond(int maxSecond) {
        mViewCountDown.setMaxSecond(maxSecond);
    }

    public void setImage(String imageUrl) {
        // A transparent placeholder and error drawable leave the image blank while loading or
        // after a failed load.
        Glide.with(getContext())
                .load(imageUrl)
                .placeholder(R.drawable.shape_transparent)
                .error(R.drawable.shape_transparent)
                .into(mIvImage);
    }

    public void setImage(int imageRes) {
        Glide.with(getContext())
                .load(Integer.valueOf(imageRes))
                .placeholder(R.drawable.shape_transparent)
                .error(R.drawable.shape_transparent)
                .into(mIvImage);
    }

    /**
     * Stops auto, stops the ring, cancels pending single sends and hides the view as GONE.
     */
    public void release() {
        stopAutoCombo();
        mViewCountDown.onRelease();
        mCompositeDisposable.clear();
        setVisibility(GONE);
    }

    /**
     * endObserver runs after release, so the view ends up INVISIBLE rather than GONE, and the gold
     * panel is hidden and endVisibility fires.
     */
    public void reset() {
        release();
        endObserver();
    }

    public void resetMultiCall() {
        if (isMultiCall) {
            reset();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibilityChangeListener != null) {
            visibilityChangeListener.onChange(visibility);
        }
    }

    @Override
    public void startObserver() {
    }

    @Override
    public void endObserver() {
        if (mTvGold != null && mTvGold.getParent() != null) {
            ((View) mTvGold.getParent()).setVisibility(GONE);
        }
        setVisibility(INVISIBLE);
        if (onVisibility != null) {
            onVisibility.endVisibility();
        }
    }

    public void setOnVisibility(OnVisibility onVisibility) {
        this.onVisibility = onVisibility;
    }

    private void startAutoCombo() {
        // Does nothing once the view is INVISIBLE, as after a finished countdown.
        if (getVisibility() == INVISIBLE) {
            return;
        }
        if (mDisposable != null) {
            stopAutoCombo();
        }
        // The interval emits at once and then every 500 ms, so 2 seconds of auto sends 5 times (at
        // 0, 500, 1000, 1500, 2000 ms). Ticks are observed on the main thread because onClick
        // touches views. Passing null keeps onClick from stopping auto.
        mDisposable = Flowable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    onClick(null);
                }, LogWriter::e);
        isAuto = true;
        updateAutoState();
    }

    public void stopAutoCombo() {
        // Does nothing unless auto is on, so it can be called freely from release and from the
        // failure paths.
        if (!isAuto) {
            return;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        isAuto = false;
        updateAutoState();
    }

    private void updateAutoState() {
        // Purple background while auto runs, gray otherwise.
        if (isAuto) {
            mViewComboAuto.setBackgroundResource(com.daltador.alive.common.R.drawable.shape_bg_purple_corner12);
        } else {
            mViewComboAuto.setBackgroundResource(com.daltador.alive.common.R.drawable.shape_bg_gray_corner12);
        }
    }

    private void sendGiftToService(int giftNum, boolean isCombo) {
        if (mCurrentGift == null) {
            return;
        }
        // Pack gifts are checked locally first: with 3 free and giftNum 5 a toast shows and no
        // request is made.
        if (mCurrentGift.isPack() && mCurrentGift.getFree_number() < giftNum) {
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
            return;
        }

        String uid = String.valueOf(mLiveModule.getLive().getUid());
        // Without isToSelf the receiver is the live host, whose uid also goes in live_uid.
        String to_uid = isToSelf ? mAccount.getProfile().getUserID() : uid;
        RequestBody requestBody = new RequestBodyBuilder()
                .put("live_uid", mLiveModule.getLive().getUid())
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", to_uid)
                .put("gift_id", mCurrentGift.getId())
                .put("gift_number", giftNum)
                .put("is_combo", isCombo)
                .put("is_pack", mCurrentGift.isPack())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .sendGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets release cancel a reply that is still
                        // pending.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                            // Stamps the current live uid onto the returned gift message. Any
                            // exception, such as from a missing message, is swallowed so the gold
                            // and event updates below still run.
                            try {
                                if (mLiveModule != null && mLiveModule.getLive() != null) {
                                    liveSendGiftModule.getMsg_user_gift().setLive_uid(mLiveModule.getLive().getUid());
                                }
                            } catch (Exception e) {
                            }
                            if (mObserver != null) {
                                mObserver.updateGold(liveSendGiftModule.getSelf().getGold());
                                mObserver.onGiftSendAfter(liveSendGiftModule);
                            }
                            // The server's reported gold replaces the label value rather than a
                            // locally computed one.
                            mTvGold.setText(String.valueOf(liveSendGiftModule.getSelf().getGold()));
                            EventBus.getDefault().post(new UpdateGoldEvent(liveSendGiftModule.getSelf().getGold()));
                            EventBus.getDefault().post(new GiftSendMsgEvent(null, liveSendGiftModule.getUser_gift_reward()));
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(liveSendGiftModule.getSelf(), liveSendGiftModule.getGift_pack_list()));
                            EventBus.getDefault().post(new GiftSendAfterEvent(liveSendGiftModule));

                            // Only a returned message whose gift mode is 2 also posts
                            // PoorEffectReceiveEvent.
                            if (liveSendGiftModule.getMsg_user_gift() != null && liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                EventBus.getDefault().post(new PoorEffectReceiveEvent(liveSendGiftModule.getMsg_user_gift()));
                            }
                        } else {
                            // Any non-success reply stops auto, so the interval does not keep
                            // resending. Pack gifts show the pouch toast; other gifts post a
                            // recharge popup event.
                            stopAutoCombo();
                            if (mCurrentGift.isPack()) {
                                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
                            } else {
                                //余额不足
                                EventBus.getDefault().post(new RoomPopupRechargeEvent(true, 4));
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
     * Sends one gift to each selected uid. The pack check multiplies by the receiver count, e.g. 2
     * gifts to 3 users needs 6 free. A zero count returns without sending. is_all is sent as
     * isAll says. These requests are not added to mCompositeDisposable, so release cannot cancel
     * them.
     */
    private void batchSendGiftToService(int giftNum, boolean isCombo, List<Integer> uidList, boolean isAll) {
        if (mCurrentGift == null || giftNum == 0) {
            return;
        }
        if (mCurrentGift.isPack() && mCurrentGift.getFree_number() < giftNum * uidList.size()) {
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
            return;
        }

        // Selected uids are sent comma-joined, e.g. [12, 34] becomes "12,34"; to_uid stays the
        // host uid.
        String uids = StringUtils.join(uidList, ",");
        RequestBody requestBody = new RequestBodyBuilder()
                .put("live_uid", mLiveModule.getLive().getUid())
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mLiveModule.getLive().getUid())
                .put("gift_id", mCurrentGift.getId())
                .put("gift_number", giftNum)
                .put("is_combo", isCombo)
                .put("is_pack", mCurrentGift.isPack())
                .put("to_uids", uids)
                .put("is_all", isAll)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .batchSendGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                            try {
                                if (mLiveModule != null && mLiveModule.getLive() != null) {
                                    liveSendGiftModule.getMsg_user_gift().setLive_uid(mLiveModule.getLive().getUid());
                                }
                            } catch (Exception e) {
                            }
                            if (mObserver != null) {
                                mObserver.updateGold(liveSendGiftModule.getSelf().getGold());
                                mObserver.onGiftSendAfter(liveSendGiftModule);
                            }
                            mTvGold.setText(String.valueOf(liveSendGiftModule.getSelf().getGold()));
                            EventBus.getDefault().post(new UpdateGoldEvent(liveSendGiftModule.getSelf().getGold()));
                            EventBus.getDefault().post(new GiftSendMsgEvent(null, liveSendGiftModule.getUser_gift_reward()));
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(liveSendGiftModule.getSelf(), liveSendGiftModule.getGift_pack_list()));
                            EventBus.getDefault().post(new GiftSendAfterEvent(liveSendGiftModule));
                            // With a message list, receiver nicknames are joined: receivers A and
                            // B give "A,B," which is trimmed to "A,B". Only the first message is
                            // posted, carrying the merged names, and only if its gift mode is 2.
                            if (liveSendGiftModule.getMsg_user_gift_list() != null && liveSendGiftModule.getMsg_user_gift_list().size() > 0) {
                                List<ChatRoomData> list = liveSendGiftModule.getMsg_user_gift_list();
                                StringBuilder sb = new StringBuilder();
                                for (ChatRoomData bean : list) {
                                    sb.append(bean.getReceive().getNickname());
                                    sb.append(",");
                                }
                                if (list.get(0).getGift().getMode() == 2) {
                                    String userNameMerge = sb.toString();
                                    if (!userNameMerge.isEmpty()) {
                                        userNameMerge = userNameMerge.substring(0, userNameMerge.length() - 1);
                                    }
                                    list.get(0).setUserNameMerge(userNameMerge);
                                    EventBus.getDefault().post(new BatchGiftEvent(list.get(0), true, false));
                                }
                            } else if (liveSendGiftModule.getMsg_user_gift() != null && liveSendGiftModule.getMsg_user_gift().getGift().getMode() == 2) {
                                liveSendGiftModule.getMsg_user_gift().setUserNameMerge(liveSendGiftModule.getMsg_user_gift().getReceive().getNickname());
                                EventBus.getDefault().post(new BatchGiftEvent(liveSendGiftModule.getMsg_user_gift(), true, false));
                            }
                        } else {
                            // Failure handling matches the single send: stop auto, then the pouch
                            // toast or the recharge event.
                            stopAutoCombo();
                            if (mCurrentGift.isPack()) {
                                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
                            } else {
                                //余额不足
                                EventBus.getDefault().post(new RoomPopupRechargeEvent(true, 4));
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

    public void setObserver(ILiveComboObserver mObserver) {
        this.mObserver = mObserver;
    }

    @Override
    public void onClick(View view) {
        if (mIsSimpleMode) {
            return;
        }
        if (isMultiCall) {
            // The selection is read from GlobalData on every tap, so a change between taps applies
            // to the next send.
            List<Integer> intList = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);
            batchSendGiftToService(mCurrentNum, true, intList, checkAllSelect());
        } else {
            sendGiftToService(mCurrentNum, true);
        }
        // The ring restarts right after the request is issued, whatever the reply, so each send
        // extends the combo window.
        mViewCountDown.onRelease();
        mViewCountDown.startProgress();
        LiveAnimUtils.overshootAnim(mViewComboInside);

        // A non-null view means a real tap, and a manual tap ends auto; interval ticks pass null.
        if (view != null) {
            stopAutoCombo();
        }
    }

    /**
     * True only when at least two users are selected and every positive uid in mUserList is among
     * them. Example: mUserList [5, 0, 7] with selection [5, 7] gives true, since 0 is skipped;
     * selection [5, 9] gives false. An empty mUserList with two selections gives true.
     */
    public boolean checkAllSelect() {
        List<Integer> intList = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);
        if (intList.size() <= 1) {
            return false;
        }
        // Every valid user must be among the selected ones
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i) > 0) {
                boolean found = false;
                for (Integer uid : intList) {
                    if (mUserList.get(i).equals(uid)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setUserList(List<VideoChatInfo.UserBean> users) {
        // Replaces rather than appends, so only the latest participant list counts in
        // checkAllSelect.
        mUserList.clear();
        for (VideoChatInfo.UserBean bean : users) {
            mUserList.add(Integer.valueOf(bean.getUid()));
        }
    }

    public void setPartyUserList(List<LiveModule.LivePartyBean.UserListBean> users) {
        // Same as setUserList, for party participants.
        mUserList.clear();
        for (LiveModule.LivePartyBean.UserListBean bean : users) {
            mUserList.add(Integer.valueOf(bean.getUid()));
        }
    }

    /**
     * Called only on successful sends, before the gold label is updated and events are posted.
     */
    public interface ILiveComboObserver {
        void updateGold(long gold);

        void onGiftSendAfter(LiveSendGiftModule liveSendGiftModule);
    }

    /**
     * startVisibility fires from both startProgress overloads; endVisibility fires from
     * endObserver.
     */
    public interface OnVisibility {
        void startVisibility();

        void endVisibility();
    }

    public void setVisibilityChangeListener(VisibilityChangeListener visibilityChangeListener) {
        this.visibilityChangeListener = visibilityChangeListener;
    }

    public interface VisibilityChangeListener {
        void onChange(int visibility);
    }
}
