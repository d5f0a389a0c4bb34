/*
 * Shows a bottom-sheet dialog that hosts a beauty-effect panel bound to a TEBeautyKit, and lets
 * the user either confirm video or switch the video chat to audio. The arguments from newInstance
 * are read in init to choose the mode. Type 1 shows the extra view and makes the dialog
 * non-cancelable. The panel is restored from a string kept in SharedPreferences, and onPause
 * writes the kit's in-use parameters back under the same file and key. Both buttons end by
 * dismissing, setting VideoChatManager's video flag and posting a VideoChatActionReceiveEvent on
 * EventBus. onDestroy notifies an optional dismiss listener.
 */
package com.daltador.alive.beauty.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.beauty.TEBeautyContract;
import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.config.TEUIConfig;
import com.daltador.alive.beauty.model.TESDKParam;
import com.daltador.alive.beauty.model.TEUIProperty;
import com.daltador.alive.beauty.view.panelview.TEPanelView;
import com.daltador.alive.beauty.view.panelview.TEPanelViewCallback;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.dialogs.BaseLifecycleDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogTEBeauty extends BaseLifecycleDialog implements TEBeautyContract.View, View.OnClickListener {

    public static final String TAG = "DialogTEBeauty";

    private TEBeautyContract.Presenter mPresenter;

    /**
     * Mode from the "Type" argument, 0 when absent; only the value 1 changes behaviour, showing
     * mViewExtra and blocking cancel.
     */
    private int mType = 0;

    /**
     * Filled from "UserId" (0 if missing) and passed with mLiveUid to the presenter when switching
     * to audio.
     */
    private int mUid;

    private int mLiveUid;

    /**
     * If nothing was set through setBeautyKit before initControls, it falls back to
     * TEBeautyKit.currentTEBeautyKit there.
     */
    private TEBeautyKit mBeautyKit;

    private onDismissListener mListener;

    @Override
    public void setPresenter(TEBeautyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReset() {

    }

    /**
     * Leaves video mode: it dismisses the dialog, clears the video flag, then posts an event whose
     * second argument depends on the host, 4 inside ActivityLivePush and 10 in any other context.
     */
    @Override
    public void bindToAudio() {

        dismissAllowingStateLoss();
        VideoChatManager.getInstance().setVideo(false);
        if (getContext() instanceof ActivityLivePush) {//推手主播改
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 4));

        } else {//拉手主播改
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 10));

        }

    }

    public interface onDismissListener{
        void dismiss();
    }

    /**
     * The audio button only asks the presenter, which may later call bindToAudio. The confirm
     * button saves through the presenter before dismissing, then sets video on and posts event (2,
     * 5).
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tvToAudio){

            mPresenter.toAudio(mUid, mLiveUid);

        }else if (view.getId() == R.id.tvSureVideo){

            mPresenter.save();

            dismissAllowingStateLoss();
            VideoChatManager.getInstance().setVideo(true);
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 5));

        }

    }

    /**
     * The bundle keys must match the ones read in init, or the values fall back to 0.
     */
    public static DialogTEBeauty newInstance(int type,int uid,int liveUid) {

        Bundle args = new Bundle();
        DialogTEBeauty fragment = new DialogTEBeauty();
        args.putInt("Type",type);
        args.putInt("UserId",uid);
        args.putInt("LiveUid",liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With an empty bundle, init keeps mType, mUid and mLiveUid at 0, so the extra view is hidden
     * and the dialog stays cancelable.
     */
    public static DialogTEBeauty newInstance() {

        Bundle args = new Bundle();
        DialogTEBeauty fragment = new DialogTEBeauty();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_te_beauty;
    }

    private View mViewExtra;

    @Override
    protected void initControls(View view) {

        mViewExtra = view.findViewById(R.id.viewExtra);
        view.findViewById(R.id.tvToAudio).setOnClickListener(this);
        view.findViewById(R.id.tvSureVideo).setOnClickListener(this);

        if (mBeautyKit == null){
            setBeautyKit(TEBeautyKit.currentTEBeautyKit);
        }
        initBeautyView(mBeautyKit);

    }

    @Override
    protected void init() {

        if (getArguments() != null){
            mType = getArguments().getInt("Type",0);
            mUid = getArguments().getInt("UserId",0);
            mLiveUid = getArguments().getInt("LiveUid",0);
        }
        // init reads mViewExtra, which initControls assigns, so it relies on initControls having
        // run first. For example, newInstance(1, 7, 9) gives VISIBLE, and type 0 gives GONE.
        mViewExtra.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the panel resource model before binding the kit. It then restores saved parameters and
     * finally shows the panel. Both callback sets ignore every event.
     */
    public void initBeautyView(TEBeautyKit beautyKit) {

        TEUIConfig.getInstance().setTEPanelViewRes(TEBeautyKit.resModel);
        final TEPanelView panelView = (TEPanelView) findViewById(R.id.tePanelView);
        panelView.setTEPanelViewCallback(new TEPanelViewCallback() {
            @Override
            public void onCameraClick() {

            }

            @Override
            public void onTitleClick(TEUIProperty tabEffect) {

            }

            @Override
            public void onEffectStateChange(TEBeautyKit.EffectState state) {

            }

            @Override
            public void onUpdateEffected(List<TESDKParam> needUpdateParam) {

            }

            @Override
            public void onClickCustomSeg(TEUIProperty tabEffect) {

            }
        });
        // 数据和播放器绑定
        panelView.setupWithTEBeautyKit(beautyKit);
        // 获取上次使用的美妆
        SharedPreferences sp = getContext().getSharedPreferences("BEAUTY_SETTING_SPKEY", Context.MODE_PRIVATE);
        // The empty default means nothing has been saved yet, so the restore step is skipped.
        String lastParamList = sp.getString("BEAUTY_CURRENT_PARAMS_SPKEY_V2", "");
        if (!lastParamList.isEmpty()) {
            // set last used beauty effect
            // 设置上次使用的美妆
            panelView.setLastParamList(lastParamList);
        }
        // make panelView can be seen
        // 显示美妆
        panelView.showView(new TEPanelViewCallback() {

            @Override
            public void onCameraClick() {

            }

            @Override
            public void onTitleClick(TEUIProperty tabEffect) {

            }

            @Override
            public void onEffectStateChange(TEBeautyKit.EffectState state) {

            }

            @Override
            public void onUpdateEffected(List<TESDKParam> needUpdateParam) {

            }

            @Override
            public void onClickCustomSeg(TEUIProperty tabEffect) {

            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null){
            // With type 1, back and outside touches cannot close the dialog, so only the two
            // buttons end it.
            getDialog().setCancelable(mType == 1 ? false : true);

            Window window = getDialog().getWindow();
            if (window != null){
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                // A zero dim leaves the content behind fully visible. The window is full width,
                // sized to its content, and anchored at the bottom.
                params.dimAmount = 0.0f;
                window.setAttributes(params);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the last effect even when the dialog is dismissed or
        // destroyed without a confirm.
        saveCurrentBeautyParams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListener != null){
            mListener.dismiss();
        }
    }

    /**
     * Does nothing when there is no kit, when the fragment has no context, or when the export
     * returns null. commit writes synchronously, so the value is stored before the method returns.
     */
    private void saveCurrentBeautyParams(){
        if ( mBeautyKit != null && this.getContext() != null ) {
            String exportInUseSDKParam = mBeautyKit.exportInUseSDKParam();
            if ( exportInUseSDKParam != null  ) {
                SharedPreferences sp = this.getContext().getSharedPreferences("BEAUTY_SETTING_SPKEY", Context.MODE_PRIVATE);
                sp.edit().putString("BEAUTY_CURRENT_PARAMS_SPKEY_V2", exportInUseSDKParam).commit();
            }
        }
    }

    public TEBeautyKit getBeautyKit() {
        return mBeautyKit;
    }

    public void setBeautyKit(TEBeautyKit beautyKit) {
        mBeautyKit = beautyKit;
    }

    /**
     * The listener fires from onDestroy, not at the moment of dismissal.
     */
    public void setOnDismissListener(onDismissListener listener){
        mListener = listener;
    }
}
