/*
 * Drives the on-screen state of a two-anchor PK match through four phases: waiting, a countdown
 * with a start animation, live score updates, and the result. Callers pass LiveMikeInfo snapshots
 * to startPKWait, startPK, dealRank and resultPK. dealRank, resultPK and endPK drop any snapshot
 * whose id differs from the stored mikeInfo. The stored mLiveUid decides which side of a snapshot
 * is drawn in the main slots and which in the customer slots, so setLiveUid must be called before
 * scores arrive. Timers and network calls are RxJava subscriptions collected in
 * mCompositeDisposable, which reset and onDestory clear. User actions leave the panel as EventBus
 * events or API requests.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.PkOtherMuteSettingEvent;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.PkStartModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.ShowStartPkEvent;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.anim.PkValueView;
import com.daltador.alive.utils.GlidePreloadUtils;
import com.tencent.qgame.animplayer.AnimView;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

/**
 * The main slots always show the side of the local anchor (mLiveUid) and the customer slots show
 * the opponent, whichever of from/to each one is in the snapshot. Every clickable child registers
 * this panel as its listener, so all taps arrive at onClick.
 */
public class LivePKMainPanel extends LinearLayout implements View.OnClickListener, LifecycleObserver {

    /**
     * Screen size fitted into a 360:640 box by initViews. measureLayout only writes these values
     * to the log.
     */
    private float virtualHeight;
    private float virtualWidth;
    private float topOffset;
    /**
     * Real display size in pixels, read in initViews. mWidth is the denominator of every progress
     * value in dealRank. Both stay 0 when no WindowManager or display is available.
     */
    private float mWidth;
    private float mHeight;

    /**
     * Snapshot of the current match. The first non-null snapshot is adopted, and its id filters
     * later updates in dealRank, resultPK and endPK.
     */
    private LiveMikeInfo mikeInfo;
    private boolean simpleUi;

    private FrameLayout mFramePanel;
    /**
     * Mode stored by measureLayout. Only type 2 shows the start/wait controls and allows the mute
     * toggle and pkStart. Type 1 blocks restart and pkAgainWait, and type 2 blocks the
     * customer-panel room switch.
     */
    private int type;
    private TextView mTvCountdown;
    private PkValueView mPkValueView;
    private TextView mTvMainValue, mTvCustomerValue;
    private ImageView mIvMainAvatar1, mIvMainAvatar2, mIvMainAvatar3;
    private ImageView mIvCustomerAvatar1, mIvCustomerAvatar2, mIvCustomerAvatar3;
    private View mViewMainUser1, mViewMainUser2, mViewMainUser3, mViewCustomerUser1, mViewCustomerUser2, mViewCustomerUser3;
    /**
     * One-second match countdown started by startPK. It is nulled after disposal so that startPK's
     * guard creates a fresh one.
     */
    private Disposable mTimerDisposable;
    private Disposable mPunishmentTimer;
    /**
     * Holds every timer and request subscription so that reset/onDestory can cancel them together.
     * Cancelling also stops callbacks from touching views after the panel is reset.
     */
    private CompositeDisposable mCompositeDisposable;
    private View mCustomerPanel;
    private View mViewDevote;
    /**
     * Set true at the end of resultPK. While true, dealRank returns at once so that late score
     * pushes cannot overwrite the final result. startPK and reset set it back to false.
     */
    private boolean isResult;
    /**
     * User id of the local anchor. It is compared with from/to uids to pick which side is "main".
     */
    private int mLiveUid;
    private int mMainValue;
    private AnimView mAnimView;
    private ImageView mIvTimeDown, mIvPkOtherMuteSetting;
    private LinearLayout mLlFllow;
    private TextView mTvWaitPkStart, mTvStartPk, mTvOtherNickname;
    /**
     * Recreated for each digit tick in playPKAnim.
     */
    private ScaleAnimation timeDownAnim;
    private Disposable pkAnimTimeDownDisposable;
    private float topScale = 0.54787236f;
    private float heightScale = 1.3297873f;
    private ImageView mIvOtherAva, mIvOtherFlow;
    /**
     * Opponent profile set by setOtherInfo. The start-PK and follow clicks use it and do nothing
     * while it is null.
     */
    private PkUserInfo otherInfo;
    private static final String TAG = "LivePKMainPanel";

    /**
     * Indexed by the digit to show. playPKAnim reads index 5 - tick, so it runs from index 5 down
     * to 0.
     */
    private int[] pkStartNum = new int[]{R.drawable.ic_pk_start_time_down_0,
            R.drawable.ic_pk_start_time_down_1, R.drawable.ic_pk_start_time_down_2,
            R.drawable.ic_pk_start_time_down_3, R.drawable.ic_pk_start_time_down_4,
            R.drawable.ic_pk_start_time_down_5};
    /**
     * Armed by resultPK and consumed once by pkAgain, so at most one "again" request goes out per
     * result.
     */
    boolean needCallAgain;
    /**
     * Set by pkClose() before its exit request. It suppresses startPkBtnStateOnResult, pkAgain and
     * pkStart until reset clears it.
     */
    public boolean isInClose = false;

