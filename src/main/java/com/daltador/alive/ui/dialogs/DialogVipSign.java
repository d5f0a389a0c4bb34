/*
 * Shows the VIP reward by fetching the sign status and the VIP level list through a
 * VipContentViewModel obtained from ViewModelHelper. The sign status sets the claim button, the
 * current and next level labels and the coin count. The experience progress is filled only once
 * both results are present. Claiming calls the view model and closes the dialog from its success
 * callback, and destruction notifies the inherited observer if one is set.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.common.retrofit.module.VipSignStatusModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.mvvm.VipContentViewModel;

public class DialogVipSign extends BaseObserverDialog implements View.OnClickListener {
    public static final String TAG = "DialogVipSign";
    private TextView mTvCheckIn;
    private TextView mTvCurrentVip;
    private TextView mTvNextVip;
    private TextView mTvExpDetail;
    private TextView mTvCount;
    private ProgressBar mProgress;

    private VipContentViewModel mVipViewModel;

    public static DialogVipSign newInstance() {
        Bundle args = new Bundle();
        DialogVipSign dialog = new DialogVipSign();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Not cancelable; the dialog closes through ivClose or a successful claim.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destruction whichever way the dialog was closed, so the observer hears about
        // both a close and a claim.
        if (observer != null) {
            observer.onShowOver(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_sign;
    }

    @Override
    protected void initControls(View v) {
        mTvCheckIn = v.findViewById(R.id.tvCheckIn);
        mTvCurrentVip = v.findViewById(R.id.tvCurrentVip);
        mTvNextVip = v.findViewById(R.id.tvNextVip);
        mTvExpDetail = v.findViewById(R.id.tvExpDetail);
        mTvCount = v.findViewById(R.id.tvCount);
        mProgress = v.findViewById(R.id.progress);
        mTvCheckIn.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must follow it; the button stays
        // inert until the status observer sees status 0.
        mTvCheckIn.setClickable(false);
        v.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The observers below are registered with this dialog as lifecycle owner before both
        // requests are issued.
        mVipViewModel = ViewModelHelper.getInstance().get(VipContentViewModel.class);
        initObserve();
        mVipViewModel.getVipSignStatus();
        mVipViewModel.getTaskVipContent();
    }

    private void initObserve() {
        if (mVipViewModel == null) {
            return;
        }

        mVipViewModel.vipSignData.observe(this, dataBean -> {
            if (dataBean != null) {
                int status = dataBean.getStatus();
                // Status -1 and any value other than 0 both leave the button disabled, with
                // different labels; only 0 enables claiming.
                if (status == -1) {
                    mTvCheckIn.setText(ContextHelper.getString(R.string.vip_reward_disabled));
                    mTvCheckIn.setBackgroundResource(R.drawable.shape_btn_bg_vip_sign_receive_disable);
                    mTvCheckIn.setClickable(false);
                } else if (status == 0) {
                    mTvCheckIn.setText(ContextHelper.getString(R.string.vip_reward_receive_now));
                    mTvCheckIn.setBackgroundResource(R.drawable.shape_btn_bg_vip_sign_receive_normal);
                    mTvCheckIn.setClickable(true);
                } else {
                    mTvCheckIn.setText(ContextHelper.getString(R.string.vip_reward_over));
                    mTvCheckIn.setBackgroundResource(R.drawable.shape_btn_bg_vip_sign_receive_disable);
                    mTvCheckIn.setClickable(false);
                }

                int roleId = dataBean.getRoleId();
                mTvCurrentVip.setText(ContextHelper.getString(R.string.vip) + roleId);
                // Level labels are the vip string followed by a number; roleId 2 gives current 2
                // and next 3.
                mTvNextVip.setText(ContextHelper.getString(R.string.vip) + (roleId +1));
                int coin = dataBean.getCoin();
                mTvCount.setText(String.valueOf(coin));
                // Called from both observers because the detail needs both results; whichever
                // arrives second fills it in.
                updateDetail();
            }
        });

        mVipViewModel.userTaskVipListModuleMutableLiveData.observe(this, userTaskVipListModule -> {
            if (userTaskVipListModule != null) {
                updateDetail();
            }
        });
    }

    private void updateDetail() {
        // Returns early until the status value, the level module and its inner list are all
        // present.
        if (mVipViewModel.vipSignData == null || mVipViewModel.userTaskVipListModuleMutableLiveData == null) {
            return;
        }
        VipSignStatusModule.DataBean dataBean = mVipViewModel.vipSignData.getValue();
        UserVipListModule userTaskVipListModule = mVipViewModel.userTaskVipListModuleMutableLiveData.getValue();
        if (dataBean == null) {
            return;
        }
        if (userTaskVipListModule == null) {
            return;
        }
        if (userTaskVipListModule.getList() == null) {
            return;
        }

        int roleId = dataBean.getRoleId();
        // roleId is used as an index into the level list, so a roleId equal to the list size means
        // no next entry exists. With five entries, roleId 5 hides the level labels and the
        // progress bar and shows the top-level text.
        if (roleId == userTaskVipListModule.getList().size()) {
            mTvNextVip.setVisibility(View.GONE);
            mTvCurrentVip.setVisibility(View.GONE);
            mProgress.setVisibility(View.GONE);
            mTvExpDetail.setText(getResources().getString(R.string.vip_level_top));
            return;
        }

        // Otherwise the entry at roleId gives the experience needed for the next level. With
        // upgrade_exp 1000 and current_exp 400, the bar shows 400 of 1000 and the text shows 600
        // to go.
        UserVipListModule.ListBean listBean = userTaskVipListModule.getList().get(roleId);
        UserVipListModule.RoleInfoBean roleInfoBean = userTaskVipListModule.getRoleInfo();

        if (listBean != null && roleInfoBean != null) {
            mProgress.setMax(listBean.getUpgrade_exp());
            mProgress.setProgress(roleInfoBean.getCurrent_exp());
            mTvExpDetail.setText(getResources().getString(R.string.to_upgrade) + ": " +
                    (listBean.getUpgrade_exp() - roleInfoBean.getCurrent_exp()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            ContextHelper.showToast(ContextHelper.getString(R.string.vip_reward_level_tip), Toast.LENGTH_SHORT);
            // The close button shows a tip toast first; dismissAllowingStateLoss lets the dialog
            // close even if the host has already saved its state.
            dismissAllowingStateLoss();
        } else if (id == R.id.tvCheckIn) {
            // The dialog stays open until the view model runs this success callback, and dismisses
            // only from there.
            mVipViewModel.receiveVipSignReward(() ->{
                ContextHelper.showToast(ContextHelper.getString(R.string.vip_reward_receive_success), Toast.LENGTH_SHORT);
                dismiss();
            });
        }
    }
}
