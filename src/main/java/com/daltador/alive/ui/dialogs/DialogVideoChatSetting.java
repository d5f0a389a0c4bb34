/*
 * Shows a bottom sheet with a single checkbox that turns the user's video chat feature on or off.
 * initControls creates the presenter with the user id, and init asks it for the user's profile.
 * bindSelf then reveals the control with the stored setting and only then attaches the click
 * listener. Turning on goes to the presenter, after a one-time tip on first use. Turning off is
 * announced by event and sent through allowClose, and settingSuccess applies the result to the
 * shared mic status and the checkbox.
 */
package com.daltador.alive.ui.dialogs;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.entities.event.ChangePushEngineEvent;
import com.daltador.alive.entities.event.VideoChatWantToCloseEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.VideoChatSettingContract;
import com.daltador.alive.mvp.presenter.VideoChatSettingPresenter;

import org.greenrobot.eventbus.EventBus;

public class DialogVideoChatSetting extends BaseLifecycleDialog implements View.OnClickListener, VideoChatSettingContract.View {

    public static final String TAG = "dialog_video_chat_setting";
    private View mViewControl;

    private VideoChatSettingContract.Presenter mPresenter;
    private CheckBox mCbVideoChat;
    private View mViewProcess;

    public static DialogVideoChatSetting newInstance(String uid, int liveUid) {
        Bundle args = new Bundle();
        DialogVideoChatSetting fragment = new DialogVideoChatSetting();
        args.putString("UserId", uid);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        // The height wraps the content, unlike the fixed-height request sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_setting;
    }

    @Override
    protected void initControls(View view) {
        // Missing arguments give an empty uid rather than null.
        String uid = getArguments() != null ? getArguments().getString("UserId") : "";
        // The constructor must set mPresenter through setPresenter, because init, onClick and
        // allowClose all call it.
        new VideoChatSettingPresenter(this, uid);

        mCbVideoChat = view.findViewById(R.id.cbVideoChat);
        mViewControl = view.findViewById(R.id.viewControl);
        mViewProcess = view.findViewById(R.id.progress);
    }

    @Override
    protected void init() {
        mPresenter.getSelf();
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cbVideoChat) {
            // The click already toggled the box; restore it until the change is confirmed
            if (!mCbVideoChat.isChecked()) {
                mCbVideoChat.setChecked(true);
                // The box stays checked here; the disable request is sent only when allowClose is
                // called.
                EventBus.getDefault().post(new VideoChatWantToCloseEvent(this));

            } else {
                mCbVideoChat.setChecked(false);
                SharedPreferences sharedPreferences = ContextHelper.getSharedPreferences();
                // The flag is saved before the tip is answered, so the tip appears once even if it
                // is closed without confirming, in which case nothing is sent.
                boolean hasPopupOpenMic = sharedPreferences.getBoolean("hasPopupOpenMic", false);
                if (!hasPopupOpenMic) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("hasPopupOpenMic", true);
                    editor.apply();

                    DialogVideoChatFirstOpenTip dialog = DialogVideoChatFirstOpenTip.newInstance();
                    dialog.setConfirmClickListener(new DialogVideoChatFirstOpenTip.IObserver() {
                        @Override
                        public void onPositive() {
                            mPresenter.setting(true);
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialog,
                            TAG);
                } else {
                    mPresenter.setting(true);
                }
            }
        }
    }

    @Override
    public void settingSuccess(VideoChatEditModule module, boolean isEnable) {
        // When the result carries live_multi, both shared flags follow isEnable. Enabling posts
        // the action event with the returned data; disabling posts the engine change event.
        if (module.getLive_multi() != null) {
            HPMicStatusHelper.getInstance().setVideoChatOpen(isEnable);
            HPMicStatusHelper.getInstance().setVideoChatRoom(isEnable);
            if (isEnable) {
                EventBus.getDefault().post(new VideoChatActionReceiveEvent(
                        2, module.getLive_multi()));
            } else {
                EventBus.getDefault().post(new ChangePushEngineEvent(3));
            }

            mCbVideoChat.setChecked(isEnable);
        } else {
            // Without live_multi, both shared flags are cleared and the engine change event is
            // posted, while the checkbox is still set to isEnable.
            HPMicStatusHelper.getInstance().setVideoChatOpen(false);
            HPMicStatusHelper.getInstance().setVideoChatRoom(false);
            EventBus.getDefault().post(new ChangePushEngineEvent(3));
            mCbVideoChat.setChecked(isEnable);
        }
    }

    @Override
    public <T extends BaseModule> void bindSelf(T module) {
        // Expects a UserSelfModule. The control stays hidden and has no listener until this runs,
        // so the box can't be toggled before the stored setting is shown.
        UserSelfModule selfModule = (UserSelfModule) module;
        mViewControl.setVisibility(View.VISIBLE);
        mCbVideoChat.setChecked(selfModule.getSelf().getSetting().isIs_live_multi_open());
        mCbVideoChat.setOnClickListener(this);
    }

    @Override
    public void showProgress(boolean show) {
        mViewProcess.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(VideoChatSettingContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void allowClose() {
        // The only place in this class that sends a disable request.
        mPresenter.setting(false);
    }

}
