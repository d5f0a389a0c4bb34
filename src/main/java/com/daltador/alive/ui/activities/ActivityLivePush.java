/*
 * Runs the host's broadcast screen: it opens in a preview fragment, and after startPush it swaps
 * to the live UI and the presenter starts pushing the stream. LivePushPresenter drives the work
 * and calls back into this view: bindProfession receives the room module and picks the push mode,
 * the mic and video-chat callbacks resize the local view and show a remote co-host view, and
 * onExit replaces the screen with the end page. The mic callbacks share one remote render view,
 * mTxVideoView, which is created lazily and torn down by onMicRelease or releaseMicUI. isPush and
 * the room settings survive recreation through the saved-state bundle, so a recreated activity
 * skips the preview.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.GiftDiscountInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.event.AnchorStickersEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.intents.IntentActivityLivePush;
import com.daltador.alive.models.AuditBodyModel;
import com.daltador.alive.mvp.contract.LivePushContract;
import com.daltador.alive.mvp.presenter.LivePushEndPresenter;
import com.daltador.alive.mvp.presenter.LivePushPresenter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.dialogs.DialogAnchorLevelTip;
import com.daltador.alive.ui.dialogs.DialogAuditFail;
import com.daltador.alive.ui.dialogs.DialogMultiPkAccept;
import com.daltador.alive.ui.dialogs.DialogTipSure;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.fragments.live.FragmentLivePushEnd;
import com.daltador.alive.ui.fragments.live.FragmentStartModePreview;
import com.daltador.alive.ui.fragments.live.FragmentStickers;
import com.google.gson.Gson;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 开播页面
 */
public class ActivityLivePush extends ActivityLiveBase implements LivePushContract.View {

    /**
     * Holds the local camera surface added by bindLiveUI. onMicStart and bindVideoChat shrink it
     * in place, and onMicEnd restores it to full screen.
     */
    private FrameLayout mLiveContainer;
    /**
     * Shows the remote co-host video and its loading placeholder. bindMicUI places it at the
     * top-right at half screen width.
     */
    private FrameLayout mMicPlayContainer;
    private FrameLayout mFrameRoot;
    private FrameLayout stickersFrame;
    /**
     * Placeholder image for the remote view. onMicError creates it once and reuses it, and
     * onMicSuccess removes it.
     */
    private ImageView mIvLoading;
    /**
     * The single remote render view shared by both bindMicUI overloads and onMicError. When it is
     * non-null, those methods skip building the view again. onMicRelease and releaseMicUI destroy
     * it and set it back to null.
     */
    private TXCloudVideoView mTxVideoView;

    /**
     * Assigned only in setPresenter.
     */
    private LivePushContract.Presenter mPresenter;
    private String liveTitle;// 保存语音房间title
    private int partySize; // 保存语音房间size
    private int partyType; // 保存语音房间type
    /**
     * Saved under "State". When it is true after recreation, onInitialize goes straight to
     * startPush instead of showing the preview.
     */
    private boolean isPush;// 是否发送开播请求了
    /**
     * isAudioRoom comes from the intent in initLivePreview, from saved state, or from
     * setAudioRoom. isFirst comes from the "LiveFirst" extra, is passed to initUI, and is
     * overwritten by showAuditResult.
     */
    private boolean isAudioRoom, isFirst;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {

        // Puts the shared chat context into live mode, removes its window and unmutes it before
        // the page is built.
        HPChatContextHelper.getInstance().setLive(true);
        HPChatContextHelper.getInstance().removeWindow();
        HPChatContextHelper.getInstance().setMute(false);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initControl must run after setContentView, because it looks up views in this layout.
        setContentView(R.layout.activity_live_push);
        initControl();
        statusBarTranslucent();
        // 与 Presenter 完成关联
        new LivePushPresenter(this, getLiveType(), getAccount());
        // mPresenter is already used here, and it is assigned only in setPresenter, so this block
        // depends on the LivePushPresenter constructor having called setPresenter. The restored
        // title, size and type are pushed back into the presenter because onSaveInstanceState
        // reads them from the presenter, not from these fields.
        if (savedInstanceState != null) {
            isPush = savedInstanceState.getBoolean("State");
            isAudioRoom = savedInstanceState.getBoolean("isAudioRoom");
            partySize = savedInstanceState.getInt("Count");
            liveTitle = savedInstanceState.getString("Title");
            partyType = savedInstanceState.getInt("Type");
            mPresenter.setLiveTitle(liveTitle);
            mPresenter.setPartySize(partySize);
            mPresenter.setPartyType(partyType);
        }

        // isPush can only be true here when it was restored from a bundle saved after startPush. A
        // fresh launch always shows the preview first.
        if (isPush) {
            // 推流页面摧毁后
            startPush(isAudioRoom);
        } else {
            // 初始化直播预览页面
            initLivePreview();
        }
        // 初始化推流器配置、播放器
        mPresenter.initPreviewConfig(this, getIntent().getIntExtra("LiveQuality", 2), isAudioRoom);
        // isAudioRoom is final at this point: it was set either from saved state or from the
        // intent inside initLivePreview.
        if (isAudioRoom) {
            mFrameRoot.setBackgroundResource(R.drawable.icon_start_mode_bg);
        }
    }

