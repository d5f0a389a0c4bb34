/*
 * Plays a viewer's live room and switches its layout as the room changes between a single stream,
 * a two-stream PK, a multi-person video chat and an audio party. onInitialize sets the window
 * flags and inflates the layout, then builds the presenter and the fragments, starts the player
 * and asks the presenter for the room data. The presenter calls back through the
 * LivePlayContract.View methods: bindPlayUI attaches a render view to whichever manager it is
 * given, and bindProfession applies the room response. mTxVideoView holds the main stream, and
 * mTxVideoView1/2 with manager1/2 hold the left and right PK streams; each is created lazily and
 * destroyed and nulled in the teardown paths. showAnimator plays a swipe guide whose two counters
 * make it stop after two runs.
 */
package com.daltador.alive.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.daltador.alive.R;
import com.daltador.alive.beauty.TEBeautyPresenter;
import com.daltador.alive.beauty.view.DialogTEBeauty;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.AnchorStickersEvent;
import com.daltador.alive.entities.event.LiveBoxUpdateEvent;
import com.daltador.alive.entities.event.LiveLoadSuccessEvent;
import com.daltador.alive.entities.event.LiveSimpleUiEvent;
import com.daltador.alive.entities.event.MultiPKUiEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.SwipeUIEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.JPushNotifyHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.intents.IntentActivityLivePlay;
import com.daltador.alive.mvp.contract.LivePlayContract;
import com.daltador.alive.mvp.contract.LivePlayEndContract;
import com.daltador.alive.mvp.presenter.LivePlayEndPresenter;
import com.daltador.alive.mvp.presenter.LivePlayPresenter;
import com.daltador.alive.mvp.presenter.LivePlayStartPresenter;
import com.daltador.alive.mvp.presenter.LiveSwipePresenter;
import com.daltador.alive.ui.dialogs.DialogTipSure;
import com.daltador.alive.ui.fragments.live.FragmentLivePlayEnd;
import com.daltador.alive.ui.fragments.live.FragmentLivePlayStart;
import com.daltador.alive.ui.fragments.live.FragmentLiveSwipe;
import com.daltador.alive.ui.fragments.live.FragmentStickers;
import com.daltador.alive.utils.AnimationUtils;
import com.daltador.alive.utils.AppUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's View contract. Fragments such as liveUIFragment and the mUiPresenter
 * field come from ActivityLiveBase.
 */
public class ActivityLivePlay extends ActivityLiveBase implements LivePlayContract.View {
    /**
     * Counts finished runs of the root-container bounce in showAnimator. The second finished run
     * dismisses the guide by clicking it. It is never reset, so the limit counts across
     * showAnimator calls.
     */
    int animatorBtNum = 0;

    /**
     * Counts finished runs of the hand animation. At 2 the hand is snapped back to its rest
     * position and not replayed.
     */
    int animatorNum = 0;
    /**
     * Render view for the main stream. It is created on first need and is either placed in
     * mLiveContainer or handed to the video chat UI through a VideoChatActionReceiveEvent. Every
     * path that removes it also calls onDestroy and sets it to null, so the next bind creates a
     * fresh one.
     */
    private TXCloudVideoView mTxVideoView;

    /**
     * Left and right PK render views. bindMicUI creates them only while they are null, so
     * releasePkView must run before a new pair of streams is bound.
     */
    private TXCloudVideoView mTxVideoView1, mTxVideoView2;
    /**
     * Players for the left (1) and right (2) PK streams. addVideoView reuses an existing manager
     * for its slot. They are stopped when leaving PK and released only in onDestroy.
     */
    private LivePlayManager manager1, manager2;
    /**
     * Assigned only in setPresenter, so the presenter built in onInitialize must call setPresenter
     * before initPlayer is reached.
     */
    private LivePlayContract.Presenter mPresenter;

    /**
     * Collects the loading-dot animation subscriptions.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The loading-dot animation that is currently running. It is disposed before a new one starts
     * so that only one animates at a time.
     */
    private Disposable loadingDisposable;
    private View mLiveLoading;

    /**
     * Containers looked up once in initControl. mRootContainer is the parent whose child order
     * onChangeViewLevel rearranges and which showAnimator moves.
     */
    private FrameLayout mLiveContainer, mMicPlayContainer1, mMicPlayContainer2, stickersFrame, mRootContainer, mSwipeContainer, mPushPreviewContainer, liveGuide;

    /**
     * Hand image that showAnimator moves up and down in the swipe guide.
     */
    private FrameLayout flHand;

    /**
     * Full-screen overlay shown while the room is not open. It is hidden once a stream plays.
     */
    private View mViewLiveNoStartTip;
    /**
     * End-of-live presenter, created by onLiveClose for party rooms only.
     */
    private LivePlayEndContract.Presenter mEndPresenter;

    /**
     * The order matters here. setContentView must come before initControl, which looks up the
     * views. The presenter must exist before initPlayer, startPlay and initProfession are called
     * on mPresenter.
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        // Marks the app as being in a live room. The window becomes secure only when the helper
        // asks for it.
        HPChatContextHelper.getInstance().setLive(true);
        if (HPChatContextHelper.getInstance().isSecure())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Removes the helper's window before this screen takes over.
        HPChatContextHelper.getInstance().removeWindow();
        // Keeps the screen on for as long as this window plays video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_play);
        initControl();
        statusBarTranslucent();

        // Passes the launching intent so a live notification tap can be handled.
        JPushNotifyHelper.onLiveNotifyClick(getIntent());

        //init presenter;
        new LivePlayPresenter(this, getIntent().getIntExtra("LiveUid", 0), 1, getAccount());
        //init UI
        initUI(false);//init live frame
        // Must run after initControl because it resizes mViewLiveNoStartTip.
        initNoStreamingTip();//init no starting layout
        initEmbellish();//embellish initialisation
        initEffect();
        // Adds the swipe fragment and its presenter so the viewer can move to neighbouring rooms.
        initLiveSwipe();
        //init play
        mPresenter.initPlayer();
        //play
        mPresenter.startPlay(getIntent().getStringExtra("LiveUrl"));

        //init users profession
        mPresenter.initProfession(
                getIntent().getBooleanExtra("Attention", false),
                getIntent().getBooleanExtra("Moment", false),
                getIntent().getBooleanExtra("LiveHouse", false),
                getIntent().getBooleanExtra("Profile", false),
                false,
                false);
    }

    /**
     * Caches the containers from the inflated layout. The loading overlay is shown last, after
     * mLiveLoading is found.
     */
    private void initControl() {
        mLiveLoading = findViewById(R.id.loading_container);
        mLiveContainer = findViewById(R.id.liveFrame);
        stickersFrame = findViewById(R.id.stickersFrame);
        mMicPlayContainer1 = findViewById(R.id.mikePlayFrame1);
        mMicPlayContainer2 = findViewById(R.id.mikePlayFrame2);
        mRootContainer = findViewById(R.id.flContainer);
        mSwipeContainer = findViewById(R.id.liveSwipeFrame);
        flHand = findViewById(R.id.flHand);
        mPushPreviewContainer = findViewById(R.id.pushPreviewContainer);//推流预览
        mViewLiveNoStartTip = findViewById(R.id.viewNoStartTip);
        liveGuide = findViewById(R.id.liveGuide);
        showLiveLoading();
    }

