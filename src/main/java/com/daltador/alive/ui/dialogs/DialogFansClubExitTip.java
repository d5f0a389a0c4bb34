/*
 * Shows a centered confirmation dialog for leaving the fans club of the broadcaster whose id
 * arrives as the "LiveUid" argument. During init it asks the view model for the member's exit
 * info, and it fills the time, intimacy and level lines only when the reply has ret 0. The confirm
 * button stays disabled under a countdown that onStart creates and onDestroyView cancels. Pressing
 * confirm afterwards sends the exit request, closes the dialog and posts a
 * FansClubExitSuccessEvent carrying the same id.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.FansClubExitSuccessEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvvm.FansClubViewModel;

import org.greenrobot.eventbus.EventBus;

public class DialogFansClubExitTip extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_fans_club_exit_tip";
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Broadcaster id read in initControls; it stays 0 when no arguments were set or the key is
     * absent.
     */
    private int liveUid;
    private FansClubViewModel vm;
    /**
     * Non-null while a countdown exists; onStart builds one only when this is null, and
     * onDestroyView cancels and clears it.
     */
    private CountDownTimer timer;
    private TextView tvTime;
    private TextView tvIntimacy;
    private TextView tvLevel;
    @Override
    public void onClick(View v) {
     if(v.getId()==R.id.tvCancel){
         dismiss();
         return;
     }
     if(v.getId()==R.id.tvConfirm){
         // vm is assigned in init, so a confirm tap before init has run does nothing and leaves
         // the dialog open.
         if(vm!=null){
            vm.exitFansClub(liveUid);
            dismiss();
            // The event is posted right after the request is issued, not after its reply arrives.
            EventBus.getDefault().post(new FansClubExitSuccessEvent(liveUid));
         }
         return;
     }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            // Color 0 is fully transparent, so only the layout's own background is visible around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // Width is the display width minus 74dp as converted by dp2px, leaving an equal margin
            // on each side of the centered dialog; height follows the content.
            window.setLayout(My.Device.getDisplayWidthPx() - My.Device.dp2px(74), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The null guard keeps a second onStart on the same view, such as returning from the
        // background, from restarting the countdown.
        if(timer==null){
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_btn_del_account_tag));
            // Confirm stays disabled for a 5 second countdown
            timer = new CountDownTimer(5000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adds 1 so the label counts down from 5 to 1 instead of 4 to 0: with 4,990 ms
                    // left, 4990 / 1000 = 4 and the label shows 5.
                    int seconds = (int)(millisUntilFinished/1000)+1;
                    if(tvConfirm!=null){
                        tvConfirm.setText(ContextHelper.getString(R.string.yes)+"("+seconds+")");
                    }
                }

                @Override
                public void onFinish() {
                    // Restores the plain label and the enabled style once the 5 seconds have run
                    // out.
                    if(tvConfirm!=null){
                        tvConfirm.setText(ContextHelper.getString(R.string.yes));
                        tvConfirm.setEnabled(true);
                        tvConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.skin_video_chat_agree));
                    }
                }
            }.start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSaveState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the callbacks from touching views that are being torn down; clearing
        // the field lets onStart start a fresh countdown for a new view.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_exit_tip;
    }

    public static DialogFansClubExitTip newInstance(int liveUid) {
        Bundle args = new Bundle();
        DialogFansClubExitTip fragment = new DialogFansClubExitTip();
        // The "LiveUid" key must match the one read in initControls.
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View root) {
        if(getArguments()!=null){
            liveUid = getArguments().getInt("LiveUid");
        }
        tvCancel = root.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        tvConfirm = root.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);
        tvTime = root.findViewById(R.id.tvTime);
        tvIntimacy = root.findViewById(R.id.tvIntimacy);
        tvLevel = root.findViewById(R.id.tvLevel);
    }

    @Override
    protected void init() {
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);
        vm.fansClubExitInfoModuleMutableLiveData.observe(this, fansClubExitInfoModule -> {
            // Any other ret, or a null reply, leaves the three text views with their layout
            // defaults.
            if(fansClubExitInfoModule!=null&&fansClubExitInfoModule.getRet()==0){
                String timeStr = ContextHelper.getString(R.string.fans_club_exit_time_info);
                tvTime.setText(String.format(timeStr,fansClubExitInfoModule.getData().getFlowDays()));
                String intimacyStr = ContextHelper.getString(R.string.fans_club_exit_intimacy_info);
                tvIntimacy.setText(String.format(intimacyStr,fansClubExitInfoModule.getData().getIntimacyNum()));
                String levelStr = ContextHelper.getString(R.string.fans_club_exit_level_info);
                tvLevel.setText(String.format(levelStr,fansClubExitInfoModule.getData().getLevel(),fansClubExitInfoModule.getData().getLevel()));
            }
        });
        // Sends liveUid as read in initControls, so initControls must run before init for the
        // right id to be used.
        vm.getFansClubExitInfo(liveUid);
    }
}