    /**
     * Every constructor chains to the three-argument one, so initViews runs whether the panel is
     * built in code or inflated from XML.
     */
    public LivePKMainPanel(Context context) {
        this(context, null);
    }

    public LivePKMainPanel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LivePKMainPanel(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    /**
     * Reads the real display size, inflates layout_pk_panel into this panel, binds child views and
     * routes their clicks to onClick. The view fields are non-null only after this runs, and every
     * other method assumes they are.
     */
    public void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (manager != null && manager.getDefaultDisplay() != null) {
            // getRealMetrics includes system bars, so mWidth/mHeight are the full panel size
            // rather than the usable window.
            manager.getDefaultDisplay().getRealMetrics(dm);
            mWidth = dm.widthPixels;
            mHeight = dm.heightPixels;
            // Display width minus 14 dp.
            mMainValue = (int) (mWidth - My.Device.dpToPx(14));
            float scale = mWidth * 1.0f / mHeight;
            // Worked example for a 1080×2400 screen: scale 0.45 ≤ 0.5625 (9/16), so virtualWidth =
            // 360·2400/640 = 1350 and virtualHeight = 2400. For a 1200×1920 screen: 0.625 >
            // 0.5625, so virtualWidth = 1200 and virtualHeight = 1200·640/360 ≈ 2133.
            if (scale <= (9f / 16f)) {
                virtualWidth = 360 * mHeight / 640;
                virtualHeight = mHeight;
            } else {
                virtualWidth = mWidth;
                virtualHeight = mWidth * 640 / 360;
            }
            topOffset = 0f;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The inflated layout is attached to this panel, so every findViewById below searches
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_panel, this);
        mFramePanel = (FrameLayout) findViewById(R.id.framePanel);
        mIvTimeDown = (ImageView) findViewById(R.id.iv_time_down);
        mAnimView = (AnimView) findViewById(R.id.avPkStart);
        mLlFllow = (LinearLayout) findViewById(R.id.ll_fllow);
        mTvStartPk = (TextView) findViewById(R.id.tv_start_pk);
        mTvWaitPkStart = (TextView) findViewById(R.id.tv_wait_pk_start);
        mIvPkOtherMuteSetting = (ImageView) findViewById(R.id.iv_pk_other_mute_setting);
        mIvOtherAva = (ImageView) findViewById(R.id.iv_other_ava);
        mTvOtherNickname = (TextView) findViewById(R.id.tv_other_nickname);
        mIvOtherFlow = (ImageView) findViewById(R.id.iv_other_flow);
        mTvMainValue = (TextView) findViewById(R.id.tvMainValue);
        mTvCountdown = (TextView) findViewById(R.id.tvCountdown);
        mTvCustomerValue = (TextView) findViewById(R.id.tvCustomValue);
        mCustomerPanel = findViewById(R.id.customerPanel);
        mPkValueView = (PkValueView) findViewById(R.id.pk_value_view);
        mIvCustomerAvatar1 = (ImageView) findViewById(R.id.imgCustomAva1);
        mIvCustomerAvatar2 = (ImageView) findViewById(R.id.imgCustomAva2);
        mIvCustomerAvatar3 = (ImageView) findViewById(R.id.imgCustomAva3);
        mIvMainAvatar1 = (ImageView) findViewById(R.id.imgMainAva1);
        mIvMainAvatar2 = (ImageView) findViewById(R.id.imgMainAva2);
        mIvMainAvatar3 = (ImageView) findViewById(R.id.imgMainAva3);
        mViewMainUser1 = findViewById(R.id.frameMainUser1);
        mViewMainUser2 = findViewById(R.id.frameMainUser2);
        mViewMainUser3 = findViewById(R.id.frameMainUser3);
        mViewCustomerUser1 = findViewById(R.id.frameCustomerUser1);
        mViewCustomerUser2 = findViewById(R.id.frameCustomerUser2);
        mViewCustomerUser3 = findViewById(R.id.frameCustomerUser3);
        mViewDevote = findViewById(R.id.viewPkDevote);

        mTvStartPk.setOnClickListener(this);
        mIvPkOtherMuteSetting.setOnClickListener(this);
        mViewMainUser1.setOnClickListener(this);
        mViewMainUser2.setOnClickListener(this);
        mViewMainUser3.setOnClickListener(this);
        mViewCustomerUser1.setOnClickListener(this);
        mViewCustomerUser2.setOnClickListener(this);
        mViewCustomerUser3.setOnClickListener(this);
        mLlFllow.setOnClickListener(this);
        mCustomerPanel.setOnClickListener(this);
        // Created last. onDestory only clears it, so the same container keeps taking new
        // subscriptions after a reset.
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Returns the panel to its hidden idle state. It stops both timers and the start animation,
     * shows a 50/50 bar with 0 : 0, empties all six avatar slots, and clears needCallAgain and
     * isInClose. The final onDestory also cancels any request still in flight.
     */
    public void reset() {
        isResult = false;
        releaseTime();
        releasePunishment();
        setVisibility(GONE);
        // An empty-string tag is not a PkUserInfo, so onClick ignores taps on an empty slot.
        mViewMainUser1.setTag("");
        mViewMainUser2.setTag("");
        mViewMainUser3.setTag("");
        mViewCustomerUser1.setTag("");
        mViewCustomerUser2.setTag("");
        mViewCustomerUser3.setTag("");
        // 0.5 means an even split of the bar.
        mPkValueView.setProgress(0.5f);
        mTvMainValue.setText(String.valueOf(0));
        mTvCustomerValue.setText(String.valueOf(0));
        mIvMainAvatar3.setImageResource(0);
        mIvMainAvatar2.setImageResource(0);
        mIvMainAvatar1.setImageResource(0);
        mIvCustomerAvatar1.setImageResource(0);
        mIvCustomerAvatar2.setImageResource(0);
        mIvCustomerAvatar3.setImageResource(0);
        releasePKAnim();
        needCallAgain = false;
        isInClose = false;
        if (mPkValueView != null) {
            mPkValueView.setNeedTriangle(false);
        }
        onDestory();
    }

    /**
     * Enters the waiting phase for a new match. The snapshot is stored without an id check and
     * replaces any earlier match. measureLayout also records type for later clicks and button
     * states.
     */
    public void startPKWait(int type, LiveMikeInfo data) {
        needCallAgain = false;
        measureLayout(type);
        dealWinStreak(data);
        mikeInfo = data;
        mTvCountdown.setVisibility(GONE);
        // Only the initiating anchor (from_user) in type 2 sees the start button. Other viewers in
        // type 2 see the waiting text, and outside type 2 the start button is hidden and the
        // waiting text is left as it was.
        if (data.getFrom_user().getUid() == mLiveUid && type == 2) {
            mTvStartPk.setVisibility(View.VISIBLE);
            mTvWaitPkStart.setVisibility(GONE);
        } else {
            mTvStartPk.setVisibility(GONE);
            if (type == 2) {
                mTvWaitPkStart.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Starts the match countdown and clears the result state. startDownTime is both the delay in
     * seconds before the first tick and the switch that selects whether playPKAnim shows digits
     * first.
     */
    public void startPK(int type, LiveMikeInfo data, int startDownTime) {
        // Clearing isResult lets dealRank draw live scores again after an earlier result.
        isResult = false;
        mikeInfo = data;
        mTvCountdown.setVisibility(View.VISIBLE);
        mTvStartPk.setVisibility(GONE);
        mTvWaitPkStart.setVisibility(GONE);
        mPkValueView.setProgress(0.5f);
        mTvMainValue.setText(String.valueOf(0));
        mTvCustomerValue.setText(String.valueOf(0));
        // The match length in seconds comes from the snapshot.
        long needCountDownTime = data.getCountdown_result();
        mTvCountdown.setText(DateTimeHelper.toReadable(needCountDownTime * 1000, true));
        // A timer that is still running is kept. A repeated call then updates mikeInfo and the
        // labels, but not the countdown.
        if (mTimerDisposable == null || mTimerDisposable.isDisposed()) {
            // intervalRange emits 0..n after startDownTime seconds, one value per second. Example:
            // countdown_result 300 and startDownTime 6 give a first tick at 6 s showing 300 s left
            // and a last tick (value 300) showing 0, which then releases the timer.
            mTimerDisposable = Flowable.intervalRange(0, needCountDownTime + 1, startDownTime, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            // Runs once when the timer is subscribed, before the delay, so the
                            // start animation plays while the countdown waits.
                            playPKAnim(startDownTime);
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // A remaining value of 0 (or below) marks the last tick. The label
                            // pins to zero and the timer is disposed so no further ticks arrive.
                            if (needCountDownTime - aLong <= 0) {
                                mTvCountdown.setText(DateTimeHelper.toReadable(0, true));
                                releaseTime();
                            } else {
                                mTvCountdown.setText(DateTimeHelper.toReadable((needCountDownTime - aLong) * 1000, true));
                            }
                            // The triangle marker turns on in the final 15 seconds. For example,
                            // with 300 s total it turns on at tick 285 (300 - 285 = 15).
                            mPkValueView.setNeedTriangle(needCountDownTime - aLong <= 15);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            LogWriter.e(throwable);
                        }
                    });
            mCompositeDisposable.add(mTimerDisposable);
        }
    }


    /**
     * Disposes the countdown and nulls the field so that startPK's guard builds a new timer next
     * time.
     */
    private void releaseTime() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }

    private void releasePunishment() {
        if (mPunishmentTimer != null && !mPunishmentTimer.isDisposed()) {
            mPunishmentTimer.dispose();
            mPunishmentTimer = null;
        }
    }

    /**
     * Masks mysterious contributors in place on the snapshot's own lists. The nickname becomes the
     * "myself" variant when the uid equals the signed-in account's user id, otherwise the generic
     * one, and the avatar becomes a bundled asset. The slot tags later hold these same objects, so
     * taps see the masked values.
     */
    private void parseUser(LiveMikeInfo data) {
        if (data.getFrom_value_list() != null) {
            for (PkUserInfo pkUserInfo : data.getFrom_value_list()) {
                if (pkUserInfo.isIs_mysterious()) {
                    // The account id is a String, so the numeric uid is converted with
                    // String.valueOf before comparing.
                    if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(pkUserInfo.getUid()))) {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    pkUserInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
        if (data.getTo_value_list() != null) {
            for (PkUserInfo pkUserInfo : data.getTo_value_list()) {
                if (pkUserInfo.isIs_mysterious()) {
                    if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(pkUserInfo.getUid()))) {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    pkUserInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
    }

    /**
     * Draws a live or final score: the split bar, both totals and up to three contributor avatars
     * per side. It is ignored for other matches and after a result. If the local anchor is neither
     * from_uid nor to_uid, nothing is drawn.
     */
    public void dealRank(LiveMikeInfo data) {
        // The first snapshot seen becomes the current match, so the id check below passes for it.
        if (mikeInfo == null) {
            mikeInfo = data;
        }
        if (data.getId() != mikeInfo.getId()) {
            return;
        }
        if (isResult) {
            return;
        }
        parseUser(data);
        // Branch for the local anchor as initiator: the "from" values fill the main slots and the
        // "to" values fill the customer slots.
        if (data.getFrom_uid() == mLiveUid) {
            float progress;
            // The progress is the main side's share of the bar. Multiplying and dividing by mWidth
            // cancel out, so from 300 against to 100 gives 300/400 = 0.75. A side with 0 against a
            // non-zero opponent gets a 10 dp sliver (30/1080 ≈ 0.028 at 3× density on a 1080 px
            // screen), and 0 : 0 gives 0.5.
            if (data.getFrom_value() == 0 && data.getTo_value() != 0) {
                progress = My.Device.dpToPx(10) / mWidth;
            } else if (data.getFrom_value() != 0 && data.getTo_value() != 0) {
                progress = 1f * mWidth * data.getFrom_value() / (data.getTo_value() + data.getFrom_value()) / mWidth;
            } else if (data.getFrom_value() != 0 && data.getTo_value() == 0) {
                progress = (mWidth - My.Device.dpToPx(10)) / mWidth;
            } else {
                progress = 0.5f;
            }
            mPkValueView.setProgress(progress);
            mTvMainValue.setText(String.valueOf(data.getFrom_value()));
            mTvCustomerValue.setText(String.valueOf(data.getTo_value()));
            // A null list leaves these slots untouched, while an empty list clears them. With k
            // entries, slots 1..k get entry k-1..0 as tag and avatar, and the remaining slots get
            // a null tag and no image.
            if (data.getFrom_value_list() != null) {
                if (data.getFrom_value_list().size() >= 3) {
                    mViewMainUser3.setTag(data.getFrom_value_list().get(2));
                    mViewMainUser2.setTag(data.getFrom_value_list().get(1));
                    mViewMainUser1.setTag(data.getFrom_value_list().get(0));
                    // Each avatar loads through Glide as a circle-cropped bitmap with a round
                    // placeholder while loading. Slot 3 takes list index 2, the third contributor.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(2).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (data.getFrom_value_list().size() >= 2) {
                    // A null tag makes onClick ignore the emptied third slot.
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(data.getFrom_value_list().get(1));
                    mViewMainUser1.setTag(data.getFrom_value_list().get(0));
                    mIvMainAvatar3.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (data.getFrom_value_list().size() >= 1) {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(data.getFrom_value_list().get(0));
                    mIvMainAvatar3.setImageResource(0);
                    mIvMainAvatar2.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(null);
                    mIvMainAvatar3.setImageResource(0);
                    mIvMainAvatar2.setImageResource(0);
                    mIvMainAvatar1.setImageResource(0);
                }
            }
            // Same slot rules as the main side, applied to the opponent's "to" list.
            if (data.getTo_value_list() != null) {
                if (data.getTo_value_list().size() >= 3) {
                    mViewCustomerUser3.setTag(data.getTo_value_list().get(2));
                    mViewCustomerUser2.setTag(data.getTo_value_list().get(1));
                    mViewCustomerUser1.setTag(data.getTo_value_list().get(0));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(2).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (data.getTo_value_list().size() >= 2) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(data.getTo_value_list().get(1));
                    mViewCustomerUser1.setTag(data.getTo_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (data.getTo_value_list().size() >= 1) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(data.getTo_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(0);
                    mIvCustomerAvatar2.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(null);
                    mIvCustomerAvatar3.setImageResource(0);
                    mIvCustomerAvatar2.setImageResource(0);
                    mIvCustomerAvatar1.setImageResource(0);
                }
            }
        } else if (data.getTo_uid() == mLiveUid) {
            float progress;
            if (data.getTo_value() == 0 && data.getFrom_value() != 0) {
                progress = My.Device.dpToPx(10) / mWidth;
            } else if (data.getTo_value() != 0 && data.getFrom_value() != 0) {
                progress = 1f * mWidth * data.getTo_value() / (data.getTo_value() + data.getFrom_value()) / mWidth;
            } else if (data.getTo_value() != 0 && data.getFrom_value() == 0) {
                progress = (mWidth - My.Device.dpToPx(10)) / mWidth;
            } else {
                progress = 0.5f;
            }
            mPkValueView.setProgress(progress);
            mTvMainValue.setText(String.valueOf(data.getTo_value()));
            mTvCustomerValue.setText(String.valueOf(data.getFrom_value()));
            // This anchor is the receiving side, so the "to" list fills the main slots
            if (data.getTo_value_list() != null) {
                if (data.getTo_value_list().size() >= 3) {
                    mViewMainUser3.setTag(data.getTo_value_list().get(2));
                    mViewMainUser2.setTag(data.getTo_value_list().get(1));
                    mViewMainUser1.setTag(data.getTo_value_list().get(0));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(2).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (data.getTo_value_list().size() >= 2) {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(data.getTo_value_list().get(1));
                    mViewMainUser1.setTag(data.getTo_value_list().get(0));
                    mIvMainAvatar3.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (data.getTo_value_list().size() >= 1) {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(data.getTo_value_list().get(0));
                    mIvMainAvatar3.setImageResource(0);
                    mIvMainAvatar2.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getTo_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(null);
                    mIvMainAvatar3.setImageResource(0);
                    mIvMainAvatar2.setImageResource(0);
                    mIvMainAvatar1.setImageResource(0);
                }
            }
            // Here the initiator is the opponent, so the "from" list fills the customer slots.
            if (data.getFrom_value_list() != null) {
                if (data.getFrom_value_list().size() >= 3) {
                    mViewCustomerUser3.setTag(data.getFrom_value_list().get(2));
                    mViewCustomerUser2.setTag(data.getFrom_value_list().get(1));
                    mViewCustomerUser1.setTag(data.getFrom_value_list().get(0));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(2).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (data.getFrom_value_list().size() >= 2) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(data.getFrom_value_list().get(1));
                    mViewCustomerUser1.setTag(data.getFrom_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(1).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (data.getFrom_value_list().size() >= 1) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(data.getFrom_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(0);
                    mIvCustomerAvatar2.setImageResource(0);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(data.getFrom_value_list().get(0).getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(null);
                    mIvCustomerAvatar3.setImageResource(0);
                    mIvCustomerAvatar2.setImageResource(0);
                    mIvCustomerAvatar1.setImageResource(0);
                }
            }
        }
    }

    /**
     * Empties all six contributor slots. Null tags and cleared images make taps on them do
     * nothing.
     */
    public void cleanDealRank() {
        mViewMainUser3.setTag(null);
        mViewMainUser2.setTag(null);
        mViewMainUser1.setTag(null);
        mIvMainAvatar1.setImageResource(0);
        mIvMainAvatar2.setImageResource(0);
        mIvMainAvatar3.setImageResource(0);
        mViewCustomerUser3.setTag(null);
        mViewCustomerUser2.setTag(null);
        mViewCustomerUser1.setTag(null);
        mIvCustomerAvatar1.setImageResource(0);
        mIvCustomerAvatar2.setImageResource(0);
        mIvCustomerAvatar3.setImageResource(0);
    }

    /**
     * Hides the contribution view when use is true and shows it otherwise.
     */
    public void simpleUi(boolean use) {
        this.simpleUi = use;
        mViewDevote.setVisibility(use ? GONE : VISIBLE);
    }

    /**
     * Stores the opponent's profile and shows their nickname and round avatar. info must be
     * non-null because its getters run at once.
     */
    public void setOtherInfo(PkUserInfo info) {
        otherInfo = info;
        mTvOtherNickname.setText(info.getNickname());
        GlidePreloadUtils.loadCircleCropDefaultAva(this, info.getAvatar(), mIvOtherAva);
    }

    /**
     * Shows the final result of the current match and freezes it. Later dealRank calls are
     * ignored, and one pkAgain call becomes possible.
     */
    public void resultPK(LiveMikeInfo data) {
        if (mikeInfo == null) {
            mikeInfo = data;
        }
        if (data.getId() != mikeInfo.getId()) {
            return;
        }
        // Before the final ranking is drawn, the bar and scores go back to the neutral 0 : 0 state,
        // so dealRank shows the result from a clean state.
        if (mPkValueView != null) {
            mPkValueView.setProgress(0.5f);
            mPkValueView.setNeedTriangle(false);
            mTvMainValue.setText(String.valueOf(0));
            mTvCustomerValue.setText(String.valueOf(0));
        }
        // isResult is still false at this point, so dealRank draws the final snapshot. That is why
        // isResult is set only after these calls.
        dealRank(data);
        dealWinStreak(data);
        dealResult(data);
        // Stops the match countdown so that no later tick replaces the "PK over" label set below.
        punishmentTime(data);
        isResult = true;
        needCallAgain = true;
        if (mTvCountdown != null) {
            mTvCountdown.setText(getContext().getString(R.string.pk_over));
        }
    }

    /**
     * After a result, applies the same visibility rule as startPKWait, but relabels the start
     * button "one more game". It does nothing while a close is under way, and it needs mikeInfo to
     * be non-null.
     */
    public void startPkBtnStateOnResult() {
        if (isInClose) {
            return;
        }
        if (mikeInfo.getFrom_user().getUid() == mLiveUid && type == 2) {
            mTvStartPk.setText(getContext().getString(R.string.one_more_game));
            mTvStartPk.setVisibility(View.VISIBLE);
            mTvWaitPkStart.setVisibility(GONE);
        } else {
            mTvStartPk.setVisibility(GONE);
            if (type == 2) {
                mTvWaitPkStart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends the current match. A snapshot for another match is ignored. The start button gets its
     * normal label back for the next waiting phase, and then reset hides the panel and cancels
     * every subscription.
     */
    public void endPK(ChatRoomData data) {
        if (mikeInfo == null) {
            mikeInfo = data.getLive_mike();
        }
        if (data.getLive_mike().getId() != mikeInfo.getId()) {
            return;
        }
        if (mTvStartPk != null) {
            mTvStartPk.setText(getContext().getString(R.string.start_pk));
            mTvStartPk.setVisibility(GONE);
            mTvWaitPkStart.setVisibility(GONE);
        }
        reset();
    }

    /**
     * With a positive timeDown, shows digits 5..0, one per second, and then plays the VS video.
     * Only whether timeDown is positive matters here, not its size. With zero or less, the VS
     * video plays at once.
     */
    private void playPKAnim(int timeDown) {
        if (timeDown > 0) {
            mIvTimeDown.setVisibility(View.VISIBLE);
            // Guards against a second digit sequence starting while one is still running.
            if (pkAnimTimeDownDisposable == null || pkAnimTimeDownDisposable.isDisposed()) {
                // Seven ticks (0..6) start immediately at one-second spacing. Ticks 0..5 show a
                // digit and tick 6 only adds a one-second pause before completion.
                pkAnimTimeDownDisposable = Flowable.intervalRange(0, 7, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {
                            }
                        })
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                // Tick 6 has no digit; completion follows it.
                                if (5 < aLong) {
                                    return;
                                }
                                // Stops the previous digit's scale so the new one starts from its
                                // full size.
                                mIvTimeDown.clearAnimation();
                                mIvTimeDown.setBackgroundResource(pkStartNum[(int) (5 - aLong)]);
                                // Scales from 2× down to 1× around the view's centre. The
                                // overshoot interpolator gives each digit a bounce within 300 ms.
                                timeDownAnim = new ScaleAnimation(2, 1, 2, 1,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f);
                                timeDownAnim.setDuration(300);
                                timeDownAnim.setInterpolator(new OvershootInterpolator());
                                mIvTimeDown.startAnimation(timeDownAnim);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LogWriter.e(throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                mIvTimeDown.setImageResource(0);
                                mIvTimeDown.setVisibility(View.GONE);
                                playVSAnim();
                            }
                        });
                mCompositeDisposable.add(pkAnimTimeDownDisposable);
            }
        } else {
            mIvTimeDown.setImageResource(0);
            mIvTimeDown.setVisibility(GONE);
            playVSAnim();
        }
    }

    /**
     * Shows the AnimView and plays the VS clip from the app's assets folder.
     */
    private void playVSAnim() {
        mAnimView.setVisibility(VISIBLE);
        mAnimView.startPlay(getContext().getAssets(), "pkanim/pk_vs_anim.mp4");
    }

    /**
     * Stops the digit sequence and any playing VS clip and hides both views. A disposed
     * pkAnimTimeDownDisposable passes playPKAnim's isDisposed guard, so the animation can play
     * again.
     */
    private void releasePKAnim() {
        if (pkAnimTimeDownDisposable != null && !pkAnimTimeDownDisposable.isDisposed()) {
            pkAnimTimeDownDisposable.dispose();
        }
        if (mAnimView != null && mAnimView.isRunning()) {
            mAnimView.stopPlay();
        }
        if (mIvTimeDown != null) {
            mIvTimeDown.setVisibility(GONE);
        }
        if (mAnimView != null) {
            mAnimView.setVisibility(GONE);
        }
    }

    /**
     * Records the mode and places the frame panel 105 dp from the top with a height of half a 16:9
     * portrait screen. Example: width 1080 gives 1080·16/9/2 = 960 px. Both branches set the same
     * geometry; the non-2 branch also logs the sizes.
     */
    public void measureLayout(int type) {
        this.type = type;
        if (type == 2) {
            // The cast requires framePanel's parent in layout_pk_panel to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFramePanel.getLayoutParams();
            int topMargin = (int) (My.Device.dpToPx(105) - topOffset);
            int height = (int) ((mWidth * 16) / 9 / 2);
            // Layout params are written only when they differ, so repeated calls do not trigger a
            // relayout.
            if (topMargin != params.topMargin || height != params.height) {
                params.topMargin = (int) (My.Device.dpToPx(105) - topOffset);
                params.height = (int) ((mWidth * 16) / 9 / 2);
                mFramePanel.setLayoutParams(params);
            }
        } else {
            LogUtils.d("LivePK", "width:" + mWidth + "height:" + mHeight);
            LogUtils.d("LivePK", "Vwidth:" + virtualWidth + "Vheight:" + virtualHeight);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFramePanel.getLayoutParams();
            int topMargin = (int) (My.Device.dpToPx(105) - topOffset);
            int height = (int) ((mWidth * 16) / 9 / 2);
            if (topMargin != params.topMargin || height != params.height) {
                params.topMargin = (int) (My.Device.dpToPx(105) - topOffset);
                params.height = (int) ((mWidth * 16) / 9 / 2);
                mFramePanel.setLayoutParams(params);
            }
        }
    }

    public void setBottom(boolean isOpen) {
    }

    private void dealResult(LiveMikeInfo result) {
    }

    /**
     * Stops the match countdown.
     */
    public void punishmentTime(LiveMikeInfo data) {
        releaseTime();
    }


    /**
     * Must be set before snapshots arrive, because every side choice and request body compares
     * against this uid.
     */
    public void setLiveUid(int uid) {
        mLiveUid = uid;
    }

    /**
     * Stops both timers and clears the composite. clear cancels every held subscription, including
     * in-flight requests, but leaves the container usable for later additions.
     */
    public void onDestory() {
        releaseTime();
        releasePunishment();
        mCompositeDisposable.clear();
    }

    /**
     * Routes every click of the panel's children. Slot taps and follow post profile events, the
     * customer panel may switch rooms, and the other buttons send PK requests.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frameMainUser1 || id == R.id.frameMainUser2 || id == R.id.frameMainUser3
                || id == R.id.frameCustomerUser1 || id == R.id.frameCustomerUser2 || id == R.id.frameCustomerUser3) {
            // Empty slots carry null or "", and neither passes the instanceof check, so taps on
            // them are ignored.
            if (v.getTag() == null || !(v.getTag() instanceof PkUserInfo)) {
                return;
            }
            PkUserInfo pkUserInfo = (PkUserInfo) v.getTag();
            if (null != pkUserInfo) {
                boolean isMysterious = pkUserInfo.isIs_mysterious();
                // Asks another component to show this contributor's profile. The mysterious flag
                // is passed along.
                EventBus.getDefault().post(
                        new ShowUserInfoEvent(String.valueOf(pkUserInfo.getUid()), isMysterious));
            }
        } else if (id == R.id.tvHomeTeam) {
            if (mikeInfo == null) {
                return;
            }
            // Shows the local anchor's profile.
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(mLiveUid)));
        } else if (id == R.id.tvCustomName) {
            if (mikeInfo == null) {
                return;
            }
            // The opponent is whichever side is not the local anchor, checked against from_user's
            // uid.
            int otherUid = (mLiveUid == mikeInfo.getFrom_user().getUid() ? mikeInfo.getTo_user() : mikeInfo.getFrom_user()).getUid();
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(otherUid)));
        } else if (id == R.id.customerPanel) {
            // Not available in type 2. Otherwise a server check runs first, and only on success is
            // a room switch to the opponent requested. mikeInfo must be set.
            if (type == 2) {
                return;
            }
            String uid = HPAccountManager.getHPAccount().getProfile().getUserID();
            // uid of the opponent's room.
            int live_uid = mikeInfo.getFrom_uid() == mLiveUid ? mikeInfo.getTo_uid() : mikeInfo.getFrom_uid();
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("live_uid", live_uid)
                    .build();
            RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .userCheck(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each request's Disposable joins the composite, so reset/onDestory
                            // cancel it and its callbacks never fire on a reset panel.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {
                            if (HttpStatusHelp.isSuccess(module)) {
                                LiveListData liveListData = new LiveListData();
                                // The opponent's uid and RTMP play address fill the list entry
                                // that SwipeRoomEvent carries.
                                if (mikeInfo.getFrom_uid() == mLiveUid) {
                                    liveListData.setUid(mikeInfo.getTo_uid());
                                    liveListData.setPlay_flv(mikeInfo.getTo_play_rtmp());
                                } else {
                                    liveListData.setUid(mikeInfo.getFrom_uid());
                                    liveListData.setPlay_flv(mikeInfo.getFrom_play_rtmp());
                                }
                                EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (id == R.id.tvPKEnd) {
            // Sends the local anchor's exit request for the current match. The response is not
            // acted on.
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mLiveUid)
                    .put("mike_id", mikeInfo.getId())
                    .build();
            RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .pkExit(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {
                            if (HttpStatusHelp.isSuccess(module)) {

                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (id == R.id.tvRestart) {
            // Same request as pkAgainWait, sent directly from the restart button.
            if (type == 1 || mikeInfo == null) {
                return;
            }
            String uid = HPAccountManager.getHPAccount().getProfile().getUserID();
            // The local anchor always goes out as from_uid and the opponent as to_uid, whichever
            // side started the previous match.
            int from_uid = mikeInfo.getFrom_uid() == mLiveUid ? mikeInfo.getFrom_uid() : mikeInfo.getTo_uid();
            int to_uid = mikeInfo.getFrom_uid() == mLiveUid ? mikeInfo.getTo_uid() : mikeInfo.getFrom_uid();
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("from_uid", from_uid)
                    .put("type", 1)
                    .put("mike_id", mikeInfo.getId())
                    .put("to_uid", to_uid)
                    .build();

            RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .pkAgain(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {
                            if (HttpStatusHelp.isSuccess(module)) {

                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (id == R.id.iv_pk_other_mute_setting) {
            // The mute toggle works only in type 2.
            if (type != 2) {
                return;
            }
            otherMuteSetting();
        } else if (id == R.id.tv_start_pk) {
            // Asks another component to open the start-PK flow against the stored opponent.
            if (otherInfo != null) {
                EventBus.getDefault().post(new ShowStartPkEvent(otherInfo));
            }
        } else if (id == R.id.ll_fllow) {
            if (null != otherInfo) {
                // Opens the opponent's profile; the third argument is true for this entry point.
                EventBus.getDefault().post(
                        new ShowUserInfoEvent(String.valueOf(otherInfo.getUid())
                                , otherInfo.isIs_mysterious()
                                , true));
            }
        }
    }

    /**
     * Reads the current mute state from the icon's tag, treating a missing tag as not muted, and
     * requests the opposite. The tag and icon change only when otherMuteSettingInRoom is called.
     */
    private void otherMuteSetting() {
        boolean otherMute = mIvPkOtherMuteSetting.getTag() != null ?
                (boolean) mIvPkOtherMuteSetting.getTag() : false;
        otherMute = !otherMute;
        setOtherMute(otherMute);
    }

    /**
     * Applies a mute state. It posts it for other components, stores it as the tag that the next
     * toggle reads, and swaps the icon to match.
     */
    public void otherMuteSettingInRoom(boolean isOtherMute) {
        EventBus.getDefault().post(new PkOtherMuteSettingEvent(isOtherMute));
        mIvPkOtherMuteSetting.setTag(isOtherMute);
        mIvPkOtherMuteSetting.setBackgroundResource(isOtherMute ? R.drawable.ic_pk_mute : R.drawable.ic_pk_non_mute);
    }

    /**
     * Sends the mute request for the current match on behalf of the local anchor. mikeInfo must be
     * non-null.
     */
    public void setOtherMute(boolean otherMute) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("mike_id", mikeInfo.getId())
                .put("is_mute", otherMute)
                .put("uid", mLiveUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .setOtherMute(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {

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
     * Sets isInClose before the exit request goes out, so start, pkAgain and pkStart are refused
     * from this point until reset. Without a current match it does nothing.
     */
    public void pkClose() {
        if (mikeInfo == null) {
            return;
        }
        isInClose = true;
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mLiveUid)
                .put("mike_id", mikeInfo.getId())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkExit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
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
     * Sends the same exit request without setting isInClose. The callback runs on the main thread,
     * only when the server reports success.
     */
    public void pkClose(IObserver observer) {
        if (mikeInfo == null) {
            return;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mLiveUid)
                .put("mike_id", mikeInfo.getId())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkExit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            if (null != observer) {
                                observer.observer();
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
     * One-shot follow-up to resultPK. The first call after a result sends pkAgainWait and disarms
     * the flag, and later calls do nothing until the next result. The flag is cleared even when
     * pkAgainWait returns early.
     */
    public void pkAgain() {
        if (isInClose) {
            return;
        }
        if (needCallAgain) {
            pkAgainWait();
            needCallAgain = false;
        }
    }

    /**
     * Asks the server for another round with the same opponent, type 1, for the current mike_id.
     * It is refused in type 1 and without a match.
     */
    public void pkAgainWait() {
        if (type == 1 || mikeInfo == null) {
            return;
        }
        String uid = HPAccountManager.getHPAccount().getProfile().getUserID();
        int from_uid = mikeInfo.getFrom_uid() == mLiveUid ? mikeInfo.getFrom_uid() : mikeInfo.getTo_uid();
        int to_uid = mikeInfo.getFrom_uid() == mLiveUid ? mikeInfo.getTo_uid() : mikeInfo.getFrom_uid();
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", uid)
                .put("from_uid", from_uid)
                .put("type", 1)
                .put("mike_id", mikeInfo.getId())
                .put("to_uid", to_uid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkAgain(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {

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
     * Asks the server to start the match with the given duration in seconds. The local anchor goes
     * out as from_uid and the other side as to_uid. It only works in type 2 and not while a close
     * is under way, and it needs mikeInfo.
     */
    public void pkStart(long pKDuraing) {
        if (isInClose) {
            return;
        }
        if (type != 2) {
            return;
        }
        // If the local anchor is to_user the opponent is from_user, otherwise to_user. The uid is
        // sent as a String.
        String uid = mikeInfo.getTo_user().getUid() == mLiveUid ? String.valueOf(mikeInfo.getFrom_user().getUid()) : String.valueOf(mikeInfo.getTo_user().getUid());
        RequestBody requestBody = new RequestBodyBuilder()
                .put("from_uid", mLiveUid)
                .put("to_uid", uid)
                .put("mike_id", mikeInfo.getId())
                .put("countdown_result", pKDuraing)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkStart(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PkStartModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PkStartModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            Log.d(TAG, "pkStart success");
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

    public void dealWinStreak(LiveMikeInfo data) {
    }


    /**
     * Callback for pkClose(IObserver). observer() is called on the main thread after a successful
     * exit response.
     */
    public interface IObserver {
        public void observer();
    }
}