    /**
     * Uses the real display metrics, which include the system bars, so the tip covers the whole
     * physical height under the translucent status bar. For a 2400-pixel-tall display, the height
     * is set to 2400.
     */
    private void initNoStreamingTip() {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        WindowManager localWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        localWindowManager.getDefaultDisplay().getRealMetrics(localDisplayMetrics);
        // The tip must sit inside a FrameLayout for this cast to work.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mViewLiveNoStartTip.getLayoutParams();
        lp.height = localDisplayMetrics.heightPixels;
        mViewLiveNoStartTip.setLayoutParams(lp);
    }


    /**
     * Adds nothing to the superclass's onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds the launch intent through IntentActivityLivePlay. FLAG_ACTIVITY_CLEAR_TOP reuses an
     * existing instance in the task and clears the activities above it. Each later overload copies
     * this body and sets one more flag.
     */
    public static Intent createIntent(Context packageContext, String liveUrl, int liveUid, String liveAvatar) {
        IntentActivityLivePlay intentBuilder;
        intentBuilder = new IntentActivityLivePlay(packageContext);
        intentBuilder.setLiveUid(liveUid);
        intentBuilder.setLiveUrl(liveUrl);
        intentBuilder.setLiveAvatar(liveAvatar);
        Intent intent = intentBuilder.getRealIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Adds the Attention flag, which initProfession reads.
     */
    public static Intent createIntent(Context packageContext, String liveUrl, int liveUid, String liveAvatar, boolean isAttention) {
        IntentActivityLivePlay intentBuilder;
        intentBuilder = new IntentActivityLivePlay(packageContext);
        intentBuilder.setLiveUid(liveUid);
        intentBuilder.setLiveUrl(liveUrl);
        intentBuilder.setLiveAvatar(liveAvatar);
        intentBuilder.setIsAttention(isAttention);
        Intent intent = intentBuilder.getRealIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Adds the Moment flag.
     */
    public static Intent createIntent(Context packageContext, String liveUrl, int liveUid, String liveAvatar, boolean isAttention, boolean isMoment) {
        IntentActivityLivePlay intentBuilder;
        intentBuilder = new IntentActivityLivePlay(packageContext);
        intentBuilder.setLiveUid(liveUid);
        intentBuilder.setLiveUrl(liveUrl);
        intentBuilder.setLiveAvatar(liveAvatar);
        intentBuilder.setIsAttention(isAttention);
        intentBuilder.setIsMoment(isMoment);
        Intent intent = intentBuilder.getRealIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Adds the LiveHouse flag.
     */
    public static Intent createIntent(Context packageContext, String liveUrl, int liveUid, String liveAvatar, boolean isAttention, boolean isMoment, boolean isLiveHouse) {
        IntentActivityLivePlay intentBuilder;
        intentBuilder = new IntentActivityLivePlay(packageContext);
        intentBuilder.setLiveUid(liveUid);
        intentBuilder.setLiveUrl(liveUrl);
        intentBuilder.setLiveAvatar(liveAvatar);
        intentBuilder.setIsAttention(isAttention);
        intentBuilder.setIsMoment(isMoment);
        intentBuilder.setLiveHouse(isLiveHouse);
        Intent intent = intentBuilder.getRealIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Adds the open-gift flag, which onInitialize does not read itself.
     */
    public static Intent createIntent(Context packageContext, String liveUrl, int liveUid, String liveAvatar, boolean isAttention, boolean isMoment, boolean isLiveHouse, boolean isOpenGift) {
        IntentActivityLivePlay intentBuilder;
        intentBuilder = new IntentActivityLivePlay(packageContext);
        intentBuilder.setLiveUid(liveUid);
        intentBuilder.setLiveUrl(liveUrl);
        intentBuilder.setLiveAvatar(liveAvatar);
        intentBuilder.setIsAttention(isAttention);
        intentBuilder.setIsMoment(isMoment);
        intentBuilder.setLiveHouse(isLiveHouse);
        intentBuilder.setOpenGift(isOpenGift);
        Intent intent = intentBuilder.getRealIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    /**
     * Adds the Profile flag.
     */
    public static Intent createIntent(Context packageContext, String liveUrl, int liveUid, String liveAvatar, boolean isAttention, boolean isMoment, boolean isLiveHouse, boolean isOpenGift, boolean isProfile) {
        IntentActivityLivePlay intentBuilder;
        intentBuilder = new IntentActivityLivePlay(packageContext);
        intentBuilder.setLiveUid(liveUid);
        intentBuilder.setLiveUrl(liveUrl);
        intentBuilder.setLiveAvatar(liveAvatar);
        intentBuilder.setIsAttention(isAttention);
        intentBuilder.setIsMoment(isMoment);
        intentBuilder.setLiveHouse(isLiveHouse);
        intentBuilder.setOpenGift(isOpenGift);
        intentBuilder.setIsProfile(isProfile);
        Intent intent = intentBuilder.getRealIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    /**
     * Adds the Invite flag. bindProfession reads it to accept a video chat invite when entering a
     * multi-person room.
     */
    public static Intent createIntent(Context packageContext, String liveUrl, int liveUid, String liveAvatar, boolean isAttention, boolean isMoment, boolean isLiveHouse, boolean isOpenGift, boolean isProfile, boolean isInvite) {
        IntentActivityLivePlay intentBuilder;
        intentBuilder = new IntentActivityLivePlay(packageContext);
        intentBuilder.setLiveUid(liveUid);
        intentBuilder.setLiveUrl(liveUrl);
        intentBuilder.setLiveAvatar(liveAvatar);
        intentBuilder.setIsAttention(isAttention);
        intentBuilder.setIsMoment(isMoment);
        intentBuilder.setLiveHouse(isLiveHouse);
        intentBuilder.setOpenGift(isOpenGift);
        intentBuilder.setIsProfile(isProfile);
        intentBuilder.setIsInvite(isInvite);
        Intent intent = intentBuilder.getRealIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    /**
     * The first stream has rendered, so the loading overlay and the no-start tip are removed and
     * the guide animation is offered.
     */
    @Override
    public void onPlaySuccess() {
        LogUtils.d("IMHelp", "playSuccess");
        hideLiveLoading();
        showAnimator();
        mViewLiveNoStartTip.setVisibility(View.GONE);
    }

    /**
     * Makes sure the failing player still has a render view. A view is created only when none
     * exists, sized from the manager. In a video chat room it is posted to the chat UI instead of
     * mLiveContainer. Whichever way the view was created, it is then rebound to the manager's
     * player.
     */
    @Override
    public void onPlayError(LivePlayManager manager) {
        LogUtils.d("IMHelp", "playError");
        if (mTxVideoView == null) {
            mTxVideoView = new TXCloudVideoView(this);
            mTxVideoView.setLayoutParams(new FrameLayout.LayoutParams(manager.getWidth(), manager.getHeight()));
            if (!HPMicStatusHelper.getInstance().isVideoChatRoom()) {
                mLiveContainer.removeAllViews();
                mLiveContainer.addView(mTxVideoView);
            } else {
                VideoChatActionReceiveEvent event = new VideoChatActionReceiveEvent(2, 7, mPresenter.getLiveUid(), false, null, mTxVideoView);
                EventBus.getDefault().post(event);
            }
        }
        // Runs even when a view already existed, so a player that was recreated gets its surface
        // back.
        manager.getPlayer().setRenderView(mTxVideoView);
    }

    @Override
    public void onPlayWaring() {
        LogUtils.d("IMHelp", "playWaring");
    }

    /**
     * Detaches the main render view from whatever parent holds it, which may be the chat UI rather
     * than mLiveContainer, then destroys it and empties the main container.
     */
    @Override
    public void onRelease() {
        if (mTxVideoView != null) {
            if (mTxVideoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTxVideoView.getParent()).removeView(mTxVideoView);
            }
            mTxVideoView.onDestroy();
            mTxVideoView = null;
        }
        mLiveContainer.removeAllViews();
    }

    /**
     * Tears down after the superclass. It clears the swipe state, destroys the main view, empties
     * the three stream containers and releases both PK players. Each container is null-checked in
     * case creation failed before initControl.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LiveSwipeHelper.getInstance().clear();

        if (mTxVideoView != null) {
            if (mTxVideoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTxVideoView.getParent()).removeView(mTxVideoView);
            }
            mTxVideoView.onDestroy();
            mTxVideoView = null;
        }
        if (mLiveContainer != null)
            mLiveContainer.removeAllViews();

        if (mMicPlayContainer1 != null)
            mMicPlayContainer1.removeAllViews();
        if (mMicPlayContainer2 != null)
            mMicPlayContainer2.removeAllViews();

        if (manager1 != null) {
            manager1.releaseTxPlayer();
        }
        if (manager2 != null) {
            manager2.releaseTxPlayer();
        }
        // Also disposes the loading-dot animation.
        hideLiveLoading();
    }

    /**
     * Reuses the sticker fragment already in stickersFrame and only updates its position and zoom.
     * A fragment is created only the first time.
     */
    private void initStickers(String paster, float top, float left, float zoom) {
        FragmentStickers fragmentStickers = (FragmentStickers) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (fragmentStickers == null) {
            fragmentStickers = FragmentStickers.newInstance(paster, top, left, zoom);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentStickers, R.id.stickersFrame);
        } else {
            fragmentStickers.update(paster, top, left, zoom);
        }
    }

    /**
     * Removes the sticker fragment if there is one. Hiding stickersFrame is left to the caller.
     */
    private void removeStickersPreview() {
        FragmentStickers fragmentStickers = (FragmentStickers) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (fragmentStickers != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), fragmentStickers);
        }
    }

    /**
     * Finishes the activity, running the shared-element exit transition where there is one.
     */
    @Override
    public void onExit() {
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Type 1 shows the frame and draws the sticker only when the event carries a non-empty paster.
     * Type 2 hides the frame and removes the fragment. Type 3 shows the frame only when the paster
     * is non-empty. Any other type is ignored.
     */
    @Override
    public void showStickers(AnchorStickersEvent event) {
        if (event.getType() == 1) {
            stickersFrame.setVisibility(View.VISIBLE);
            if (event.getData() != null && event.getData().getLive() != null && !TextUtils.isEmpty(event.getData().getLive().getLive_paster())) {
                initStickers(event.getData().getLive().getLive_paster(), event.getData().getLive().getLive_paster_top(), event.getData().getLive().getLive_paster_left(), event.getData().getLive().getLive_paster_zoom());
            }
        } else if (event.getType() == 2) {
            stickersFrame.setVisibility(View.GONE);
            removeStickersPreview();
        } else if (event.getType() == 3) {
            if (!TextUtils.isEmpty(event.getData().getLive().getLive_paster())) {
                stickersFrame.setVisibility(View.VISIBLE);
                initStickers(event.getData().getLive().getLive_paster(), event.getData().getLive().getLive_paster_top(), event.getData().getLive().getLive_paster_left(), event.getData().getLive().getLive_paster_zoom());
            }

        }
    }

    /**
     * Toggles only the visibility of the sticker frame; the fragment is kept.
     */
    @Override
    public void onIsStickers(boolean isHidden) {
        if (isHidden) {
            stickersFrame.setVisibility(View.GONE);
        } else {
            stickersFrame.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The presenter passes a supplier, and the type of the object it returns picks the binding: a
     * play manager, a mic manager or the video chat manager.
     */
    @Override
    public <T> void bindPlayUI(Functions.IF<T> manager) {
        T manager_ = manager.call();
        if (manager_ instanceof LivePlayManager) {
            LivePlayManager playManager = (LivePlayManager) manager_;
            // Keeps an existing main view so that rebinding does not create a second surface.
            if (mTxVideoView == null)
                mTxVideoView = new TXCloudVideoView(this);
            // In a normal room the view fills mLiveContainer at the manager's size. In a video
            // chat room the view is posted to the chat UI instead.
            if (!HPMicStatusHelper.getInstance().isVideoChatRoom()) {
                mLiveContainer.removeAllViews();
                mLiveContainer.addView(mTxVideoView, new FrameLayout.LayoutParams(playManager.getWidth(), playManager.getHeight()));
                mLiveContainer.setVisibility(View.VISIBLE);
            } else {
                VideoChatActionReceiveEvent event = new VideoChatActionReceiveEvent(2, 7, mPresenter.getLiveUid(), false, null, mTxVideoView);
                EventBus.getDefault().post(event);
            }

            // The player may not be created yet, so the view is only bound when it exists.
            if (playManager.getPlayer() != null)
                playManager.getPlayer().setRenderView(mTxVideoView);
        } else if (manager_ instanceof LiveMicManager) {
            LiveMicManager mLiveMicManager = (LiveMicManager) manager_;
            // The mic path creates and places a view only when none exists. An existing view is
            // reused wherever it currently sits.
            if (mTxVideoView == null) {
                mTxVideoView = new TXCloudVideoView(this);
                mTxVideoView.setLayoutParams(new FrameLayout.LayoutParams(mLiveMicManager.getWidth(), mLiveMicManager.getHeight()));
                mLiveContainer.removeAllViews();
                mLiveContainer.addView(mTxVideoView);
                mLiveContainer.setVisibility(View.VISIBLE);
            }

            // The remote stream of the mic manager's uid is drawn into the main view.
            if (mLiveMicManager.getPusher() != null) {
                mLiveMicManager.getPusher().startRemoteView(mLiveMicManager.getLiveUid(), mTxVideoView);
            }
        } else if (manager_ instanceof VideoChatManager) {

            // While the app is in the background the camera preview is not started, and the viewer
            // is switched to audio chat instead. The user id string must parse as an int.
            if (!AppUtils.isRunForeground()) {
                //to voice chat and add audio room;
                mPresenter.toAudio(Integer.parseInt(getAccount().getProfile().getUserID()), mPresenter.getLiveUid());
            } else {
                VideoChatManager manager1 = (VideoChatManager) manager_;
                //remove all view
                mPushPreviewContainer.removeAllViews();
                if (manager1.getGlSurfaceView() != null) {
                    // A view can have only one parent, so the surface is detached from its
                    // previous container first.
                    if (manager1.getGlSurfaceView().getParent() != null && manager1.getGlSurfaceView().getParent() instanceof ViewGroup) {
                        ((ViewGroup) manager1.getGlSurfaceView().getParent()).removeView(manager1.getGlSurfaceView());
                    }
                    mPushPreviewContainer.addView(manager1.getGlSurfaceView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                // The preview starts after the surface is attached in this branch.
                // openBeautyDialog does it in the opposite order.
                VideoChatManager.getInstance().startPreview();
                //open beautify ui;
                DialogTEBeauty dialogTEBeauty = (DialogTEBeauty) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "DialogTEBeauty");
                if (dialogTEBeauty == null) {
                    EventBus.getDefault().post(new LiveSimpleUiEvent(true));
                    dialogTEBeauty = DialogTEBeauty.newInstance(1, Integer.parseInt(getAccount().getProfile().getUserID()), mPresenter.getLiveUid());
                    FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogTEBeauty, "DialogTEBeauty");
                }
                // Replaces any earlier dismiss listener. Closing the dialog clears the preview and
                // restores the full UI, and it re-adds the push preview only if the chat is still
                // in video mode.
                dialogTEBeauty.setOnDismissListener(() -> {
                    mPushPreviewContainer.removeAllViews();
                    EventBus.getDefault().post(new LiveSimpleUiEvent(false));
                    if (VideoChatManager.getInstance().isVideo()) {
                        mPresenter.addPushPreview();
                    }
                });
                // Connects a presenter to the dialog each time this branch runs.
                new TEBeautyPresenter(dialogTEBeauty);
            }


        }
    }

    /**
     * Applies the room response. The loading overlay is always hidden and the guide is offered;
     * everything else runs only when the response is a success.
     */
    @Override
    public <T extends BaseModule> void bindProfession(T module, boolean isSwipe) {
        hideLiveLoading();
        showAnimator();
        if (HttpStatusHelp.isSuccess(module)) {

            // Resets to a neutral state first: both PK players stop and all three stream
            // containers are hidden, so each branch below shows only what it needs.
            if (manager1 != null)
                manager1.stop();

            if (manager2 != null)
                manager2.stop();
            mMicPlayContainer1.setVisibility(View.GONE);
            mMicPlayContainer2.setVisibility(View.GONE);
            mLiveContainer.setVisibility(View.GONE);
            LiveModule liveModule = (LiveModule) module;
            // The no-start tip follows the room's open flag.
            mViewLiveNoStartTip.setVisibility(liveModule.getLive().isIs_open() ? View.GONE : View.VISIBLE);

            // The viewer may not enter the room. On first entry the room is treated as closed.
            // After a swipe the viewer is moved on to another room.
            if (!liveModule.isIs_into()) {
                if (!isSwipe) {
                    onLiveClose();
                } else {
                    if (!TextUtils.isEmpty(liveModule.getInto_msg())) {
                        ContextHelper.showToast(liveModule.getInto_msg(), Toast.LENGTH_LONG);
                    }
                    // Moving on needs more than one room in the swipe list and isFullBad to be
                    // false; otherwise the presenter handles the exit.
                    if (LiveSwipeHelper.getInstance().getCurrentLiveInfos() != null && LiveSwipeHelper.getInstance().getCurrentLiveInfos().size() > 1 && !LiveSwipeHelper.getInstance().isFullBad()) {
                        int position;

                        // When the viewer jumped here from another room with a valid uid, that
                        // room is reopened instead of moving along the list.
                        if (LiveSwipeHelper.getInstance().isJump() && LiveSwipeHelper.getInstance().getFromLiveData() != null && LiveSwipeHelper.getInstance().getFromLiveData().getUid() > 0) {
                            EventBus.getDefault().post(new SwipeRoomEvent(1, LiveSwipeHelper.getInstance().getFromLiveData()));
                            return;
                        }
                        // Continues in the direction of the last swipe. jumpUp or jumpDown returns
                        // the index of the next room for this uid.
                        if (LiveSwipeHelper.getInstance().isUP) {
                            position = LiveSwipeHelper.getInstance().jumpUp(liveModule.getLive().getUid());
                        } else {
                            position = LiveSwipeHelper.getInstance().jumpDown(liveModule.getLive().getUid());
                        }

                        //add to black list;
                        LiveSwipeHelper.getInstance().blackAdd(liveModule.getLive().getUid());
                        EventBus.getDefault().post(new LiveLoadSuccessEvent(false));
                        // Moves the swipe UI to the chosen index and opens that room's entry in
                        // mLives.
                        EventBus.getDefault().post(new SwipeUIEvent(position));
                        EventBus.getDefault().post(new SwipeRoomEvent(1, LiveSwipeHelper.getInstance().mLives.get(position)));
                    } else {
                        mPresenter.dealExit();
                        LogUtils.d("SwipePosition", "dealExit:");
                    }
                    // Runs for both swipe outcomes after the neighbour was chosen or the exit
                    // handled.
                    mLiveContainer.setVisibility(View.VISIBLE);
                }
                return;
            } else {//连麦连接拉流播放
                // The multi-person video room takes priority over the party and mic cases.
                if (liveModule.getLive_multi() != null) {
                    hideLiveLoading();
                    //视频多人连麦直播
                    HPMicStatusHelper.getInstance().setVideoChatRoom(true);
                    // The main view is posted to the chat UI along with the multi-room uid and
                    // room data before it is destroyed and nulled here, so later binds create a
                    // new one.
                    if (mTxVideoView != null) {
                        mLiveContainer.removeView(mTxVideoView);
                        VideoChatActionReceiveEvent event = new VideoChatActionReceiveEvent(2, 7, liveModule.getLive_multi().getUid(), true, liveModule.getLive(), mTxVideoView);
                        EventBus.getDefault().post(event);
                        mTxVideoView.onDestroy();
                        mTxVideoView = null;
                    }
                    //判断是否是被邀请进入的
                    if (getIntent().getBooleanExtra("Invite", false)) {
                        mPresenter.videoChatInviteAgree();
                    }

                } else if (liveModule.getLive_party() != null) {
                    //语聊直播
                    HPMicStatusHelper.getInstance().setVideoChatRoom(false);
                    mRootContainer.setBackgroundResource(R.drawable.icon_start_mode_bg);
                } else {
                    //边看边玩或者mic连集
                    HPMicStatusHelper.getInstance().setVideoChatRoom(false);
                    // When mic data is present, PK mode starts only if both stream URLs are
                    // non-empty. Otherwise the containers stay hidden.
                    if (liveModule.getLive_mike() != null) {
                        hideLiveLoading();
                        String from_play_rtmp = liveModule.getLive_mike().getFrom_play_rtmp();
                        String to_play_rtmp = liveModule.getLive_mike().getTo_play_rtmp();
                        if (!from_play_rtmp.isEmpty() && !to_play_rtmp.isEmpty()) {
                            // The single-stream player stops and its view is destroyed.
                            // releasePkView clears the old pair so that bindMicUI creates fresh
                            // views.
                            mPresenter.stopManager();
                            mRootContainer.setBackgroundResource(R.drawable.ic_live_pk_bg);
                            if (mTxVideoView != null) {
                                mLiveContainer.removeView(mTxVideoView);
                                mTxVideoView.onDestroy();
                                mTxVideoView = null;
                            }
                            releasePkView();
                            mMicPlayContainer1.setVisibility(View.VISIBLE);
                            mMicPlayContainer2.setVisibility(View.VISIBLE);
                            // When the PK was started by this room (from_uid equals the room uid),
                            // from goes left and to goes right. Otherwise the URLs are swapped.
                            // Example: room uid 100 with from_uid 200 puts to_play_rtmp in slot 1.
                            if (liveModule.getLive_mike().getFrom_uid() == liveModule.getLive().getUid()) {
                                addVideoView(1, from_play_rtmp);
                                addVideoView(2, to_play_rtmp);
                            } else {
                                addVideoView(1, to_play_rtmp);
                                addVideoView(2, from_play_rtmp);
                            }
                        }
                    } else {
                        // A plain room with no mic data shows the main container again.
                        mLiveContainer.setVisibility(View.VISIBLE);
                    }
                }

            }
            // The room's sticker flag controls the sticker. The fragment is always set up when the
            // flag is on, but the frame stays hidden during PK.
            if (liveModule.getLive() != null) {
                if (liveModule.getLive().getIs_live_paster_open()) {
                    if (liveModule.getLive_mike() != null) {
                        stickersFrame.setVisibility(View.GONE);
                    } else {
                        stickersFrame.setVisibility(View.VISIBLE);
                    }
                    initStickers(liveModule.getLive().getLive_paster(), liveModule.getLive().getLive_paster_top(), liveModule.getLive().getLive_paster_left(), liveModule.getLive().getLive_paster_zoom());
                } else {
                    stickersFrame.setVisibility(View.GONE);
                }
            }
            // The base UI, embellish and effect fragments are bound with this room's data before
            // the chat room is joined.
            bindUI(liveModule);
            bindEmbellish(liveModule);
            bindEffect(liveModule);

            mPresenter.enterChatRoomIM();//加入聊天室
        }
    }


    /**
     * Closes the screen and then posts the message as a common tip so another screen can show it.
     */
    @Override
    public void onError(String message) {
        hideLiveLoading();
        finish();
        EventBus.getDefault().post(new CommonTipEvent(message));
    }


    /**
     * The superclass handles the back press first, then the presenter runs its exit handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPresenter.dealExit();
    }


    /**
     * Dismisses any beauty dialog, shows the no-start tip and tells the UI fragment. The end
     * fragment is added only in a party room. getLiveModule must not be null here.
     */
    @Override
    public void onLiveClose() {
        onVideoChatClose();
        mViewLiveNoStartTip.setVisibility(View.VISIBLE);
        if (liveUIFragment != null) {
            liveUIFragment.onLiveClose();
        }
        if (mPresenter.getLiveModule().getLive_party() != null) {//结束
            // Reuses the end fragment already in liveEndFrame if there is one, and copies the UI
            // fragment's show-profile choice into it.
            FragmentLivePlayEnd liveEndFragment = (FragmentLivePlayEnd) getSupportFragmentManager().findFragmentById(R.id.liveEndFrame);
            if (liveEndFragment == null) {
                liveEndFragment = FragmentLivePlayEnd.newInstance();
            }

            if (liveUIFragment != null)
                liveEndFragment.setShowProfileForEnd(liveUIFragment.isShowProfileForEnd());

            FragmentAddUtils.addFragmentToActivityLoss(getSupportFragmentManager(), liveEndFragment, R.id.liveEndFrame);
            // A new end presenter is built each time, bound to the current room data.
            mEndPresenter = new LivePlayEndPresenter(liveEndFragment, mPresenter.getLiveModule());
        }

    }

    /**
     * Removes the end screen. onSwipeLive calls this so the next room starts clean.
     */
    public void onLiveCloseRemove() {
        FragmentLivePlayEnd liveEndFragment = (FragmentLivePlayEnd) getSupportFragmentManager().findFragmentById(R.id.liveEndFrame);
        if (liveEndFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), liveEndFragment);
        }
    }

    /**
     * Level 1 moves the swipe container to the top of the root's z-order. Level 2 reinserts it at
     * child index 4, above the first four children and below the rest. The root must still have at
     * least four other children for that index to be valid. Other levels do nothing.
     */
    @Override
    public void onChangeViewLevel(int level) {
        switch (level) {
            case 1:
                mRootContainer.bringChildToFront(mSwipeContainer);
                break;

            case 2:
                mRootContainer.removeView(mSwipeContainer);
                mRootContainer.addView(mSwipeContainer, 4);
                break;
        }
    }

    /**
     * Clears the loading overlay, the end screen and the start screen before the next room binds.
     */
    @Override
    public void onSwipeLive() {
        hideLiveLoading();
        onLiveCloseRemove();
        liveStartRemove();
    }

    /**
     * Hides the embellish and effect layers in simple mode and shows them again otherwise.
     */
    @Override
    public void simpleUi(boolean isSimpleUi) {
        if (isSimpleUi) {
            findViewById(R.id.liveEmbellishFrame).setVisibility(View.GONE);
            findViewById(R.id.liveEffectFrame).setVisibility(View.GONE);
        } else {
            findViewById(R.id.liveEmbellishFrame).setVisibility(View.VISIBLE);
            findViewById(R.id.liveEffectFrame).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses the beauty dialog by its tag, if it is showing.
     */
    @Override
    public void onVideoChatClose() {
        FragmentAddUtils.dismissDialog(getSupportFragmentManager(), "DialogTEBeauty");
    }

    /**
     * Type 400 detaches the main view from mLiveContainer and posts it for the multi-PK layout,
     * but only when it is actually a child there. Type 405 takes it back from whatever parent
     * holds it, at the manager's size. Other types are ignored.
     */
    @Override
    public void onMultiPKStatusChange(int type, LivePlayManager manager) {
        switch (type) {
            case 400:
                if (mTxVideoView != null) {
                    if (mLiveContainer.indexOfChild(mTxVideoView) != -1) {
                        mLiveContainer.removeView(mTxVideoView);
                        MultiPKUiEvent event = new MultiPKUiEvent(mTxVideoView);
                        EventBus.getDefault().post(event);
                    }
                }
                break;

            case 405:
                if (mTxVideoView != null) {
                    // Needs the manager for its size, so a null manager leaves the view where it
                    // is.
                    if (mTxVideoView.getParent() instanceof ViewGroup && manager != null) {
                        ((ViewGroup) mTxVideoView.getParent()).removeView(mTxVideoView);
                        mLiveContainer.addView(mTxVideoView, new FrameLayout.LayoutParams(manager.getWidth(), manager.getHeight()));
                    }
                }
                break;
        }
    }

    /**
     * Adds the start fragment if it is missing and binds a presenter to it with the LiveAvatar
     * extra.
     */
    public void onLiveStart() {
        FragmentLivePlayStart liveStartFragment = (FragmentLivePlayStart) getSupportFragmentManager().findFragmentById(R.id.liveStartFrame);
        if (liveStartFragment == null) {
            liveStartFragment = FragmentLivePlayStart.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), liveStartFragment, R.id.liveStartFrame);
        }
        new LivePlayStartPresenter(liveStartFragment, getIntent().getStringExtra("LiveAvatar"));
    }

    /**
     * Reuses a swipe fragment that is already attached, for example after recreation, and always
     * binds a new presenter to it.
     */
    private void initLiveSwipe() {
        FragmentLiveSwipe fragment = (FragmentLiveSwipe) getSupportFragmentManager().findFragmentById(R.id.liveSwipeFrame);
        if (fragment == null) {
            fragment = FragmentLiveSwipe.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.liveSwipeFrame);
        }
        new LiveSwipePresenter(fragment);
    }

    /**
     * Removes the start fragment if it is present.
     */
    public void liveStartRemove() {
        FragmentLivePlayStart liveStartFragment = (FragmentLivePlayStart) getSupportFragmentManager().findFragmentById(R.id.liveStartFrame);
        if (liveStartFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), liveStartFragment);
        }
    }

    /**
     * Forwards results to the UI presenter from the base class when it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mUiPresenter != null) {
            mUiPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this activity's lifecycle.
     */
    @Override
    public void setPresenter(LivePlayContract.Presenter presenter) {
        mPresenter = presenter;
        //绑定生命周期
        getLifecycle().addObserver(presenter);
    }

    /**
     * Type 1 marks this screen as the viewer side. The same 1 is passed to LivePlayPresenter.
     */
    @Override
    public int getLiveType() {
        return 1;
    }

    /**
     * 添加连麦播放画面
     *
     * @param index 1 为左侧画面,2 为右侧画面
     */
    public void addVideoView(int index, String url) {
        // Passes in the slot's current manager so it is reused. The result is stored back into
        // manager1 or manager2 for index 1 or 2.
        LivePlayManager livePlayManager1 = initPlayMic(index, url, index == 1 ? manager1 : index == 2 ? manager2 : null);
        if (livePlayManager1 != null) {
            if (index == 1)
                manager1 = livePlayManager1;
            else if (index == 2)
                manager2 = livePlayManager1;
        }
    }

    /**
     * 初始化连麦播放器
     *
     * @param index 1 为左侧画面,2 为右侧画面
     */
    private LivePlayManager initPlayMic(int index, String url, LivePlayManager mLivePlayManager) {
        // A player is created with the application context only when the slot has none.
        if (mLivePlayManager == null) {
            mLivePlayManager = new LivePlayManager(ContextHelper.getApplicationContext());
        }
        // bindMicUI gets the manager by calling initMicPlayer through the method reference, then
        // attaches a render view for this slot.
        bindMicUI(mLivePlayManager::initMicPlayer, index);
        // Only success matters here. It announces that loading succeeded, hides the tip and
        // loading overlay, and offers the guide. Errors, warnings and releases do nothing.
        mLivePlayManager.setPlayerListener(new LivePlayManager.IPlayerListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                mViewLiveNoStartTip.setVisibility(View.GONE);
                showAnimator();
                hideLiveLoading();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onWaring() {

            }

            @Override
            public void onRelease() {
            }
        });
        // Playback starts only after the render view is attached.
        mLivePlayManager.startMic(url);

        return mLivePlayManager;
    }

