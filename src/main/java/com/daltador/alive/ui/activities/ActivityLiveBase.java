/*
 * Base class for live-room screens that stacks three fragment layers (UI, embellish and effect),
 * each in its own container and each driven by a presenter. The protected init methods create or
 * reuse each fragment and build its presenter. The bind methods and updateAuditStatus then hand
 * work to those presenters and need the matching init to have run first, since the presenter
 * fields are only assigned there. Each init reuses a fragment that the fragment manager already
 * holds in its container, so a recreated activity does not add a second copy. Both enter and
 * return transitions slide right, and destruction clears the live flag in HPChatContextHelper.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.LiveEffectPresenter;
import com.daltador.alive.mvp.presenter.LiveEmbellishPresenter;
import com.daltador.alive.mvp.presenter.LiveUIPresenter;
import com.daltador.alive.ui.fragments.live.FragmentLiveEffect;
import com.daltador.alive.ui.fragments.live.FragmentLiveEmbellish;
import com.daltador.alive.ui.fragments.live.FragmentLiveUI;
import com.daltador.alive.ui.view.live.RewardGiftItemLayout;
import com.daltador.alive.utils.GlidePreloadUtils;
import com.daltador.chat.helpers.LiveDownloadEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class ActivityLiveBase extends HPLifecycleActivityBase  {

    protected FragmentLiveUI liveUIFragment;

    protected LiveUIPresenter mUiPresenter;

    protected LiveEmbellishPresenter mEmbellishPresenter;


    protected LiveEffectPresenter mEffectPresenter;


    protected void statusBarTranslucent() {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    protected void initUI(boolean isSender) {

        // Gift images are handed to GlidePreloadUtils before any fragment is set up.
        preloadGiftImage();

        liveUIFragment = (FragmentLiveUI) getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        // A null result means a fresh start. After recreation, the fragment manager restores the
        // fragment in liveUiFrame, and it is reused rather than added again.
        boolean isNewFragment = liveUIFragment == null;
        if (isNewFragment) {

            // The LiveHouse, OpenGift and Profile extras default to false when absent, while
            // isSender comes from the caller.
            liveUIFragment = FragmentLiveUI.newInstance(getLiveType(), getIntent().getBooleanExtra("LiveHouse",false),getIntent().getBooleanExtra("OpenGift",false),getIntent().getBooleanExtra("Profile",false),isSender);
        }

        ViewGroup topUI = (ViewGroup) findViewById(R.id.liveUiTopFrame);
        if (topUI != null) {
            // The top bar is inflated straight into liveUiTopFrame and handed to the fragment,
            // whether new or restored. Layouts without that frame simply get no top view.
            View topView = LayoutInflater.from(this).inflate(R.layout.fragment_live_ui_top, topUI);
            // Because inflate is given a non-null root, it attaches the layout to topUI and
            // returns topUI itself, so the fragment receives the frame rather than the inflated
            // child.
            liveUIFragment.setupTopUI(topView);
        }

        if (isNewFragment) {
            // For a new fragment, setupTopUI has already been called before this add.
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), liveUIFragment, R.id.liveUiFrame);
        }
        // Every call builds a new presenter around the current fragment, account and live type,
        // replacing any earlier mUiPresenter.
        mUiPresenter = new LiveUIPresenter(liveUIFragment,getAccount(),getLiveType());

        // The flag is cleared before posting, so LiveDownloadEvent is posted once each time the
        // application sets it.
        if(ContextHelper.getApplication().isDownload()){
            ContextHelper.getApplication().setIsDownload(false);
            EventBus.getDefault().post(new LiveDownloadEvent());
        }

    }

    protected void preloadGiftImage(){
        GlidePreloadUtils.preloadLocalImagesToGlide(this, RewardGiftItemLayout.mGiftAnimNum);
        GlidePreloadUtils.preloadLocalImagesToGlide(this, R.drawable.ic_live_gift_luck_reward_1);
        GlidePreloadUtils.preloadLocalImagesToGlide(this, R.drawable.ic_live_gift_luck_reward_light_1);
        GlidePreloadUtils.preloadLocalImagesToGlide(this, R.drawable.ic_live_gift_luck_reward_2);
        GlidePreloadUtils.preloadLocalImagesToGlide(this, R.drawable.ic_live_gift_luck_reward_light_2);
        GlidePreloadUtils.preloadLocalImagesToGlide(this, R.drawable.ic_live_gift_luck_reward_3);
        GlidePreloadUtils.preloadLocalImagesToGlide(this, R.drawable.ic_live_gift_luck_reward_light_3);
    }

    /**
     * Subclasses supply the type that is passed to FragmentLiveUI, LiveUIPresenter and
     * LiveEffectPresenter.
     */
    public abstract int getLiveType();

    public void updateAuditStatus(boolean status) {
        // initUI must have run first, or mUiPresenter is still null.
        mUiPresenter.updateAuditStatus(status);
    }

    protected void initEmbellish() {
        FragmentLiveEmbellish fragment = (FragmentLiveEmbellish) getSupportFragmentManager().findFragmentById(R.id.liveEmbellishFrame);
        // The same reuse rule as the UI layer applies: a new embellish fragment is added only when
        // liveEmbellishFrame holds none.
        if (fragment == null) {
            fragment = FragmentLiveEmbellish.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.liveEmbellishFrame);
        }
        mEmbellishPresenter = new LiveEmbellishPresenter(fragment);
    }



    protected void initEffect() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the system bar areas too, so heightPixels is the full display
        // height, not the app window height.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        // Stretch the effect layer to the full physical screen height
        View view = findViewById(R.id.liveEffectFrame);
        // The cast requires liveEffectFrame to have a FrameLayout parent; any other parent would
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = dm.heightPixels;
        view.setLayoutParams(layoutParams);
        // The container is resized on every call, even when an existing effect fragment is reused.
        FragmentLiveEffect fragment = (FragmentLiveEffect) getSupportFragmentManager().findFragmentById(R.id.liveEffectFrame);
        if (fragment == null) {
            fragment = FragmentLiveEffect.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.liveEffectFrame);
        }
        mEffectPresenter = new LiveEffectPresenter(fragment,getAccount(),getLiveType());
    }


    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }

    @Override
    protected Transition createEnterTransition() {
        return transitionSlideRight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any live subclass clears the shared live flag here, after the base teardown in
        // super.onDestroy.
        HPChatContextHelper.getInstance().setLive(false);
    }

    protected void bindUI(LiveModule _module){
        // Each bind method forwards the module to its presenter and requires the matching init
        // method to have run beforehand.
        mUiPresenter.setLiveModule(_module);
    }

    protected void bindEmbellish(LiveModule _module){
        mEmbellishPresenter.setLiveModule(_module);
    }

    protected void bindEffect(LiveModule _module) {
        mEffectPresenter.setLiveModule(_module);
    }


}
