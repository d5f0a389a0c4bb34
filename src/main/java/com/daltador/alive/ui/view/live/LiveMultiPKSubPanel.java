/*
 * Drives a match-parent panel for a two-sided PK contest in a live room: a split score bar, the
 * top three contributors of each side, win-streak badges, a result countdown and then a punishment
 * countdown. Each method treats the entry of the PK's user list whose uid equals mLiveUid as the
 * main side and the other entry as the opponent, so setLiveUid has to run before startPK, dealRank
 * or resultPK. The code is built for the order startPK, then repeated dealRank updates, then
 * resultPK, then endPK or reset, with the isResult flag freezing scores once a result is shown.
 * Both countdowns are one-second RxJava timers delivered on the main thread, and they share
 * mCompositeDisposable with the network calls made from onClick, which onDestory clears.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.SystemBarHelper;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * All taps on the avatar frames, names, opponent panel, end button and restart button land in
 * onClick, which tells them apart by view id. Most methods index the PK user list at 0 and 1
 * directly, so they expect it to hold at least two entries.
 */
public class LiveMultiPKSubPanel extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    private TextView mTvCustomerNickname, mTvMainValue;
    private TextView mTvMainHome, mTvCountdown,mTvPunishment;
    private TextView mTvRestart;
    private ImageWithTextView mImgTxtDraw;
    private ImageView mIvMainStatus, mIvCustomerStatus;
    private TextView mTvCustomerValue;
    /**
     * The two progress segments share one bar: every place that sizes them sets the opponent width
     * to mMainValue minus the main width, so the two always add up to mMainValue.
     */
    private View mCustomerPanel, mViewMainProgress, mViewConstomerProgress;
    private ImageView mIvMainAvatar1, mIvMainAvatar2, mIvMainAvatar3;
    private ImageView mIvCustomerAvatar1, mIvCustomerAvatar2, mIvCustomerAvatar3;
    private View mViewMainUser1, mViewMainUser2, mViewMainUser3;
    private View mViewCustomerUser1, mViewCustomerUser2, mViewCustomerUser3;
    /**
     * Total pixel width of the score bar, fixed in initViews as the real screen width minus 32dp;
     * for example, a 1080 px screen where dpToPx(32) gives 96 px yields 984. It stays 0 if the
     * window manager was not available.
     */
    private int mMainValue;
    /**
     * Uid of the host whose side is drawn as the main side. It is 0 until setLiveUid runs, and
     * while no list entry matches it, dealRank changes nothing and startPK names entry 0 as the
     * opponent.
     */
    private int mLiveUid;
    private LivePKStartAnimView mAnimView;

    /**
     * Holds both countdown timers and every network subscription from onClick. onDestory calls
     * clear rather than dispose, so later timers and requests can still be added to the same
     * container.
     */
    private CompositeDisposable mCompositeDisposable;

    private View mViewCountDown,mViewValuePanel, mViewEnd, mViewLine;
    private FrameLayout mFramePanel;
    /**
     * Real display size in pixels from initViews, including system bars because getRealMetrics is
     * used.
     */
    private int mWidth, mHeight;
    /**
     * A 360:640 box fitted to the screen: its height equals the screen height on screens narrower
     * than 9:16, otherwise its width equals the screen width.
     */
    private float virtualWidth, virtualHeight;
    private float statusBarHeight;

    private float topScale = 0.54787236f;
    private float heightScale = 1.3297873f;

    /**
     * The PK currently on show. dealRank, resultPK and endPK adopt the first info they get when
     * this is null, then drop later infos that belong to another PK.
     */
    private MultiPkInfo mikeInfo;

    private ImageView mIvMainGrade, mIvCustomerGrade;
    private View mViewMainWinStreak, mViewCustomerWinStreak;
    private View mViewMainWinStreakNew, mViewCustomerWinStreakNew;
    private TextView mTvMainWinStreak, mTvCustomerWinStreak;
    private TextView mTvMainWinStreakNew, mTvCustomerWinStreakNew;
    /**
     * Layout mode stored by measureLayout. Mode 2 shows the end button and divider and makes the
     * opponent panel tap do nothing; mode 1 makes the restart tap do nothing and hides the whole
     * countdown area when the punishment time runs out.
     */
    private int type;
    /**
     * Handles of the result and punishment countdowns; each is nulled once disposed, so a later
     * start can create a new one.
     */
    private Disposable mTimerDisposable,mPunishmentTimer;
    /**
     * Set by simpleUi; while true the contribution view mViewDevote is hidden.
     */
    private boolean simpleUi;

    private View mViewDevote;

    public LiveMultiPKSubPanel(Context context) {
        this(context, null);
    }

    public LiveMultiPKSubPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so each path inflates the layout and
     * wires the listeners exactly once.
     */
    public LiveMultiPKSubPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Measures the screen, inflates the panel layout into this view and looks up every child by
     * id. The findViewById calls need the inflate step above them, and the listeners need the
     * lookups, or they would get null views.
     */
    public void initViews() {

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager or display the size fields stay 0, which leaves mMainValue at 0
        // and gives both bar segments zero width.
        if (wm != null && wm.getDefaultDisplay() != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
            mWidth = metrics.widthPixels;
            mHeight = metrics.heightPixels;
            mMainValue = (int) (mWidth - My.Device.dpToPx(32));
            // 0.5625 is 9/16. A 1080x2340 screen gives 0.4615, so virtualWidth = 2340 * 360 / 640
            // = 1316.25 and virtualHeight = 2340; a 1200x1600 tablet gives 0.75, so virtualWidth =
            // 1200 and virtualHeight = 1200 * 640 / 360 = 2133.33.
            if (mWidth * 1f / mHeight <= 0.5625f) {
                virtualWidth = mHeight * 360f / 640f;
                virtualHeight = mHeight;
            } else {
                virtualWidth = mWidth;
                virtualHeight = mWidth * 640f / 360f;
            }
            statusBarHeight = SystemBarHelper.getStatusBarHeight(getContext());
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Passing this as the root attaches the inflated children straight to the panel, so the
        // lookups below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_pk_sub_panel, this);
        mViewEnd = findViewById(R.id.tvPKEnd);
        mViewLine = findViewById(R.id.viewLine);
        mTvCustomerNickname = findViewById(R.id.tvCustomName);
        mTvMainValue = findViewById(R.id.tvMainValue);
        mTvCountdown = findViewById(R.id.tvCountdown);
        mTvPunishment = findViewById(R.id.tvPunishment);
        mTvRestart = findViewById(R.id.tvRestart);
        mTvMainHome = findViewById(R.id.tvHomeTeam);
        mImgTxtDraw = findViewById(R.id.imgTxtDraw);
        mIvMainStatus = findViewById(R.id.ivMainStatus);
        mIvCustomerStatus = findViewById(R.id.ivCustomStatus);
        mTvCustomerValue = findViewById(R.id.tvCustomValue);
        mCustomerPanel = findViewById(R.id.customerPanel);
        mViewMainProgress = findViewById(R.id.frameMainProgress);
        mViewConstomerProgress = findViewById(R.id.frameCustomerProgress);

        mIvCustomerAvatar1 = findViewById(R.id.imgCustomAva1);
        mIvCustomerAvatar2 = findViewById(R.id.imgCustomAva2);
        mIvCustomerAvatar3 = findViewById(R.id.imgCustomAva3);
        mIvMainAvatar1 = findViewById(R.id.imgMainAva1);
        mIvMainAvatar2 = findViewById(R.id.imgMainAva2);
        mIvMainAvatar3 = findViewById(R.id.imgMainAva3);

        mViewMainUser1 = findViewById(R.id.frameMainUser1);
        mViewMainUser2 = findViewById(R.id.frameMainUser2);
        mViewMainUser3 = findViewById(R.id.frameMainUser3);
        mViewCustomerUser1 = findViewById(R.id.frameCustomerUser1);
        mViewCustomerUser2 = findViewById(R.id.frameCustomerUser2);
        mViewCustomerUser3 = findViewById(R.id.frameCustomerUser3);
        mViewCountDown = findViewById(R.id.viewCountDown);
        mViewValuePanel=findViewById(R.id.viewValuePanel);

        mIvMainGrade = findViewById(R.id.ivMainGrade);
        mIvCustomerGrade = findViewById(R.id.ivCustomerGrade);
        mViewMainWinStreak = findViewById(R.id.viewMainWinStreak);
        mViewCustomerWinStreak = findViewById(R.id.viewCustomerWinStreak);

        mTvMainWinStreak = findViewById(R.id.tvMainWinStreak);
        mTvCustomerWinStreak = findViewById(R.id.tvCustomerWinStreak);
        mViewDevote = findViewById(R.id.viewPkDevote);

        mViewMainWinStreakNew = findViewById(R.id.viewMainWinStreakNew);
        mViewCustomerWinStreakNew = findViewById(R.id.viewCustomerWinStreakNew);
        mTvMainWinStreakNew = findViewById(R.id.tvMainWinStreakNew);
        mTvCustomerWinStreakNew = findViewById(R.id.tvCustomerWinStreakNew);

        // The six avatar frames send a profile event only when their tag holds a contributor,
        // which dealRank sets and reset clears.
        mViewMainUser1.setOnClickListener(this);
        mViewMainUser2.setOnClickListener(this);
        mViewMainUser3.setOnClickListener(this);
        mViewCustomerUser1.setOnClickListener(this);
        mViewCustomerUser2.setOnClickListener(this);
        mViewCustomerUser3.setOnClickListener(this);
        mTvCustomerNickname.setOnClickListener(this);
        mTvMainHome.setOnClickListener(this);
        mTvRestart.setOnClickListener(this);
        mFramePanel = findViewById(R.id.framePanel);
        mAnimView = findViewById(R.id.viewPkStart);
        mViewEnd.setOnClickListener(this);
        mCustomerPanel.setOnClickListener(this);
        // Created last; reset, startPK and onClick all add to it, so none of them may run before
        // initViews finishes.
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Returns the panel to its idle state: stops both timers, hides itself, empties the avatar
     * tags, sets the bar back to an even split and shows zero scores with default avatars. The
     * tags become the empty string, which onClick's instanceof check rejects, so stale
     * contributors cannot be tapped. With mMainValue 985 the split is 492 for the main side and
     * 493 for the opponent.
     */
    public void reset() {

        // Clearing the flag lets dealRank accept scores again for the next contest.
        isResult = false;
        releaseTime();
        releasePunishment();
        setVisibility(GONE);
        mViewMainUser1.setTag("");
        mViewMainUser2.setTag("");
        mViewMainUser3.setTag("");
        mViewCustomerUser1.setTag("");
        mViewCustomerUser2.setTag("");
        mViewCustomerUser3.setTag("");
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mViewConstomerProgress.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mViewMainProgress.getLayoutParams();
        params2.width = mMainValue / 2;
        params1.width = mMainValue - params2.width;
        mTvMainValue.setText(String.valueOf(0));
        mTvCustomerValue.setText(String.valueOf(0));

        mViewConstomerProgress.requestLayout();
        mViewMainProgress.requestLayout();

        mIvMainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
        mIvMainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
        mIvMainAvatar1.setImageResource(R.drawable.ic_pk_rank_default);

        mIvCustomerAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
        mIvCustomerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
        mIvCustomerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);

        // The final onDestory also clears mCompositeDisposable, which cancels any end, restart or
        // room-check request still in flight.
        mAnimView.reset();
        onDestory();

    }

    /**
     * Starts the battle phase: sizes the panel for the mode, stores the info, links from and to
     * users, shows streak badges, runs the start animation, shows the countdown and splits the bar
     * evenly. The info needs a user list with at least two entries and a non-null connect_pk,
     * since both are read without checks.
     */
    public void startPK(int type, MultiPkInfo mikeInfo) {
        isResult = false;
        // Runs before the info is stored so the panel height and mode-dependent views are in place
        // for the animation below.
        measureLayout(type);
        this.mikeInfo = mikeInfo;
        formatData();
        dealWinStreak(mikeInfo);
        mAnimView.start(mLiveUid, mikeInfo);
        mTvCountdown.setVisibility(VISIBLE);
        mTvPunishment.setVisibility(GONE);
        mTvRestart.setVisibility(GONE);
        mTvMainHome.setVisibility(GONE);
        mTvCustomerNickname.setVisibility(GONE);
        mViewCountDown.setVisibility(VISIBLE);
        // Whichever entry is not the host supplies the opponent name; the name view itself stays
        // hidden until something shows it again.
        if (mikeInfo.getUser_list().get(0).getUid() == mLiveUid) {
            mTvCustomerNickname.setText(String.valueOf(mikeInfo.getUser_list().get(1).getNickname()));
        } else {
            mTvCustomerNickname.setText(String.valueOf(mikeInfo.getUser_list().get(0).getNickname()));
        }
        mImgTxtDraw.setVisibility(GONE);
        mIvMainStatus.setVisibility(GONE);
        mIvCustomerStatus.setVisibility(GONE);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mViewConstomerProgress.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mViewMainProgress.getLayoutParams();
        params2.width = mMainValue / 2;
        params1.width = mMainValue - params2.width;

        mViewConstomerProgress.requestLayout();
        mViewMainProgress.requestLayout();

        // countdown_result is read as seconds and turned into milliseconds for toReadable; the
        // long literal keeps the multiplication in long arithmetic.
        mTvCountdown.setText(String.format(ContextHelper.getString(R.string.countdown_format), DateTimeHelper.toReadable(mikeInfo.getConnect_pk().getCountdown_result() * 1000L, true)));

        // Only one result timer runs at a time. If one is still active, a new startPK keeps it,
        // and that timer goes on counting against the info it was started with, because the lambda
        // captures the method parameter rather than the field.
        if (mTimerDisposable == null || mTimerDisposable.isDisposed()) {
            // Flowable.interval emits 0 after the first second, then 1, 2 and so on, so the
            // remaining time is countdown_result - aLong. With 300 seconds, the tick at one second
            // still shows 300, the tick with aLong 299 shows 1, and the tick with aLong 300 hides
            // the text.
            Disposable disposable = mTimerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {

                        // At zero or below the text is hidden and the timer disposed; the
                        // punishment timer is not started here but by resultPK.
                        if ((mikeInfo.getConnect_pk().getCountdown_result() - aLong) <= 0) {
                            mTvCountdown.setVisibility(GONE);
                            releaseTime();
                        } else {
                            mTvCountdown.setText(String.format(ContextHelper.getString(R.string.countdown_format), DateTimeHelper.toReadable((mikeInfo.getConnect_pk().getCountdown_result() - aLong) * 1000L, true)));
                        }
                    }, LogWriter::e);
            // Registered so onDestory and reset can stop it even if mTimerDisposable was replaced.
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Disposes the result timer and nulls the handle so the check in startPK creates a fresh timer
     * next time; an already disposed handle is left as it is.
     */
    private void releaseTime() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }

    /**
     * Same as releaseTime but for the punishment timer checked in punishmentTime.
     */
    private void releasePunishment() {
        if (mPunishmentTimer != null && !mPunishmentTimer.isDisposed()) {
            mPunishmentTimer.dispose();
            mPunishmentTimer = null;
        }
    }

    /**
     * Shows the straight-win badge for each side whose pk_victory is above zero and hides it
     * otherwise, picking sides by matching uids against mLiveUid. A list with fewer than two
     * entries returns at once, and when neither entry matches the host, both badges keep their
     * earlier state.
     */
    public void dealWinStreak(MultiPkInfo mikeInfo) {
        if (mikeInfo.getUser_list() == null || mikeInfo.getUser_list().size() < 2) {
            return;
        }
        // Entry 0 is the host here, so its count goes to the main badge and entry 1's to the
        // opponent badge; the branch below mirrors this.
        if (mikeInfo.getUser_list() != null && mikeInfo.getUser_list().get(0).getUid() == mLiveUid) {
            if (mikeInfo.getUser_list().get(0) != null && mikeInfo.getUser_list().get(0).getPk_victory() > 0) {
                mViewMainWinStreakNew.setVisibility(View.VISIBLE);
                mTvMainWinStreakNew.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), mikeInfo.getUser_list().get(0).getPk_victory()));
            } else {
                mViewMainWinStreakNew.setVisibility(View.GONE);
            }

            if (mikeInfo.getUser_list().get(1) != null && mikeInfo.getUser_list().get(1).getPk_victory() > 0) {
                mViewCustomerWinStreakNew.setVisibility(View.VISIBLE);
                mTvCustomerWinStreakNew.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), mikeInfo.getUser_list().get(1).getPk_victory()));
            } else {
                mViewCustomerWinStreakNew.setVisibility(View.GONE);
            }
        } else if (mikeInfo.getUser_list().get(1) != null && mikeInfo.getUser_list().get(1).getUid() == mLiveUid) {
            if (mikeInfo.getUser_list().get(1) != null && mikeInfo.getUser_list().get(1).getPk_victory() > 0) {
                mViewMainWinStreakNew.setVisibility(View.VISIBLE);
                mTvMainWinStreakNew.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), mikeInfo.getUser_list().get(1).getPk_victory()));
            } else {
                mViewMainWinStreakNew.setVisibility(View.GONE);
            }

            if (mikeInfo.getUser_list().get(0) != null && mikeInfo.getUser_list().get(0).getPk_victory() > 0) {
                mViewCustomerWinStreakNew.setVisibility(View.VISIBLE);
                mTvCustomerWinStreakNew.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), mikeInfo.getUser_list().get(0).getPk_victory()));
            } else {
                mViewCustomerWinStreakNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Masks hidden contributors in place on the passed info: each contributor flagged mysterious
     * gets a placeholder avatar from the app assets and a nickname that says whether it is the
     * logged-in user. Because the objects are changed in place, the same objects later stored as
     * view tags carry the masked values. Both contributor lists may be null and are then skipped,
     * but the user list must have two entries.
     */
    private void parseUser(MultiPkInfo info) {
        if (info.getUser_list().get(0).getPk_value_list() != null) {
            for (MultiPkInfo.UserInfo.PKValueUser user : info.getUser_list().get(0).getPk_value_list()) {
                if (user.isIs_mysterious()) {
                    // The logged-in user id is a string while contributor uids are numbers, so the
                    // uid is turned into a string before comparing.
                    String uid = HPAccountManager.getHPAccount().getProfile().getUserID();
                    if (uid.equals(String.valueOf(user.getUid()))) {
                        user.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        user.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    user.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
        if (info.getUser_list().get(1).getPk_value_list() != null) {
            for (MultiPkInfo.UserInfo.PKValueUser user : info.getUser_list().get(1).getPk_value_list()) {
                if (user.isIs_mysterious()) {
                    String uid = HPAccountManager.getHPAccount().getProfile().getUserID();
                    if (uid.equals(String.valueOf(user.getUid()))) {
                        user.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        user.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    user.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
    }

    /**
     * Set true by resultPK once the winner is shown and false by startPK and reset. While it is
     * true, dealRank ignores every update, so late score pushes cannot redraw the final bar.
     */
    private boolean isResult;

    /**
     * Repaints scores, the bar split and the top three contributors of each side for the current
     * PK. Infos with another id are ignored, as is every update after the result. If neither user
     * entry matches mLiveUid, nothing on the panel changes.
     */
    public void dealRank(MultiPkInfo mikeInfo) {
        if(this.mikeInfo==null){
            this.mikeInfo=mikeInfo;
        }
        if (mikeInfo.getId() != this.mikeInfo.getId()) {
            return;
        }
        if (isResult)
            return;
        // Masking runs before the tags and avatars below are set, so the views get the masked
        // nickname and avatar.
        parseUser(mikeInfo);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mViewConstomerProgress.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mViewMainProgress.getLayoutParams();
        // Main share of the bar by case: opponent leads from zero gives the main side a 10dp
        // sliver; both scores non-zero gives a proportional split; main leads from zero leaves the
        // opponent 10dp; both zero gives half each. With mMainValue 984, main 300 and opponent
        // 100, the main width is 984 * 300 / 400 = 738 and the opponent gets 246.
        if (mikeInfo.getUser_list().get(0).getUid() == mLiveUid) {
            if (mikeInfo.getUser_list().get(0).getPk_value() == 0 && mikeInfo.getUser_list().get(1).getPk_value() != 0) {
                params2.width = (int) My.Device.dpToPx(10);
            } else if (mikeInfo.getUser_list().get(0).getPk_value() != 0 && mikeInfo.getUser_list().get(1).getPk_value() != 0) {
                params2.width = mMainValue * mikeInfo.getUser_list().get(0).getPk_value() / (mikeInfo.getUser_list().get(1).getPk_value() + mikeInfo.getUser_list().get(0).getPk_value());
            } else if (mikeInfo.getUser_list().get(0).getPk_value() != 0 && mikeInfo.getUser_list().get(1).getPk_value() == 0) {
                params2.width = mMainValue - (int) My.Device.dpToPx(10);
            } else {
                params2.width = mMainValue / 2;
            }
            params1.width = mMainValue - params2.width;
            mTvMainValue.setText(String.valueOf(mikeInfo.getUser_list().get(0).getPk_value()));
            mTvCustomerValue.setText(String.valueOf(mikeInfo.getUser_list().get(1).getPk_value()));

            mViewConstomerProgress.requestLayout();
            mViewMainProgress.requestLayout();
            // Contributor slots fill from index 0, so slot 1 shows the first list entry, slot 2
            // the second and slot 3 the third. Slots without a contributor get a null tag and the
            // default rank image; a null list leaves that side's avatars and tags from the last
            // update.
            if (mikeInfo.getUser_list().get(0).getPk_value_list() != null) {
                if (mikeInfo.getUser_list().get(0).getPk_value_list().size() >= 3) {
                    mViewMainUser3.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(2));
                    mViewMainUser2.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(1));
                    mViewMainUser1.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(0));

                    // Glide loads each avatar as a bitmap into the image view, showing the
                    // placeholder figure until the image arrives.
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar3));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (mikeInfo.getUser_list().get(0).getPk_value_list().size() >= 2) {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(1));
                    mViewMainUser1.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(0));
                    mIvMainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (mikeInfo.getUser_list().get(0).getPk_value_list().size() >= 1) {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(0));
                    mIvMainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvMainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(null);
                    mIvMainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvMainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvMainAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }
            // The opponent side's slots follow the same fill rules from entry 1's contributor
            // list.
            if (mikeInfo.getUser_list().get(1).getPk_value_list() != null) {
                if (mikeInfo.getUser_list().get(1).getPk_value_list().size() >= 3) {
                    mViewCustomerUser3.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(2));
                    mViewCustomerUser2.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(1));
                    mViewCustomerUser1.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(0));

                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar3));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (mikeInfo.getUser_list().get(1).getPk_value_list().size() >= 2) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(1));
                    mViewCustomerUser1.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (mikeInfo.getUser_list().get(1).getPk_value_list().size() >= 1) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvCustomerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(null);
                    mIvCustomerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvCustomerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvCustomerAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }
        } else if (mikeInfo.getUser_list().get(1).getUid() == mLiveUid) {
            if (mikeInfo.getUser_list().get(1).getPk_value() == 0 && mikeInfo.getUser_list().get(0).getPk_value() != 0) {
                params2.width = (int) My.Device.dpToPx(10);
            } else if (mikeInfo.getUser_list().get(1).getPk_value() != 0 && mikeInfo.getUser_list().get(0).getPk_value() != 0) {
                params2.width = mMainValue * mikeInfo.getUser_list().get(1).getPk_value() / (mikeInfo.getUser_list().get(1).getPk_value() + mikeInfo.getUser_list().get(0).getPk_value());
            } else if (mikeInfo.getUser_list().get(1).getPk_value() != 0 && mikeInfo.getUser_list().get(0).getPk_value() == 0) {
                params2.width = mMainValue - (int) My.Device.dpToPx(10);
            } else {
                params2.width = mMainValue / 2;
            }
            params1.width = mMainValue - params2.width;
            mTvMainValue.setText(String.valueOf(mikeInfo.getUser_list().get(1).getPk_value()));
            mTvCustomerValue.setText(String.valueOf(mikeInfo.getUser_list().get(0).getPk_value()));

            mViewConstomerProgress.requestLayout();
            mViewMainProgress.requestLayout();
            if (mikeInfo.getUser_list().get(1).getPk_value_list() != null) {
                if (mikeInfo.getUser_list().get(1).getPk_value_list().size() >= 3) {
                    mViewMainUser3.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(2));
                    mViewMainUser2.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(1));
                    mViewMainUser1.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(0));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar3));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (mikeInfo.getUser_list().get(1).getPk_value_list().size() >= 2) {

                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(1));
                    mViewMainUser1.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(0));
                    mIvMainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else if (mikeInfo.getUser_list().get(1).getPk_value_list().size() >= 1) {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(mikeInfo.getUser_list().get(1).getPk_value_list().get(0));
                    mIvMainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvMainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvMainAvatar1));
                } else {
                    mViewMainUser3.setTag(null);
                    mViewMainUser2.setTag(null);
                    mViewMainUser1.setTag(null);
                    mIvMainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvMainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvMainAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }
            // Entry 0 is the opponent here, so its contributors fill the opponent slots.
            if (mikeInfo.getUser_list().get(0).getPk_value_list() != null) {
                if (mikeInfo.getUser_list().get(0).getPk_value_list().size() >= 3) {
                    mViewCustomerUser3.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(2));
                    mViewCustomerUser2.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(1));
                    mViewCustomerUser1.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(0));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar3));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (mikeInfo.getUser_list().get(0).getPk_value_list().size() >= 2) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(1));
                    mViewCustomerUser1.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar2));
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else if (mikeInfo.getUser_list().get(0).getPk_value_list().size() >= 1) {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(mikeInfo.getUser_list().get(0).getPk_value_list().get(0));
                    mIvCustomerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvCustomerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    Glide.with(getContext()).asBitmap().load(mikeInfo.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mIvCustomerAvatar1));
                } else {
                    mViewCustomerUser3.setTag(null);
                    mViewCustomerUser2.setTag(null);
                    mViewCustomerUser1.setTag(null);
                    mIvCustomerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvCustomerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    mIvCustomerAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }
        }
    }

    /**
     * Hides the contribution view when true and shows it when false; the flag is also kept in the
     * simpleUi field.
     */
    public void simpleUi(boolean simpleUi){
        this.simpleUi=simpleUi;
        mViewDevote.setVisibility(simpleUi?View.GONE:View.VISIBLE);
    }

    /**
     * Finishes the battle phase for the current PK: draws the final scores and streaks, shows the
     * winner mark and starts the punishment countdown. dealRank has to run before isResult is set,
     * because once the flag is true dealRank ignores updates and the final scores would never be
     * drawn.
     */
    public void resultPK(MultiPkInfo mikeInfo) {
        if(this.mikeInfo==null){
            this.mikeInfo=mikeInfo;
        }
        if (mikeInfo.getId() != this.mikeInfo.getId()) {
            return;
        }
        dealRank(mikeInfo);
        dealWinStreak(mikeInfo);
        // The host's own pk_result picks the mark; any info where entry 0 is not the host reads
        // entry 1, even if that uid does not match either.
        if (mLiveUid == mikeInfo.getUser_list().get(0).getUid()) {
            dealResult(mikeInfo.getUser_list().get(0).getPk_result());
        } else {
            dealResult(mikeInfo.getUser_list().get(1).getPk_result());
        }
        punishmentTime(mikeInfo);
        isResult = true;
    }

    /**
     * Tears the panel down through reset when the info belongs to the current PK. Unlike dealRank
     * and resultPK this compares pk_id rather than id, and a pk_id of 0 counts as a match for any
     * PK.
     */
    public void endPK(MultiPkInfo mikeInfo) {
        if(this.mikeInfo==null){
            this.mikeInfo=mikeInfo;
        }
        if (mikeInfo!=null&&mikeInfo.getPk_id() != this.mikeInfo.getPk_id()&&mikeInfo.getPk_id()!=0) {
            return;
        }
        reset();
    }

    /**
     * Sets fromUser to the host's entry and toUser to the other one. It acts only when the list
     * holds exactly two entries and otherwise leaves both unset.
     */
    private void formatData() {
        if (mikeInfo != null && mikeInfo.getUser_list().size() == 2) {

            if (mikeInfo.getUser_list().get(0).getUid() == mLiveUid) {
                mikeInfo.setFromUser(mikeInfo.getUser_list().get(0));
                mikeInfo.setToUser(mikeInfo.getUser_list().get(1));
            } else {
                mikeInfo.setFromUser(mikeInfo.getUser_list().get(1));
                mikeInfo.setToUser(mikeInfo.getUser_list().get(0));
            }
        }
    }

    /**
     * Moves the countdown area and the score panel together. When open, the countdown sits 84dp
     * above the bottom and the score panel is pulled up 76dp through a negative top margin; when
     * closed they return to 8dp and 0. setLayoutParams already requests a new layout, so the
     * margins take effect on the next pass.
     */
    public void setBottom(boolean isOpen) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewCountDown.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mViewValuePanel.getLayoutParams();
        if (isOpen) {
            layoutParams.bottomMargin = (int) My.Device.dpToPx(84);
            params2.topMargin=(int) My.Device.dpToPx(-76);
        } else {
            layoutParams.bottomMargin = (int) My.Device.dpToPx(8);
            params2.topMargin=0;
        }
        mViewCountDown.setLayoutParams(layoutParams);
        mViewValuePanel.setLayoutParams(params2);

        mViewCountDown.invalidate();
        mViewValuePanel.invalidate();

    }

    /**
     * Maps the host's pk_result to the winner marks: 0 shows the draw badge, 1 marks the main
     * side, 2 marks the opponent. Any other value leaves the marks as they were, and the parameter
     * shadows the type field without changing it.
     */
    private void dealResult(int type) {
        switch (type) {
            case 0:
                mIvMainStatus.setVisibility(GONE);
                mIvCustomerStatus.setVisibility(GONE);
                mImgTxtDraw.setVisibility(VISIBLE);
                break;
            case 1:
                mIvMainStatus.setVisibility(VISIBLE);
                mIvMainStatus.setImageResource(R.drawable.ic_pk_win);
                mIvCustomerStatus.setVisibility(GONE);
                mImgTxtDraw.setVisibility(GONE);
                break;
            case 2:
                mIvMainStatus.setVisibility(GONE);
                mIvCustomerStatus.setVisibility(VISIBLE);
                mIvCustomerStatus.setImageResource(R.drawable.ic_pk_win);
                mImgTxtDraw.setVisibility(GONE);
                break;
        }
    }

    /**
     * Stores the layout mode and sets the panel height to half the screen width (less 2dp) scaled
     * by 340/186; a 1080 px screen where 2dp is 6 px gives 537 / 186 * 340 = 981 px. Both branches
     * give the same height; only mode 2 shows the divider line and the end button.
     */
    public void measureLayout(int type) {
        this.type = type;
        if (type == 2) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFramePanel.getLayoutParams();
            layoutParams.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186 * 340);
            mFramePanel.setLayoutParams(layoutParams);
            mViewLine.setVisibility(VISIBLE);
            mViewEnd.setVisibility(VISIBLE);
        } else {
            // Logs the real and virtual screen sizes under the LivePK tag.
            LogUtils.d("LivePK", "width:" + mWidth + "height:" + mHeight);
            LogUtils.d("LivePK", "Vwidth:" + virtualWidth + "Vheight:" + virtualHeight);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFramePanel.getLayoutParams();
            layoutParams.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186 * 340);
            mFramePanel.setLayoutParams(layoutParams);
            mViewLine.setVisibility(GONE);
            mViewEnd.setVisibility(GONE);
        }
    }

    /**
     * Switches from the result countdown to the punishment countdown: hides the result text, stops
     * its timer and counts down countdown_end seconds in the same way as startPK. When the time
     * runs out, mode 1 hides the whole countdown area, while other modes swap the punishment text
     * for the divider and the restart button. A running punishment timer is kept, not restarted.
     */
    public void punishmentTime(MultiPkInfo info) {
        mTvCountdown.setVisibility(GONE);
        mTvPunishment.setVisibility(VISIBLE);
        mTvRestart.setVisibility(GONE);
        mTvMainHome.setVisibility(GONE);
        mTvCustomerNickname.setVisibility(GONE);
        // The opponent name is refreshed here but the name view stays hidden, as in startPK.
        if (info.getUser_list().get(0).getUid() == mLiveUid) {
            mTvCustomerNickname.setText(String.valueOf(info.getUser_list().get(1).getNickname()));
        } else {
            mTvCustomerNickname.setText(String.valueOf(info.getUser_list().get(0).getNickname()));
        }
        // Stops the result timer before the punishment one starts, so the two never update the
        // panel at once.
        releaseTime();
        mTvPunishment.setText(String.format(ContextHelper.getString(R.string.countdown_format), DateTimeHelper.toReadable(info.getConnect_pk().getCountdown_end() * 1000L, true)));

        if (mPunishmentTimer == null || mPunishmentTimer.isDisposed()) {
            Disposable disposable = mPunishmentTimer = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {


                        // Same tick math as the result timer: with countdown_end 60, the tick with
                        // aLong 59 shows 1 second and the tick with aLong 60 ends the phase.
                        if ((info.getConnect_pk().getCountdown_end() - aLong) <= 0) {
                            // Reads the type field at tick time, so a measureLayout call during
                            // the countdown changes which ending is shown.
                            if (type == 1) {

                                mViewCountDown.setVisibility(GONE);
                            } else {

                                    mTvPunishment.setVisibility(GONE);
                                    mViewLine.setVisibility(VISIBLE);
                                    mTvRestart.setVisibility(VISIBLE);

                            }
                            // Disposing here also nulls the handle, so the next resultPK can start
                            // a fresh punishment timer.
                            releasePunishment();
                        } else {
                            mTvPunishment.setText(String.format(ContextHelper.getString(R.string.countdown_format), DateTimeHelper.toReadable((info.getConnect_pk().getCountdown_end() - aLong) * 1000L, true)));
                        }
                    }, LogWriter::e);
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Sets the host uid that every side choice compares against; call it before startPK or
     * dealRank.
     */
    public void setLiveUid(int uid) {
        this.mLiveUid = uid;
    }

    /**
     * Stops both timers and clears every subscription in mCompositeDisposable, including pending
     * network requests, while keeping the container usable for later adds.
     */
    public void onDestory() {
        releaseTime();
        releasePunishment();
        mCompositeDisposable.clear();
    }
    /**
     * Routes each tap by view id: contributor frames and the two names post a profile event, the
     * opponent panel may switch rooms, and the end and restart buttons call the server.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frameMainUser1 || id == R.id.frameMainUser2 || id == R.id.frameMainUser3
                || id == R.id.frameCustomerUser1 || id == R.id.frameCustomerUser2 || id == R.id.frameCustomerUser3) {
            // Rejects frames whose tag is null or the empty string set by reset, so only slots
            // filled by dealRank open a profile.
            if(v.getTag()==null||!(v.getTag() instanceof MultiPkInfo.UserInfo.PKValueUser)){
                return;
            }
            MultiPkInfo.UserInfo.PKValueUser data = (MultiPkInfo.UserInfo.PKValueUser) v.getTag();
            if (data != null) {
                boolean isMysterious=data.isIs_mysterious();
                // The mysterious flag travels with the uid, so the profile screen can tell the
                // contributor is masked.
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(data.getUid()),isMysterious));
            }
        } else if (id == R.id.tvHomeTeam) {
            // Opens the host's own profile, but only once a PK has been stored.
            if(this.mikeInfo!=null) {
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(mLiveUid)));
            }
        } else if (id == R.id.tvCustomName) {
            if (mikeInfo != null) {
                // Picks the uid of whichever entry is not the host as the opponent.
                int uid = mLiveUid == mikeInfo.getUser_list().get(0).getUid() ? mikeInfo.getUser_list().get(1).getUid() : mikeInfo.getUser_list().get(0).getUid();
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(uid)));
            }
        } else if (id == R.id.customerPanel) {
            // In mode 2 the opponent panel does nothing; otherwise it asks the server, with the
            // logged-in user id and the opponent uid, whether switching to the opponent's room is
            // allowed.
            if (type == 2) {
                return;
            }

            String userId = HPAccountManager.getHPAccount().getProfile().getUserID();
           int uid= mikeInfo.getUser_list().get(0).getUid() == mLiveUid ? mikeInfo.getUser_list().get(1).getUid() : mikeInfo.getUser_list().get(0).getUid();
            RequestBody body = new RequestBodyBuilder().put("uid", userId).put("live_uid", uid).build();

            // The request runs on the io scheduler with results on the main thread, and its
            // subscription joins mCompositeDisposable so onDestory or reset cancels it.
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).userCheck(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(EmptyModule module) {
                    // Only a successful response posts a SwipeRoomEvent carrying the opponent's
                    // uid and play_flv stream; failed responses and errors leave the panel as it
                    // is.
                    if (HttpStatusHelp.isSuccess(module)) {
                        LiveListData mData = new LiveListData();
                        if (mikeInfo.getUser_list().get(0).getUid() == mLiveUid) {
                            mData.setUid(mikeInfo.getUser_list().get(1).getUid());
                            mData.setPlay_flv(mikeInfo.getUser_list().get(1).getPlay_flv());
                        } else {
                            mData.setUid(mikeInfo.getUser_list().get(0).getUid());
                            mData.setPlay_flv(mikeInfo.getUser_list().get(0).getPlay_flv());
                        }
                        EventBus.getDefault().post(new SwipeRoomEvent(mData));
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
            // Sends the host uid, the PK id and the uid stored on the info to the end endpoint.
            // The panel itself does not change here.
            RequestBody body = new RequestBodyBuilder()
                    .put("uid", mLiveUid)
                    .put("pk_id", mikeInfo.getPk_id())
                    .put("connect_uid", mikeInfo.getUid())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKEnd(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {

                            // The success check's return value is not used, so the response does
                            // not change the panel.
                            HttpStatusHelp.isSuccess(module);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else if (id == R.id.tvRestart) {
            // Restart is ignored in mode 1 and when no PK is stored; otherwise it sends the same
            // three fields as the end request to the begin endpoint.
            if (type == 1||mikeInfo==null) {
                return;
            }
            RequestBody body = new RequestBodyBuilder()
                    .put("uid", mLiveUid)
                    .put("pk_id", mikeInfo.getPk_id())
                    .put("connect_uid", mikeInfo.getUid())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKBegin(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {

                            // As with the end request, the success check's return value is not
                            // used here.
                            HttpStatusHelp.isSuccess(module);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }
}