    /**
     * Each slot gets a half-width 9:16 view. For a width of 1080 that is 540 by 1080*16/9/2 = 960.
     * It sits 110dp plus the status bar height below the top, with slot 1 on the left and slot 2
     * on the right. Nothing changes while the slot's view exists, so the player is not rebound.
     */
    public void bindMicUI(Functions.IF<LivePlayManager> manager, int index) {
        LivePlayManager manager_ = manager.call();
        if (index == 1) {
            if (mTxVideoView1 == null) {
                mTxVideoView1 = new TXCloudVideoView(this);
                // Integer division is used, so the height is rounded down.
                mTxVideoView1.setLayoutParams(new FrameLayout.LayoutParams(manager_.getWidth() / 2, manager_.getWidth() * 16 / 9 / 2));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(manager_.getWidth() / 2, manager_.getWidth() * 16 / 9 / 2);
                float statusHeight = SystemBarHelper.getStatusBarHeight(this);
                layoutParams.topMargin = (int) (My.Device.dpToPx(110) + statusHeight);
                layoutParams.gravity = Gravity.LEFT;

                mMicPlayContainer1.setLayoutParams(layoutParams);
                mMicPlayContainer1.addView(mTxVideoView1);

                manager_.getPlayer().setRenderView(mTxVideoView1);
            }
        } else if (index == 2) {
            if (mTxVideoView2 == null) {
                mTxVideoView2 = new TXCloudVideoView(this);
                mTxVideoView2.setLayoutParams(new FrameLayout.LayoutParams(manager_.getWidth() / 2, manager_.getWidth() * 16 / 9 / 2));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(manager_.getWidth() / 2, manager_.getWidth() * 16 / 9 / 2);
                float statusHeight = SystemBarHelper.getStatusBarHeight(this);
                layoutParams.topMargin = (int) (My.Device.dpToPx(110) + statusHeight);
                layoutParams.gravity = Gravity.RIGHT;

                mMicPlayContainer2.setLayoutParams(layoutParams);
                mMicPlayContainer2.addView(mTxVideoView2);

                manager_.getPlayer().setRenderView(mTxVideoView2);
            }
        }
    }

