/*
 * Shows the task center's consecutive sign-in panel and runs two sign-in flows through one
 * TaskCenterViewModel. init subscribes every observer before asking for sign data. The signData
 * observer draws the streak text, the days left to the next reward, the check-in button state, a
 * seven-column week grid and the continuous reward list. Tapping the check-in view calls signIn,
 * and a result on signCompleteModule opens a rewards dialog for the current week entry. The ivSign
 * entry chains DialogSign, then DialogSignConfirm, then a recommended live room, carrying the
 * chosen day in a field between the dialogs. Several observers set their LiveData back to null
 * after handling, so each value is acted on once.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTaskCenterContinuousItem;
import com.daltador.alive.adapters.AdapterTaskCenterSignIn;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogSign;
import com.daltador.alive.ui.dialogs.DialogSignConfirm;
import com.daltador.alive.ui.dialogs.DialogTaskCenterRewards;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom：连续签到
 */
public class FragmentTaskCenterSign extends HPLifecycleFragment
    implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

  private AdapterTaskCenterSignIn mAdapterCheckIn;
  private View mViewCheckIn;
  private TextView mTvCheckIn;
  private TextView mTvSignDays;
  private TextView mTvSignNextReward;
  private ImageView mIvCheckIn;
  private RecyclerView mRecyclerViewCheckIn;
  private RecyclerView mRecyclerDailyTask;
  private AdapterTaskCenterContinuousItem mAdapterDaily;

  private TaskCenterViewModel mViewModel;

  private FrameLayout ivSign;
  private ImageView ivRedPoint;
  /**
   * Day picked in DialogSign; it is passed to DialogSignConfirm and set back to 0 when that dialog
   * is cancelled.
   */
  private int day;
  /**
   * Set only by an ivSign tap, so the signLiveNewData fetch made in init updates the icon without
   * opening the dialog.
   */
  private boolean isShowSign = false;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_task_center_sign;
  }

  @Override
  protected void initControls(View rootView) {

    mViewCheckIn = rootView.findViewById(R.id.viewCheckIn);
    mViewCheckIn.setOnClickListener(this);
    mTvCheckIn = rootView.findViewById(R.id.tvCheckIn);
    mTvSignDays = rootView.findViewById(R.id.tvSignDays);
    mTvSignNextReward = rootView.findViewById(R.id.tvSignNextReward);
    mRecyclerViewCheckIn = rootView.findViewById(R.id.recyclerViewCheckIn);
    // Seven columns give one grid row for a week of sign-in entries.
    mRecyclerViewCheckIn.setLayoutManager(new GridLayoutManager(getContext(), 7));
    mRecyclerDailyTask = rootView.findViewById(R.id.recyclerViewDaily);
    ivSign = rootView.findViewById(R.id.ivSign);
    ivRedPoint = rootView.findViewById(R.id.ivRedPoint);
    ivSign.setOnClickListener(this);
    mRecyclerDailyTask.setLayoutManager(new LinearLayoutManager(getContext()));

    mAdapterCheckIn = new AdapterTaskCenterSignIn(new ArrayList<>());
    mAdapterCheckIn.bindToRecyclerView(mRecyclerViewCheckIn);
    mAdapterDaily = new AdapterTaskCenterContinuousItem(new ArrayList<>());
    mAdapterDaily.bindToRecyclerView(mRecyclerDailyTask);
    mAdapterDaily.setOnItemChildClickListener(this);

    // Obtained here so that init, which runs after this method, can subscribe and fetch.
    mViewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
  }

  @Override
  protected void init() {
    // Observers are registered before the requests so that the replies have a consumer.
    initObserve();
    mViewModel.getSignData();
    mViewModel.getSignDataNew();
  }

  private void initObserve() {
    TaskCenterViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }

    viewModel.signData.observe(this, data -> {
      if (data == null) {
        return;
      }
      int continuousDay = data.getSignContinuousDay();
      String strContinuousDays = ContextHelper.getString(R.string.task_center_continuous_day);
      String full = String.format(
          ContextHelper.getString(R.string.task_center_continuous_day), continuousDay);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(full);
      final String s = "%d";
      // The highlight position is taken from the unformatted template, which only works while the
      // text before %d is unchanged by formatting. Example: in a template like "Signed %d days",
      // %d starts at index 7, and a streak of 12 gives end 9, so only "12" is styled. If the
      // template has no %d, the text is shown unstyled.
      if (strContinuousDays.indexOf(s, 0) >= 0) {
        int start = strContinuousDays.indexOf(s, 0);
        int end = start + String.valueOf(continuousDay).length();
        ForegroundColorSpan foregroundColorSpan =
            new ForegroundColorSpan(Color.parseColor("#E242FF"));
        spannableStringBuilder.setSpan(foregroundColorSpan,
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 16 a size in dip, not pixels.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      mTvSignDays.setText(spannableStringBuilder);

      int needSignDay = data.getRemainingDays();
      mTvSignNextReward.setText(String.format(
          ContextHelper.getString(R.string.task_center_continuous_grand_reward), needSignDay));

      // Once signed today, the check-in view stops taking clicks, so signIn can't be sent again
      // from it until new data arrives.
      if (data.isSign()) {
        mTvCheckIn.setText(ContextHelper.getString(R.string.task_center_signed));
        mTvCheckIn.setBackgroundResource(R.drawable.shape_btn_bg_normal_gray);
        mViewCheckIn.setClickable(false);
      } else {
        mTvCheckIn.setText(ContextHelper.getString(R.string.sign_in));
        mTvCheckIn.setBackgroundResource(R.drawable.skin_guardian_action_bg);
        mViewCheckIn.setClickable(true);
      }

      List<TaskCenterSignModule.WeekListBean> weekList = data.getWeekList();
      mAdapterCheckIn.setNewData(weekList);
      mAdapterDaily.setNewData(data.getContinuousList());
    });
    // 监听签到状态
    viewModel.signCompleteModule.setValue(null);
    viewModel.signCompleteModule.observe(this, message -> {
      if (message == null) {
        return;
      }
      TaskCenterSignModule.DataBean data = this.mViewModel.signData.getValue();
      if (data == null) {
        return;
      }
      AdjustUtils.trackEvent(AdjustUtils.sign_success);
      // weekNum indexes the week list. A list that is missing or not longer than weekNum gives no
      // entry, and no dialog is shown.
      int weekNum = data.getWeekNum();
      TaskCenterSignModule.WeekListBean signIn = data.getWeekList() == null || data.getWeekList().size() <= weekNum ? null : data.getWeekList().get(weekNum);
      if (signIn == null || message.getData() == null) {
        return;
      }
      List<TaskCenterRewardBean> rewards = signIn.getRewards();
      // The grand reward line uses the next day count from the sign result, not getRemainingDays
      // from the cached sign data.
      String grandTitle = String.format(ContextHelper.getString(R.string.task_center_continuous_grand_reward), message.getData().getNextDay());
      DialogTaskCenterRewards rewardsDialog = DialogTaskCenterRewards.newInstance(rewards, ContextHelper.getString(R.string.task_center_reward_title_sign), grandTitle);
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), rewardsDialog,
          "dialog_task_center_rewards");
    });

    // Cleared for the same reason as signCompleteModule, so an old reward list isn't shown again.
    viewModel.continuousSignCompleteModule.setValue(null);
    viewModel.continuousSignCompleteModule.observe(this, rewardModule -> {
      if (rewardModule == null) {
        return;
      }
      List<TaskCenterRewardBean> rewards = rewardModule.getRewardList();
      if (rewards == null) {
        return;
      }
      DialogTaskCenterRewards rewardsDialog =
          DialogTaskCenterRewards.newInstance(rewards,
              ContextHelper.getString(R.string.task_center_reward_title_daily), null);
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), rewardsDialog,
          "dialog_task_center_rewards");
    });

    //签到逻辑
    viewModel.signLiveNewData.observe(this, signModule -> {
      if (signModule == null) {
        return;
      }
      // Status -1 hides the sign entry. Status 1 keeps the entry but hides the red dot. Any other
      // value shows both.
      if (signModule.getData().getSignInStatus() == -1) {
        ivSign.setVisibility(View.GONE);
      } else {
        if (signModule.getData().getSignInStatus() == 1) {
          ivRedPoint.setVisibility(View.GONE);
        } else {
          ivRedPoint.setVisibility(View.VISIBLE);
        }
        ivSign.setVisibility(View.VISIBLE);
      }
      // The flag is used up here, so only the response to an ivSign tap opens the dialog.
      if (isShowSign) {
        isShowSign = false;
        showSignDialog(signModule);
      }
      // Resetting makes the next observer call receive null and return early, so a stale module
      // can't trigger the dialog.
      viewModel.signLiveNewData.setValue(null);
    });
    viewModel.signConfirmNewLiveData.observe(this, signConfirm -> {
      if (signConfirm == null) {
        return;
      }
      DialogSignConfirm confirmDialog =
          (DialogSignConfirm) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
              "dialog_sign_confirm");
      // If a dialog with this tag is already attached, it is left alone and no second copy is
      // stacked.
      if (confirmDialog == null) {
        // day is the value stored by DialogSign's onSetSuccess just before signInNew.
        confirmDialog = DialogSignConfirm.newInstance(signConfirm, day);
        confirmDialog.setObserver(new DialogSignConfirm.IObserver() {
          @Override public void onSetSuccess() {
            // Asks for a live room to recommend. The answer arrives on recommendNewLiveData and
            // opens that room.
            mViewModel.getNewRecommendLive();
          }

          @Override public void onCancel() {

          }
        });
        FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), confirmDialog,
            "dialog_sign_confirm");
      }
      viewModel.signConfirmNewLiveData.setValue(null);
    });
    viewModel.recommendNewLiveData.observe(this, recommendModule -> {
      if (recommendModule == null) {
        return;
      }
      LiveOneModule.InfoBean infoBean = recommendModule.getInfo();
      if (infoBean != null) {
        // Opens the player with the room's stream address, host uid and cover image from the
        // recommendation.
        startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(),
            infoBean.getPlay_flv(), infoBean.getUid(), infoBean.getCover()));
      }
      viewModel.recommendNewLiveData.setValue(null);
    });
  }

  /**
   * Opens DialogSign unless one with the "dialog_sign" tag is already attached. A confirmed day is
   * stored in the day field and a new sign-in is requested.
   */
  private void showSignDialog(SignModule data) {
    DialogSign confirmDialog =
        (DialogSign) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
            "dialog_sign");
    if (confirmDialog == null) {
      confirmDialog = DialogSign.newInstance(data);
      confirmDialog.setObserver(new DialogSign.IObserver() {
        @Override public void onSetSuccess(int day) {
          FragmentTaskCenterSign.this.day = day;
          mViewModel.signInNew();
        }

        @Override public void onCancel() {
          day = 0;
        }
      });
      FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), confirmDialog,
          "dialog_sign");
    }
  }

  public static FragmentTaskCenterSign newInstance() {
    Bundle args = new Bundle();
    return new FragmentTaskCenterSign();
  }

  private void openActivityLink(String link, String title) {
    IntentActivityBrowser.openWebLink(link,
        null,
        title,
        getActivity(),
        HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.viewCheckIn) {
      // The result is handled by the signCompleteModule observer, which needs signData already
      // loaded.
      mViewModel.signIn();
    } else if (v.getId() == R.id.ivTip) {
      openActivityLink(ShareSettingHelper.getInstance().getBeans(),
          ContextHelper.getString(R.string.task_center));
    } else if (v.getId() == R.id.ivSign) {
      // Raise the flag before fetching, so the response is known to come from this tap.
      isShowSign = true;
      mViewModel.getSignDataNew();
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (adapter == mAdapterDaily) {
      TaskCenterSignModule.ContinuousListBean item = mAdapterDaily.getItem(position);
      if (item == null) {
        return;
      }
      int signType = item.getSignType();
      // Type 0 claims the reward for that day, and the result shows up on
      // continuousSignCompleteModule. Type 1 goes to gotoCompleteTask. Any other type is ignored.
      if (signType == 0) {
        mViewModel.getSignReward(item.getDay(), item.getRewards());
      } else if (signType == 1) {
        gotoCompleteTask(item);
      }
    }
  }

  public void gotoCompleteTask(TaskCenterSignModule.ContinuousListBean dailyItem) {

  }

  public void finish() {
    if (getActivity() != null) ActivityCompat.finishAfterTransition(getActivity());
  }
}
