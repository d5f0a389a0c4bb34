/*
 * Bottom-sheet action panel for a live audio broadcast, with entries for chat messages, mute,
 * tasks, admin, welcome, charm exchange and lucky number. Most taps are not handled here but
 * posted as numbered LiveUiActionEvent codes on the default EventBus for the live room to act on.
 * Mute instead flips the shared flag in HPChatContextHelper, redraws the icon and posts a
 * LiveMuteEvent. The argument bundle sets task visibility in initControls, and the ClientSwitch
 * config from ApolloHelper sets lucky-number visibility in init. The presenter arrives through
 * setPresenter and is handed to the base dialog as a lifecycle observer.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientSwitch;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.entities.event.LiveMuteEvent;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveActionContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogLiveAudioPushAction extends BaseLifecycleDialog implements View.OnClickListener, LiveActionContract.View {
    public static final String TAG = "dialog_live_audio_push_action";

    private ImageView mIvMute;
    private View mViewChatMessage;
    private View mViewMute;
    private View mViewTask;
    private View mViewEmptyTask;
    private View mViewCharmExchange;
    private View mViewAdmin;
    private View mViewWelcome;
    private View viewLuckyNum;
    private TextView mTvChatCount;

    private LiveActionContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_audio_push_action;
    }

    /**
     * Binds views and click listeners, then picks between the task entry and its empty placeholder
     * from the boolean "Type" argument, which defaults to false when absent.
     */
    @Override
    protected void initControls(View view) {
        mIvMute = view.findViewById(R.id.ivMute);
        mViewChatMessage = view.findViewById(R.id.viewChatMessage);
        mViewMute = view.findViewById(R.id.viewMute);
        mViewTask = view.findViewById(R.id.viewTask);
        mViewEmptyTask = view.findViewById(R.id.viewEmptyTask);
        mViewAdmin = view.findViewById(R.id.viewAdmin);
        mTvChatCount = view.findViewById(R.id.tvChatNum);
        mViewWelcome = view.findViewById(R.id.viewWelcome);
        mViewCharmExchange = view.findViewById(R.id.viewCharmExchange);
        viewLuckyNum = view.findViewById(R.id.viewLuckyNum);
        mViewTask.setOnClickListener(this);
        mViewChatMessage.setOnClickListener(this);
        mViewMute.setOnClickListener(this);
        mViewAdmin.setOnClickListener(this);
        mViewWelcome.setOnClickListener(this);
        mViewCharmExchange.setOnClickListener(this);
        viewLuckyNum.setOnClickListener(this);
        // Both factories set a non-null bundle without "Type", so with them the task entry is gone
        // and the placeholder is shown.
        if(getArguments() != null) {
            boolean showTask = getArguments().getBoolean("Type", false);
            if(showTask) {
                mViewTask.setVisibility(View.VISIBLE);
                mViewEmptyTask.setVisibility(View.GONE);
            } else {
                mViewTask.setVisibility(View.GONE);
                mViewEmptyTask.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Needs initControls to have run first, since setMuteRes dereferences mIvMute.
     */
    @Override
    protected void init() {
        setMuteRes();
        ClientSwitch clientSwitch = ApolloHelper.getInstance().get(ClientSwitch.class);
        // With no ClientSwitch loaded, the lucky-number entry keeps its visibility from the
        // layout.
        if(clientSwitch != null) {
            // Any non-zero luckyNum_state shows the entry, for example 1 or -1, and only 0 hides
            // it.
            boolean show = clientSwitch.getLuckyNum_state() != 0;
            viewLuckyNum.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    public static DialogLiveAudioPushAction newInstance() {
        Bundle args = new Bundle();
        DialogLiveAudioPushAction dialog = new DialogLiveAudioPushAction();
        dialog.setArguments(args);
        return dialog;
    }

    public static DialogLiveAudioPushAction newInstance(int count) {
        Bundle args = new Bundle();
        DialogLiveAudioPushAction dialog = new DialogLiveAudioPushAction();
        args.putInt("Count", count);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Styles the window as a full-width sheet pinned to the bottom, once the dialog and its window
     * exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Returns early without styling when the dialog or its window is absent, which would
        // otherwise throw on the calls below.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        // A transparent window background plus zero dim lets the layout's own shape show and
        // leaves the live room behind it undarkened.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Admin, welcome and lucky number dismiss the panel after posting, while chat, task, mute and
     * charm exchange keep it open.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.viewChatMessage) {
            EventBus.getDefault().post(new LiveUiActionEvent(18));
        } else if(viewId == R.id.viewTask) {
            EventBus.getDefault().post(new LiveUiActionEvent(1));
        } else if(viewId == R.id.viewMute) {
            // Reads then writes the shared mute flag, so each tap toggles it; the icon is redrawn
            // before the event so the panel already matches the new state.
            HPChatContextHelper.getInstance().setMute(!HPChatContextHelper.getInstance().isMute());
            setMuteRes();
            EventBus.getDefault().post(new LiveMuteEvent());
        } else if(viewId == R.id.viewAdmin) {
            EventBus.getDefault().post(new LiveUiActionEvent(11));
            dismiss();
        }else if(viewId == R.id.viewWelcome) {
            EventBus.getDefault().post(new LiveUiActionEvent(9));
            dismiss();
        } else if(viewId == R.id.viewCharmExchange) {
            DialogCharmExchange dialogCharmExchange = DialogCharmExchange.newInstance();
            // Opened through the child fragment manager, so the charm exchange dialog is nested
            // under this one.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogCharmExchange, "DialogCharmExchange");
        } else if(viewId == R.id.viewLuckyNum) {
            EventBus.getDefault().post(new LiveUiActionEvent(20));
            dismiss();
        }
    }

    /**
     * Chooses the muted or unmuted icon from the current shared flag, so it must be called again
     * after every change.
     */
    public void setMuteRes() {
        mIvMute.setImageResource(HPChatContextHelper.getInstance().isMute() ? R.drawable.ic_live_self_mute_new : R.drawable.ic_live_self_unmute_new);
    }

    /**
     * Shows the unread-chat badge only for positive counts: 3 displays "3", while 0 or a negative
     * value hides it.
     */
    @Override
    public void updateChatCount(int count) {
        if(count > 0) {
            mTvChatCount.setVisibility(View.VISIBLE);
            mTvChatCount.setText(String.valueOf(count));
        } else {
            mTvChatCount.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until setPresenter has been called.
     */
    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LiveActionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void bindActiveExtra(List<ILiveAdBind> response) {

    }

    @Override
    public void updateTaskCount(int count) {

    }
}