    /**
     * Enters PK from a mic event. Both PK players stop and all three containers are hidden before
     * the new pair is checked. The PK background is set even when a URL is empty.
     */
    @Override
    public void enterMikePk(LiveMikeInfo liveMikeUserInfo) {
        if (manager1 != null)
            manager1.stop();

        if (manager2 != null)
            manager2.stop();
        mMicPlayContainer1.setVisibility(View.GONE);
        mMicPlayContainer2.setVisibility(View.GONE);
        mLiveContainer.setVisibility(View.GONE);

        //push and play
        mRootContainer.setBackgroundResource(R.drawable.ic_live_pk_bg);
        String from_play_rtmp = liveMikeUserInfo.getFrom_play_rtmp();
        String to_play_rtmp = liveMikeUserInfo.getTo_play_rtmp();
        if (!from_play_rtmp.isEmpty() && !to_play_rtmp.isEmpty()) {
            mPresenter.stopManager();
            if (mTxVideoView != null) {
                mLiveContainer.removeView(mTxVideoView);
                mTxVideoView.onDestroy();
                mTxVideoView = null;
            }
            //init and play
            releasePkView();
            mMicPlayContainer1.setVisibility(View.VISIBLE);
            mMicPlayContainer2.setVisibility(View.VISIBLE);
            // Same ordering as in bindProfession, but the comparison is against the presenter's
            // uid.
            if (liveMikeUserInfo.getFrom_uid() == mPresenter.getLiveUid()) {
                addVideoView(1, from_play_rtmp);
                addVideoView(2, to_play_rtmp);
            } else {
                addVideoView(1, to_play_rtmp);
                addVideoView(2, from_play_rtmp);
            }
        }
    }