    /**
     * Only the layout-defined containers are looked up here. The remote video view and the
     * placeholder are built in code when they are needed.
     */
    private void initControl() {
        mLiveContainer = findViewById(R.id.liveFrame);
        stickersFrame = findViewById(R.id.stickersFrame);
        mMicPlayContainer = findViewById(R.id.mikePlayFrame);
        mFrameRoot = findViewById(R.id.frameRoot);
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this activity's lifecycle
     * events without explicit calls.
     */
    @Override
    public void setPresenter(LivePushContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Back during a live show asks for confirmation before ending. In preview it just finishes
     * with the exit transition. Back is consumed by returning true. Other keys return false
     * without calling super, so the activity's default key handling does not run for them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mPresenter.isPreview()) {
                showTipEnd();
            } else {
                ActivityCompat.finishAfterTransition(this);
            }

            return true;
        }
        return false;
    }

    /**
     * The keys written here must match the ones read back in onInitialize. Title, size and type
     * are taken from the presenter because the fields are only refreshed on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 推流页面状态
        outState.putBoolean("State", isPush);
        // 房间模式
        outState.putBoolean("isAudioRoom", isAudioRoom);
        // 标题
        outState.putString("Title", mPresenter.getLiveTitle());
        outState.putInt("Count", mPresenter.getPartySize());
        outState.putInt("Type", mPresenter.getPartyType());
    }

    /**
     * Attaches the presenter's render surface to the local container.
     */
    @Override
    public void bindLiveUI(View glSurfaceView) {
        mLiveContainer.addView(glSurfaceView);
    }

    /**
     * Shrinks the local view for a mic link to half the presenter width with a 16:9 height, placed
     * status-bar height plus 110dp from the top. The params are changed only when they differ from
     * the target values.
     */
    @Override
    public void onMicStart() {
        mFrameRoot.setBackgroundResource(R.drawable.ic_live_pk_bg);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLiveContainer.getLayoutParams();
        float statusHeight = SystemBarHelper.getStatusBarHeight(getContext());
        int topMargin = (int) ((statusHeight + My.Device.dpToPx(110)));
        int width = mPresenter.getWidth() / 2;
        // Example: a width of 1080 gives 540 wide and 1080*16/9/2 = 960 high.
        int height = (mPresenter.getWidth() * 16) / 9 / 2;
        if (layoutParams.topMargin != topMargin ||
                width != layoutParams.width ||
                height != layoutParams.height) {
            layoutParams.topMargin = (int) ((statusHeight + My.Device.dpToPx(110)));
            layoutParams.width = mPresenter.getWidth() / 2;
            layoutParams.height = (mPresenter.getWidth() * 16) / 9 / 2;
        }
    }

    /**
     * Undoes onMicStart: hides the remote container, restores the idle background and gives the
     * local view new match-parent params.
     */
    @Override
    public void onMicEnd() {
        mMicPlayContainer.setVisibility(View.GONE);
        mFrameRoot.setBackgroundResource(R.drawable.bg_live_no_start);
        mLiveContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows a placeholder in the remote slot while the link fails, and makes sure a render view
     * exists and is bound to the player.
     */
    @Override
    public void onMicError(final LivePlayManager player) {
        LogUtils.d("IMHelp", "mikeError");
        if (mIvLoading == null) {
            mIvLoading = new ImageView(this);
            mIvLoading.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvLoading.setImageResource(R.drawable.ic_live_placeholder);
            mIvLoading.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Adding a view that is already a child would throw, so the placeholder is added only when
        // it is absent.
        if (mMicPlayContainer.indexOfChild(mIvLoading) == -1) {
            mMicPlayContainer.addView(mIvLoading);
        }
        if (mTxVideoView == null) {
            mTxVideoView = new TXCloudVideoView(this);
            mTxVideoView.setLayoutParams(new FrameLayout.LayoutParams(player.getWidth() / 2, (player.getWidth() * 16) / 9 / 2));
            // Inserting at index 0 draws the video beneath the placeholder, because later children
            // are drawn on top.
            mMicPlayContainer.addView(mTxVideoView, 0);
            mMicPlayContainer.setVisibility(View.VISIBLE);
            // 设置视频渲染画面
            player.getPlayer().setRenderView(mTxVideoView);
        }
    }

    /**
     * Destroys the render view and removes every child, including the placeholder. Unlike
     * releaseMicUI, it leaves the container's visibility unchanged.
     */
    @Override
    public void onMicRelease() {
        if (mTxVideoView != null) {
            mTxVideoView.onDestroy();
            mTxVideoView = null;
        }
        mMicPlayContainer.removeAllViews();
    }

    /**
     * Removing only the placeholder uncovers the video view that stays underneath.
     */
    @Override
    public void onMicSuccess() {
        LogUtils.d("IMHelp", "mikeSuccess");
        if (mIvLoading != null) {
            mMicPlayContainer.removeView(mIvLoading);
        }
    }

    /**
     * Calls the supplier once. When no render view exists, it builds one and positions the
     * container at the top-right, at status-bar height plus 110dp, half the player width wide with
     * a 16:9 half height. It then binds the player to the new view. If a view already exists,
     * nothing is rebound.
     */
    @Override
    public void bindMicUI(Functions.IF<LivePlayManager> player) {
        LivePlayManager livePlayManager = player.call();
        if (mTxVideoView == null) {
            mTxVideoView = new TXCloudVideoView(this);
            mTxVideoView.setLayoutParams(new FrameLayout.LayoutParams(livePlayManager.getWidth() / 2, (livePlayManager.getWidth() * 16) / 9 / 2));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(livePlayManager.getWidth() / 2, (livePlayManager.getWidth() * 16) / 9 / 2);
            float statusHeight = SystemBarHelper.getStatusBarHeight(getContext());
            layoutParams.topMargin = (int) ((statusHeight + My.Device.dpToPx(110)));
            layoutParams.gravity = Gravity.END;
            mMicPlayContainer.setLayoutParams(layoutParams);
            // Clears any leftover placeholder or old view so the container holds only the new
            // video.
            mMicPlayContainer.removeAllViews();
            mMicPlayContainer.addView(mTxVideoView);
            mMicPlayContainer.setVisibility(View.VISIBLE);
            // 设置视频渲染画面
            livePlayManager.getPlayer().setRenderView(mTxVideoView);
        }
    }

    /**
     * Builds the same layout as the other overload, but for a mic manager. Unlike that overload,
     * it starts the remote view for userId on every call while a pusher exists, even when the
     * render view was already built.
     */
    @Override
    public void bindMicUI(String userId, Functions.IF<LiveMicManager> liveMicManager) {
        LiveMicManager livePlayManager = liveMicManager.call();
        if (mTxVideoView == null) {
            mTxVideoView = new TXCloudVideoView(this);
            mTxVideoView.setLayoutParams(new FrameLayout.LayoutParams(livePlayManager.getWidth() / 2, (livePlayManager.getWidth() * 16) / 9 / 2));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(livePlayManager.getWidth() / 2, (livePlayManager.getWidth() * 16) / 9 / 2);
            float statusHeight = SystemBarHelper.getStatusBarHeight(this);
            layoutParams.topMargin = (int) ((statusHeight + My.Device.dpToPx(110)));
            layoutParams.gravity = Gravity.END;
            mMicPlayContainer.setLayoutParams(layoutParams);
            mMicPlayContainer.removeAllViews();
            mMicPlayContainer.addView(mTxVideoView);
            mMicPlayContainer.setVisibility(View.VISIBLE);
        }
        if (livePlayManager.getPusher() != null) {
            livePlayManager.getPusher().startRemoteView(userId, mTxVideoView);
        }
    }

    /**
     * Places the local view for a video chat at the given pixel size with 104dp top and 2dp left
     * margins. The existing params object is mutated.
     */
    @Override
    public void bindVideoChat(int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLiveContainer.getLayoutParams();
        layoutParams.topMargin = (int) My.Device.dpToPx(104);
        layoutParams.leftMargin = (int) My.Device.dpToPx(2);
        layoutParams.width = width;
        layoutParams.height = height;

    }

    /**
     * Releases the remote view after the base class has finished destroying.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMicUI();
    }

    @Override
    public void releaseMicUI() {

        // The render view is destroyed before its container is emptied, then the container is
        // hidden.
        if (mTxVideoView != null) {
            mTxVideoView.onDestroy();
            mTxVideoView = null;
        }

        mMicPlayContainer.removeAllViews();
        mMicPlayContainer.setVisibility(View.GONE);
    }

    /**
     * Does nothing once the end page is showing. An existing confirmation dialog is found by tag
     * and reused, so repeated back presses do not stack dialogs. The confirm listener is set again
     * on every call. The message is filled with the online count from mUiPresenter.
     */
    @Override
    public void showTipEnd() {
        if (getSupportFragmentManager().findFragmentById(R.id.liveEndFrame) != null)
            return;
        DialogTipSureCancel dialogTipSureCancel = (DialogTipSureCancel) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_tip_sure_cancel");
        if (dialogTipSureCancel == null) {
            String sub = String.format(ContextHelper.getString(R.string.live_end_tip), mUiPresenter.getLiveOnline());
            dialogTipSureCancel = DialogTipSureCancel.newInstance(sub);
            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
        }
        dialogTipSureCancel.setConfirmClickListener(
        new DialogTipSureCancel.IObserver() {
            @Override
            public void onPositive() {
                // 直播结束
                mPresenter.endLive();
                // After ending the live show, any open menu dialog is cancelled so it does not
                // stay over the ending screen.
                cancelMenuDialog();
            }
        });
    }

    /**
     * 添加贴纸
     */
    private void initStickers(String live_paster, float live_paster_top, float live_paster_left, float live_paster_zoom) {
        // Adds the sticker fragment the first time. Later calls only update the existing
        // fragment's image, position and zoom.
        FragmentStickers fragment = (FragmentStickers) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (fragment == null) {
            fragment = FragmentStickers.newInstance(live_paster, live_paster_top, live_paster_left, live_paster_zoom);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.stickersFrame);
        } else {
            fragment.update(live_paster, live_paster_top, live_paster_left, live_paster_zoom);
        }
    }


    /**
     * 移除贴纸预览
     */
    private void removeStickersPreview() {
        FragmentStickers fragment = (FragmentStickers) getSupportFragmentManager().findFragmentById(R.id.stickersFrame);
        if (fragment != null)
            FragmentAddUtils.removeFragmentFromActivity(getSupportFragmentManager(), fragment);
    }

    /**
     * 初始化直播播放预览
     */
    private void initLivePreview() {
        // Applies system-bar padding every time, but builds the preview only when the fragment
        // manager has not restored one. On a restored preview the intent extras, including
        // isAudioRoom, are not read again here.
        SystemBarHelper.setPadding(this,
                findViewById(R.id.livePreviewFrame));
        FragmentStartModePreview fragment = (FragmentStartModePreview) getSupportFragmentManager()
                .findFragmentById(R.id.livePreviewFrame);
        if (fragment == null) {
            isFirst = getIntent().getBooleanExtra("LiveFirst", false);
            boolean isChina = getIntent().getBooleanExtra("LiveChina", false);
            boolean isCertification = getIntent().getBooleanExtra("LiveCertification", false);
            boolean isFace = getIntent().getBooleanExtra("LiveFace", false);
            int state = getIntent().getIntExtra("State", 0);
            int liveQuality = getIntent().getIntExtra("LiveQuality", 1);
            int count = getIntent().getIntExtra("Count", 0);
            isAudioRoom = getIntent().getBooleanExtra("isAudioRoom", false);
            String title = getIntent().getStringExtra("LiveTitle");
            String liveCover = getIntent().getStringExtra("LiveCover");
            int coverState = getIntent().getIntExtra("CoverState", 0);
            fragment = FragmentStartModePreview.newInstance(isChina, isCertification, isFirst, isFace, state,
                    liveQuality, count, title, liveCover, coverState, isAudioRoom);

            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.livePreviewFrame);
        }
    }

    /**
     * 移除直播预览
     */
    private void removeLivePreview() {
        FragmentStartModePreview fragment = (FragmentStartModePreview) getSupportFragmentManager()
                .findFragmentById(R.id.livePreviewFrame);
        if (fragment != null)
            FragmentAddUtils.removeFragmentFromActivity(
                    getSupportFragmentManager(), fragment);
    }

    /**
     * Progress overlay, created lazily by getProgress and reused afterwards.
     */
    private IFullScreenProgress _progress;

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    @Override
    public void showProgress(boolean state) {
        progress(state);
    }

    /**
     * Shows a server message in an OK-only dialog when the body is non-empty. Confirming only
     * dismisses it.
     */
    @Override
    public void onDownPushReceive(ChatRoomData data) {
        if (!TextUtils.isEmpty(data.getMsg().getBody())) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", data.getMsg().getBody());
            bundle.putString("Sure", ContextHelper.getString(R.string.ok));
            DialogTipSure dialogContainer = DialogTipSure
                    .newInstance(bundle);
            dialogContainer.setObserver(new DialogTipSure.IObserver() {
                @Override
                public void onPositive() {
                    dialogContainer.dismiss();
                }

            });
            FragmentAddUtils.addFragmentDialog(
                    getSupportFragmentManager(), dialogContainer,
                    "dialog_tip_sure");
        }
    }

    /**
     * Ignores a missing message or an empty body. Otherwise it shows the body, and confirming both
     * dismisses the dialog and ends the live show through the presenter.
     */
    @Override
    public void onLiveClose(ChatRoomData data) {
        if (data.getMsg() == null || TextUtils.isEmpty(data.getMsg().getBody())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Message", data.getMsg().getBody());
        DialogTipSure dialogContainer = DialogTipSure
                .newInstance(bundle);
        dialogContainer.setObserver(new DialogTipSure.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                mPresenter.endLive();
            }

        });
        FragmentAddUtils.addFragmentDialog(
                getSupportFragmentManager(), dialogContainer,
                "dialog_tip_sure");
    }

    @Override
    public void closeMenuDialog() {
        cancelMenuDialog();
    }

    /**
     * Type 1 shows the sticker frame and adds or updates the sticker when the event carries a
     * paster. Type 2 hides the frame and removes the fragment. Type 3 shows and updates the
     * sticker only when the paster is non-empty. Any other type is ignored.
     */
    @Override
    public void showStickers(AnchorStickersEvent event) {
        // 贴纸预览
        if (event.getType() == 1) {
            // 显示贴纸view
            stickersFrame.setVisibility(View.VISIBLE);
            if (event.getData() != null && event.getData().getLive() != null && !TextUtils.isEmpty(event.getData().getLive().getLive_paster())) {
                initStickers(event.getData().getLive().getLive_paster(),
                        event.getData().getLive().getLive_paster_top(),
                        event.getData().getLive().getLive_paster_left(),
                        event.getData().getLive().getLive_paster_zoom());
            }
            // 贴纸移除
        } else if (event.getType() == 2) {
            // 隐藏贴纸view
            stickersFrame.setVisibility(View.GONE);
            removeStickersPreview();
            // 贴纸没变化 只做位置调整
        } else if (event.getType() == 3) {
            if (!TextUtils.isEmpty(event.getData().getLive().getLive_paster())) {
                // 显示贴纸view
                stickersFrame.setVisibility(View.VISIBLE);
                initStickers(event.getData().getLive().getLive_paster(),
                        event.getData().getLive().getLive_paster_top(),
                        event.getData().getLive().getLive_paster_left(),
                        event.getData().getLive().getLive_paster_zoom());
            }
        }
    }


    /**
     * true hides the sticker frame and false shows it.
     */
    @Override
    public void onIsStickers(boolean isStickers) {
        if (isStickers) {
            // 隐藏贴纸view
            stickersFrame.setVisibility(View.GONE);
        } else {
            // 显示贴纸view
            stickersFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isPush is set first, so a state save from this point on restores straight into push mode.
     * The preview is removed before the base class builds the live UI, the embellishments and the
     * effects, and then the presenter's initProfession is called.
     */
    @Override
    public void startPush(boolean isAudioRoom) {
        isPush = true;
        // 移除直播预览
        removeLivePreview();

        this.isAudioRoom = isAudioRoom;
        initUI(isFirst);

        initEmbellish();

        initEffect();
        mPresenter.initProfession();
    }

    /**
     * Types 600 and 604 share one branch that opens the accept dialog unless one with that tag is
     * already open. 607 and 603 show toasts, and 609 shows one only when is_remove is set. The
     * result is true only when a new accept dialog was added. Any other type returns false.
     */
    @Override
    public boolean receiveMultiPKMsg(ChatRoomData data) {
        boolean isReceive = false;
        switch (data.getType()) {
            // 收到pk邀请消息
            case 600:
                // 收到对方接收邀请的消息
            case 604:
                DialogMultiPkAccept multiAccept = (DialogMultiPkAccept) FragmentAddUtils.
                        findFragmentByTag(getSupportFragmentManager(), "dialog_multi_pk_accept");
                if (multiAccept == null) {
                    // The whole message is serialized to JSON because the dialog is created from a
                    // string.
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    multiAccept = DialogMultiPkAccept.newInstance(json);
                    isReceive = FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), multiAccept, "dialog_multi_pk_accept");
                }
                break;
            case 607:
                ContextHelper.showToast(R.string.the_other_party_rejected, Toast.LENGTH_SHORT);
                break;
            // 删除直播者结束pk
            case 609:
                if (data.isIs_remove()) {
                    ContextHelper.showToast(R.string.kickout_multi_pk_tip, Toast.LENGTH_SHORT);
                }
                break;
            // 对方接收到邀请后 告知已经在pk中
            case 603:
                ContextHelper.showToast(R.string.room_invite_reject, Toast.LENGTH_SHORT);
                break;
        }
        return isReceive;
    }

    /**
     * Does nothing on a failed response. On success with no settlement data it simply finishes.
     * Otherwise it adds the end fragment once and gives it its own presenter, built from the
     * settlement and the room mode.
     */
    @Override
    public <T extends BaseModule> void onExit(T base) {

        if (HttpStatusHelp.isSuccess(base)) {
            LiveEndModule endModule = (LiveEndModule) base;
            if (endModule.getSettle() == null) {
                finish();
                return;
            }
            // 显示结束页面
            FragmentLivePushEnd fragmentLiveEnd = (FragmentLivePushEnd) getSupportFragmentManager().findFragmentById(R.id.liveEndFrame);
            if (fragmentLiveEnd == null) {
                fragmentLiveEnd = FragmentLivePushEnd.newInstance();
                new LivePushEndPresenter(fragmentLiveEnd, endModule.getSettle(), liveUIFragment.isAudioRoom());
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentLiveEnd, R.id.liveEndFrame);
            }
        }
    }

    /**
     * Packs the preview settings into the extras that initLivePreview reads. CLEAR_TOP closes any
     * activities above an existing instance in the task.
     */
    public static Intent createIntent(Context context,
                                      boolean isFirst,
                                      boolean isChina,
                                      boolean isCertification,
                                      boolean isFace,
                                      int state,
                                      int quality,
                                      int count,
                                      String title,
                                      String liveCover,
                                      int coverState,
                                      boolean isAudioRoom) {
        IntentActivityLivePush intent = new IntentActivityLivePush(context);
        intent.setLiveCertification(isCertification);
        intent.setLiveChina(isChina);
        intent.setLiveFirst(isFirst);
        intent.setLiveState(state);
        intent.setLiveQuality(quality);
        intent.setLiveFace(isFace);
        intent.setLiveLanguageCount(count);
        intent.setIsAudio(isAudioRoom);
        intent.setLiveLiveTitle(title);
        intent.setLiveCpver(liveCover);
        intent.setCoverState(coverState);
        Intent i = intent.getRealIntent();
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    /**
     * The result is forwarded only when the UI presenter exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mUiPresenter != null) {
            mUiPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Skips null or failed responses (a non-zero ret). Otherwise it picks one push mode in this
     * order: 2 for a UDP voice room, 4 for an open multi room, 5 for an audio party room, and 1
     * for a plain stream with room 0 and an empty signature. It then starts optional mic waiting
     * and multi-PK, starts the RTMP push, binds the UI, enters the chat room and may show the
     * discount notice.
     */
    @Override
    public <T extends BaseModule> void bindProfession(T base) {
        if (base == null || base.getRet() != 0)
            return;
        LiveModule liveModule = (LiveModule) base;
        // Clears the first-live-push flag stored for this user ID.
        SaveGlobalHelper.getInstance().setFirstLivePush(getAccount().getProfile().getUserID(), false);
        if (liveModule.getLive_voice() != null && liveModule.getLive_voice().isIs_udp()) {
            // 【语音】房间
            mPresenter.initPushConfig(getApplicationContext(), 2, liveModule.getLive_voice().getRoomid(), liveModule.getLive_voice().getUser_sig());
        } else if (liveModule.getLive_multi() != null && liveModule.getLive_multi().isIs_open()) {
            // In multi mode the chat context takes its mute state from the live data.
            HPChatContextHelper.getInstance().setMute(liveModule.getLive().isIs_mute());
            mPresenter.initPushConfig(getApplicationContext(), 4, liveModule.getLive_multi().getRoomid(), liveModule.getLive_multi().getUser_sig());

            // A user entry with the host uid and video flag is attached to the multi data before
            // it is handed to the presenter for the surface view.
            VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
            userBean.setUid(liveModule.getLive_multi().getUid());
            userBean.setIs_video(liveModule.getLive().isIs_video());
            liveModule.getLive_multi().setUser(userBean);
            mPresenter.addGlSurfaceViewToUi(liveModule.getLive_multi());
        } else if (isAudioRoom) {
            // 【语音组】房间
            mPresenter.initPushConfig(getApplicationContext(), 5, liveModule.getLive_party().getRoomid(), liveModule.getLive_party().getUser_sig());
        } else {
            mPresenter.initPushConfig(getApplicationContext(), 1, 0, "");
        }
        if (liveModule.getLive_mike() != null) {
            // 开始自动等待中
            mPresenter.startMikeBeginWait(liveModule.getLive_mike());
        }
        if (liveModule.getLive_connect() != null) {
            // 开始多人pk
            mPresenter.startMultiPK(liveModule.getLive_connect());
        }
        // 开始推流
        mPresenter.startPush(liveModule.getLive().getPush_rtmp());
        bindUI(liveModule);
        bindEmbellish(liveModule);
        bindEffect(liveModule);
        // 进入聊天室
        mPresenter.enterChatRoomIM();
        showDiscountInfo(liveModule.getLuxuryDiscount());
    }



    /**
     * Returns the activity itself, which is why showTipEnd can cast the context to
     * FragmentActivity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A fixed type, 2, that onInitialize passes to the presenter constructor.
     */
    @Override
    public int getLiveType() {
        return 2;
    }

    @Override
    public void showAuditResult(LiveAuditEvent event) {
        // The message body is JSON parsed into an AuditBodyModel.
        String details = event.getChatRoomData().getMsg().getBody();
        AuditBodyModel auditBodyModel = new Gson().fromJson(details, AuditBodyModel.class);
        // A non-empty level means the audit passed: the level tip is shown and isFirst becomes
        // false. Otherwise the failure dialog is shown and isFirst becomes true. In both cases
        // updateAuditStatus receives the new value.
        if (auditBodyModel.getLevel() != null && !auditBodyModel.getLevel().isEmpty()) {
            showLevelTip(auditBodyModel.getLevel(), auditBodyModel.getDesc(), null, true);
            isFirst = false;
        } else {
            DialogAuditFail dialogAuditFail = DialogAuditFail.newInstance(auditBodyModel.getDesc());
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogAuditFail, "dialog_audit_fail");
            isFirst = true;
        }
        updateAuditStatus(isFirst);
    }

    /**
     * Opens the level tip dialog under a fixed tag.
     */
    public void showLevelTip(String level, String content, String levelOld, boolean isUpdate) {
        DialogAnchorLevelTip dialogAnchorLevelTip = DialogAnchorLevelTip.newInstance(level, content, levelOld, isUpdate);
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogAnchorLevelTip, "dialog_anchor_level_tip");
    }

    @Override
    public void onRelifeAudioRoom() {
        ContextHelper.showToast(R.string.audio_room_relife_tip, Toast.LENGTH_LONG);
    }

    /**
     * The value is also written back into the intent, so later reads of the "isAudioRoom" extra,
     * such as in initLivePreview, see it.
     */
    @Override
    public void setAudioRoom(boolean audioRoom) {
        if (getIntent() != null) {
            getIntent().putExtra("isAudioRoom", audioRoom);
        }
        isAudioRoom = audioRoom;
    }

    @Override
    public void showDiscountInfo(GiftDiscountInfo info) {
        // Returns unless discount info exists and the current time is inside the discount period.
        if (info == null || !info.isLuxuryInDiscountTime()) {
            return;
        }
        // 活动期间每天最多显示一次
        long showTime = SaveGlobalHelper.getInstance().getLongValue("DISCOUNT_ACTIVITY_TIME_KEY", 0);
        // A stored time of 0 means the notice was never shown. Otherwise the notice is skipped
        // within 86,400,000 ms (24h) of the last showing. For example, shown at T: a call at T+10h
        // returns, and a call at T+25h shows it again.
        if (showTime != 0 && System.currentTimeMillis() - showTime <= 24 * 60 * 60 * 1000) {
            return;
        }
        //当前时间在活动时间之内
        Bundle bundle = new Bundle();
        bundle.putString("Title", info.getTitle());
        bundle.putString("Message", info.getContent());
        bundle.putString("Sure", ContextHelper.getString(R.string.ok));
        DialogTipSure dialogContainer = DialogTipSure.newInstance(bundle);
        dialogContainer.setObserver(new DialogTipSure.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogContainer, "dialog_tip_sure");
        // The timestamp is saved only after the dialog has been added, which starts the next 24h
        // window.
        SaveGlobalHelper.getInstance().setLongValue("DISCOUNT_ACTIVITY_TIME_KEY", System.currentTimeMillis());
    }

    /**
     * A single callback that receives the new push quality as an int.
     */
    public interface IPushQualityObserver {
        void onQualityChange(int quality);
    }





}
