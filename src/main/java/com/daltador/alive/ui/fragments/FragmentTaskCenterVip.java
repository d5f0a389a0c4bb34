/*
 * Shows the VIP daily reward panel: the claim button state, the current and next level, the coin
 * count, and experience progress toward the next level. init gets VipContentViewModel, subscribes,
 * requests the sign status and the VIP level list, and reads the rule page URL from the client
 * config. Both observers call updateDetail, which does nothing until both values are present, so
 * the progress area fills in after whichever reply comes last. A successful claim shows a toast,
 * refreshes the status and asks TaskCenterViewModel to refresh its red point.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.common.retrofit.module.VipSignStatusModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.mvvm.VipContentViewModel;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

/**
 * Custom：VIP
 */
public class FragmentTaskCenterVip extends HPLifecycleFragment implements View.OnClickListener {

  private VipContentViewModel mVipViewModel;
  /**
   * Stays empty unless the client config supplies a rule URL; while empty, the tip tap does
   * nothing.
   */
  private String url = "";

  private TextView mTvCount;
  private TextView mTvCurrentVip;
  private TextView mTvNextVip;
  private TextView mTvExpDetail;
  private ProgressBar mProgress;
  private TextView mTvCheckIn;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_task_center_vip;
  }

  @Override
  protected void initControls(View rootView) {
    mTvCheckIn = rootView.findViewById(R.id.tvCheckIn);
    mTvCurrentVip = rootView.findViewById(R.id.tvCurrentVip);
    mTvNextVip = rootView.findViewById(R.id.tvNextVip);
    mTvExpDetail = rootView.findViewById(R.id.tvExpDetail);
    mTvCount = rootView.findViewById(R.id.tvCount);
    mProgress = rootView.findViewById(R.id.progress);

    mTvCheckIn.setOnClickListener(this);
    // The claim button starts disabled and is enabled only when the sign status reports 0.
    mTvCheckIn.setClickable(false);
    rootView.findViewById(R.id.ivTip).setOnClickListener(this);
  }

  @Override
  protected void init() {
    mVipViewModel = ViewModelHelper.getInstance().get(VipContentViewModel.class);
    initObserve();
    mVipViewModel.getVipSignStatus();
    mVipViewModel.getTaskVipContent();
    ClientConfig config = (ClientConfig) ApolloHelper.getInstance().get("ClientConfig");
    if (config != null) {
      url = config.getVip_gold_rule_url();
    }
  }

  private void initObserve() {
    VipContentViewModel viewModel = mVipViewModel;
    if (viewModel == null) {
      return;
    }

    viewModel.vipSignData.observe(this, data -> {
      if (data == null) {
        return;
      }
      int status = data.getStatus();
      // Status -1 means the reward is not available, 0 means it can be claimed now, and any other
      // value means it was already claimed.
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
      int roleId = data.getRoleId();
      mTvCurrentVip.setText(ContextHelper.getString(R.string.vip) + roleId);
      // The next level is shown as the current role id plus one, for example VIP3 followed by
      // VIP4.
      mTvNextVip.setText(ContextHelper.getString(R.string.vip) + (roleId + 1));
      int coin = data.getCoin();
      mTvCount.setText(String.valueOf(coin));
      updateDetail();
    });
    viewModel.userTaskVipListModuleMutableLiveData.observe(this, liveModule -> {
      if (liveModule == null) {
        return;
      }
      updateDetail();
    });
  }

  private void updateDetail() {
    if (mVipViewModel.vipSignData == null) {
      return;
    }
    if (mVipViewModel.userTaskVipListModuleMutableLiveData == null) {
      return;
    }
    VipSignStatusModule.DataBean vipSignBean = mVipViewModel.vipSignData.getValue();
    UserVipListModule vipListModule = mVipViewModel.userTaskVipListModuleMutableLiveData.getValue();
    if (vipSignBean == null) {
      return;
    }
    if (vipListModule == null) {
      return;
    }
    if (vipListModule.getList() == null) {
      return;
    }
    int currentVipRoleId = vipSignBean.getRoleId();
    // A role id equal to the list size counts as the top level, for example 5 with five entries.
    // The level labels and the progress bar are then hidden and only the top-level text is shown.
    if (currentVipRoleId == vipListModule.getList().size()) {
      mTvNextVip.setVisibility(View.GONE);
      mTvCurrentVip.setVisibility(View.GONE);
      mProgress.setVisibility(View.GONE);
      mTvExpDetail.setText(this.getResources().getString(R.string.vip_level_top));
    } else {
      // The role id is used as the index of the level being worked toward. Example: upgrade_exp
      // 1000 and current_exp 350 give a bar at 350 of 1000 and the text "...: 650".
      UserVipListModule.ListBean listBean = vipListModule.getList().get(currentVipRoleId);
      UserVipListModule.RoleInfoBean roleInfoBean = vipListModule.getRoleInfo();
      if (listBean != null && roleInfoBean != null) {
        mProgress.setMax(listBean.getUpgrade_exp());
        mProgress.setProgress(roleInfoBean.getCurrent_exp());
        mTvExpDetail.setText(this.getResources().getString(R.string.to_upgrade)
            + ": "
            + (listBean.getUpgrade_exp() - roleInfoBean.getCurrent_exp()));
      }
    }
  }

  public static FragmentTaskCenterVip newInstance() {
    Bundle args = new Bundle();
    return new FragmentTaskCenterVip();
  }

  private void openActivityLink(String link, String title) {
    // The link is passed through getThirdUrlParam before it is opened in the in-app browser.
    startActivityWithTransition(
        activity -> ActivitySimpleBrowser.createIntent(getContext(),
            HPChatContextHelper.getInstance().getThirdUrlParam(link),
            title));
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.tvCheckIn) {
      // The callback runs only on a successful claim. It refreshes the status, which switches the
      // button to its claimed state, and updates the task center red point.
      mVipViewModel.receiveVipSignReward(() -> {
        ContextHelper.showToast(ContextHelper.getString(R.string.vip_reward_receive_success),
            Toast.LENGTH_SHORT);
        mVipViewModel.getVipSignStatus();
        TaskCenterViewModel taskCenterViewModel =
            ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
        taskCenterViewModel.getRedPoint();
      });
    } else if (v.getId() == R.id.ivTip) {
      if (TextUtils.isEmpty(url)) return;
      openActivityLink(url, ContextHelper.getString(R.string.vip_reward_rule_title));
    }
  }

  public void finish() {
    if (getActivity() != null) ActivityCompat.finishAfterTransition(getActivity());
  }
}