    /**
     * Destroys and nulls both PK views and empties their containers. bindMicUI creates views again
     * only after this.
     */
    private void releasePkView() {
        if (mTxVideoView1 != null) {
            mTxVideoView1.onDestroy();
            mTxVideoView1 = null;
        }
        if (mTxVideoView2 != null) {
            mTxVideoView2.onDestroy();
            mTxVideoView2 = null;
        }
        mMicPlayContainer1.removeAllViews();
        mMicPlayContainer2.removeAllViews();
    }

    /**
     * Stops both PK players and shows the main container with the no-start background. The main
     * stream is not restarted here.
     */
    @Override
    public void exitMikePk() {
        if (manager1 != null)
            manager1.stop();
        if (manager2 != null)
            manager2.stop();
        mRootContainer.setBackgroundResource(R.drawable.bg_live_no_start);
        mMicPlayContainer1.setVisibility(View.GONE);
        mMicPlayContainer2.setVisibility(View.GONE);
        mLiveContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the beauty dialog in mode 0, without the background check or the simple-UI events used
     * by bindPlayUI. Here the preview starts before the surface is attached.
     */
    @Override
    public void openBeautyDialog() {
        VideoChatManager videoChatManager = VideoChatManager.getInstance();
        //remove all view
        mPushPreviewContainer.removeAllViews();
        videoChatManager.startPreview();
        if (videoChatManager.getGlSurfaceView() != null) {
            if (videoChatManager.getGlSurfaceView().getParent() != null && videoChatManager.getGlSurfaceView().getParent() instanceof ViewGroup) {
                ((ViewGroup) videoChatManager.getGlSurfaceView().getParent()).removeView(videoChatManager.getGlSurfaceView());
            }
            mPushPreviewContainer.addView(videoChatManager.getGlSurfaceView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        //open beautify ui;
        DialogTEBeauty dialogTEBeauty = (DialogTEBeauty) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "DialogTEBeauty");
        if (dialogTEBeauty == null) {
            dialogTEBeauty = DialogTEBeauty.newInstance(0, Integer.parseInt(getAccount().getProfile().getUserID()), mPresenter.getLiveUid());
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogTEBeauty, "DialogTEBeauty");
        }
        // Closing the dialog only clears the preview.
        dialogTEBeauty.setOnDismissListener(() -> mPushPreviewContainer.removeAllViews());
        new TEBeautyPresenter(dialogTEBeauty);
    }

    /**
     * Turns off video on the chat manager, then posts the audio action (2, 10) to the chat UI.
     */
    @Override
    public void bindToAudio() {
        VideoChatManager.getInstance().setVideo(false);
        VideoChatActionReceiveEvent event = new VideoChatActionReceiveEvent(2, 10);
        EventBus.getDefault().post(event);
    }

    /**
     * Mutes only the right-hand PK stream, and only if it has a player.
     */
    @Override
    public void setManager2Mute(boolean isMute) {
        if (manager2 != null) {
            manager2.setMute(isMute);
        }
    }

    /**
     * Requires initControl to have run. Any earlier dot animation is disposed, and only a non-null
     * new one is tracked.
     */
    public void showLiveLoading() {
        mLiveLoading.setVisibility(View.VISIBLE);
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
        loadingDisposable = AnimationUtils.animteDotLoading(findViewById(R.id.loading_dot_1), findViewById(R.id.loading_dot_2), findViewById(R.id.loading_dot_3), findViewById(R.id.loading_dot_4), findViewById(R.id.loading_dot_5));
        if (loadingDisposable != null)
            mCompositeDisposable.add(loadingDisposable);
    }

    /**
     * mLiveLoading is null-checked because onDestroy and onError may call this before initControl
     * has run.
     */
    public void hideLiveLoading() {
        Log.d("getDotAnimation", "hideLiveLoading");
        if (mLiveLoading != null)
            mLiveLoading.setVisibility(View.GONE);
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
    }

    /**
     * Set when the guide is dismissed. The end listeners check it so they stop restarting the
     * animations.
     */
    private boolean isShowAnimatorOnClick = false;

    /**
     * The guide plays only when PowerConfig.isAnimator() is false. The inverted value is stored
     * under showAnimator in GlobalData for other code to read. Tapping the guide stores true, and
     * it may be called more than once; each call builds new animator sets.
     */
    public void showAnimator() {
        boolean showAnimator = PowerConfig.getInstance().isAnimator();
        showAnimator = !showAnimator;
        GlobalData.newInstance().setKeyValue("showAnimator", showAnimator);
        if (showAnimator) {
            // Moves the whole root container up 90dp in 1100ms and then bounces it back in 1000ms.
            float offset0 = -My.Device.dpToPx(90);
            ObjectAnimator animator0 = ObjectAnimator.ofFloat(mRootContainer, "translationY", 0F, offset0);
            animator0.setDuration(1100L);
            animator0.setInterpolator(new FastOutLinearInInterpolator());
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mRootContainer, "translationY", offset0, 0F);
            animator1.setDuration(1000L);
            animator1.setInterpolator(new BounceInterpolator());
            AnimatorSet animatorSet0 = new AnimatorSet();
            animatorSet0.playSequentially(animator0, animator1);

            // The hand rises 90dp in 1000ms and falls back in 700ms, at its own pace next to the
            // root animation.
            float offset = -My.Device.dpToPx(90);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(flHand, "translationY", 0F, offset);
            animator2.setDuration(1000L);
            animator2.setInterpolator(new FastOutLinearInInterpolator());
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(flHand, "translationY", offset, 0F);
            animator3.setDuration(700L);
            animator3.setInterpolator(new AccelerateInterpolator());
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playSequentially(animator2, animator3);

            // Waits 500ms before showing the guide and starting both sets. The guide-shown event
            // is tracked when it appears.
            liveGuide.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdjustUtils.trackEvent(AdjustUtils.slide_guide);
                    liveGuide.setVisibility(View.VISIBLE);
                    animatorSet0.start();
                    animatorSet1.start();
                }
            }, 500);
            // Dismissing the guide saves it as seen and cancels both sets. The flag is set before
            // cancel because cancel ends the sets, and the end listeners must not restart them.
            liveGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PowerConfig.getInstance().putIsAnimator(true);
                    isShowAnimatorOnClick = true;
                    animatorSet0.cancel();
                    animatorSet1.cancel();
                    // The translation is reset because cancel leaves the root container wherever
                    // it stopped.
                    mRootContainer.setTranslationY(0f);
                    liveGuide.setVisibility(View.GONE);
                    animatorSet0.removeAllListeners();
                    animatorSet1.removeAllListeners();
                    // Once the guide is gone, the room box is asked to update.
                    EventBus.getDefault().post(new LiveBoxUpdateEvent());
                }
            });


            // The first end replays the root animation. The second end, when animatorBtNum reaches
            // 2, dismisses the guide through performClick. So it plays twice in total.
            animatorSet0.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isShowAnimatorOnClick) {
                        return;
                    }
                    animatorBtNum++;
                    if (animatorBtNum >= 2) {
                        liveGuide.performClick();
                    } else {
                        animatorSet0.start();
                    }
                }
            });
            // The first end replays the hand after 300ms. The second end leaves the hand at rest
            // with no further replay.
            animatorSet1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isShowAnimatorOnClick) {
                        return;
                    }
                    animatorNum++;
                    if (animatorNum >= 2) {
                        flHand.setTranslationY(0);
                    } else {
                        liveGuide.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animatorSet1.start();
                            }
                        }, 300);
                    }
                }
            });
        }
    }

    /**
     * Tells the viewer they were removed from the audio room with a single OK dialog, which only
     * dismisses itself.
     */
    @Override
    public void onAudioChatRemoved() {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(R.string.audio_room_remove));
        bundle.putString("Sure", ContextHelper.getString(R.string.ok));
        final DialogTipSure dialogContainer = DialogTipSure.newInstance(bundle);

        dialogContainer.setObserver(new DialogTipSure.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogContainer, "dialog_tip_sure");
    }
}
