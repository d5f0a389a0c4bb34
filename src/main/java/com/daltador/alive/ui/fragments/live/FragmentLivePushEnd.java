/*
 * Shows the summary screen a streamer sees after a live session ends, filled from settlement data
 * held by an injected presenter. setPresenter must run before init, since init reads every figure
 * from the presenter and closes the host activity when none is set. In audio rooms the
 * anchor-center button stays hidden until the user's own profile arrives from the shared
 * MainViewModel, which also supplies the role and flags that onClick uses to choose the next
 * screen. Any other registered tap closes the activity with its exit transition.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LivePushEndContract;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAgencyIncome;
import com.daltador.alive.ui.activities.ActivityStreamsCenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.utils.TimeFormatUtils;

/**
 * 直播结束界面
 */
public class FragmentLivePushEnd extends HPLifecycleFragment implements LivePushEndContract.View, View.OnClickListener {
    private TextView mTvTime;
    private TextView mTvCharm;
    private TextView mTvViews;
    private TextView mTvNewFollowers;
    private TextView mTvEffectiveTime;
    private TextView mTvTotalTime;
    private TextView mTvGiftFlow;
    private TextView mTvRichPoints;
    private LivePushEndContract.Presenter mPresenter;
    private View mViewReturnHome;
    private View mViewAnchorCenter;
    private MainViewModel vm;
    private boolean isAgent;
    /**
     * Set only from profile data in audio rooms; otherwise it stays 0, so the anchor-center tap
     * opens the agency income screen rather than the streams center.
     */
    private int userRole;
    private View llValidTime;
    private boolean isHadResult;
    private boolean isShowWithdraw = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_push_end;
    }

    @Override
    protected void initControls(View v) {
        SystemBarHelper.setPadding(getContext(), v);
        mTvTime = v.findViewById(R.id.tvTime);
        mTvCharm = v.findViewById(R.id.tvCharms);
        mTvViews = v.findViewById(R.id.tvViews);
        mTvNewFollowers = v.findViewById(R.id.tvFollower);
        mTvEffectiveTime = v.findViewById(R.id.tvEffectiveTime);
        mTvTotalTime = v.findViewById(R.id.tvTotalTime);
        mTvGiftFlow = v.findViewById(R.id.tvGiftFlow);
        mTvRichPoints = v.findViewById(R.id.tvRichPoints);
        llValidTime = v.findViewById(R.id.llValidTime);
        mViewReturnHome = v.findViewById(R.id.viewReturnHome);
        mViewAnchorCenter = v.findViewById(R.id.viewAnchorCenter);

        mViewReturnHome.setOnClickListener(this);
        mViewAnchorCenter.setOnClickListener(this);
        v.findViewById(R.id.container).setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (mPresenter != null) {
            LiveEndModule.SettleBean data = mPresenter.getData();
            if (data != null) {
                // Both timestamps are formatted without a year and joined as "begin~end".
                mTvTime.setText(String.format("%s~%s",
                        TimeFormatUtils.getLocalTimeNoYear(data.getBegin_dateline()),
                        TimeFormatUtils.getLocalTimeNoYear(data.getEnd_dateline())
                ));
                mTvCharm.setText(String.valueOf(data.getCredits()));

                long water = data.getWater();
                // Gift flow below one million is shown as the raw count, for example 999999. From
                // 1000000 up it goes through StringUtils.formatNumber with a precision of 2.
                if (water < 1000000L) {
                    mTvGiftFlow.setText(String.valueOf(water));
                } else {
                    mTvGiftFlow.setText(StringUtils.formatNumber(water, 2));
                }

                mTvEffectiveTime.setText(String.valueOf(data.getValid_minute()));
                mTvTotalTime.setText(String.valueOf(data.getMinute()));
                mTvNewFollowers.setText(String.valueOf(data.getFans()));
                mTvViews.setText(String.valueOf(data.getPerson()));
                // "%.0f" prints the rich points with no decimals, rounding half up, so 12.6 shows
                // as 13.
                mTvRichPoints.setText(String.format("%.0f", data.getRich_point()));
            }
            // Audio rooms hide the effective-duration row; other rooms show it.
            if (mPresenter.isAudioRoom()) {
                llValidTime.setVisibility(View.GONE);
            } else {
                //显示直播有效时长
                llValidTime.setVisibility(View.VISIBLE);
            }
            if (mPresenter.isAudioRoom()) {
                mViewAnchorCenter.setVisibility(View.GONE);
                // The view model is fetched with this fragment as the lookup owner. When it is
                // null the anchor-center button stays hidden for audio rooms.
                vm = ViewModelHelper.getInstance().get(MainViewModel.class, this);
                if (vm != null) {
                    // Each non-empty profile update records the agent flag, role and withdraw
                    // flag, then reveals the anchor-center button. Updates whose module or self
                    // part is null are ignored, leaving the button as it was.
                    vm.selfData.observe(this, new Observer<UserSelfModule>() {
                        @Override
                        public void onChanged(UserSelfModule module) {
                            if (module == null || module.getSelf() == null) {
                                return;
                            }
                            isHadResult = true;
                            isAgent = module.getSelf().isIs_agent();
                            userRole = module.getUser_role();
                            isShowWithdraw = module.isIs_show_wd();
                            mViewAnchorCenter.setVisibility(View.VISIBLE);
                        }
                    });
                    // Reads any profile already held so the button can show without waiting for
                    // the next update. This path does not set isShowWithdraw, which stays false
                    // until the observer fires.
                    if (vm.selfData != null) {
                        if (vm.selfData.getValue() != null && vm.selfData.getValue().getSelf() != null) {
                            isHadResult = true;
                            isAgent = vm.selfData.getValue().getSelf().isIs_agent();
                            userRole = vm.selfData.getValue().getUser_role();
                            mViewAnchorCenter.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                mViewAnchorCenter.setVisibility(View.VISIBLE);
            }
        } else {
            if (getActivity() != null) {
                // With no presenter there is no data to show, so the screen is closed.
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }


    }


    public static FragmentLivePushEnd newInstance() {
        Bundle args = new Bundle();
        FragmentLivePushEnd fragment = new FragmentLivePushEnd();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(LivePushEndContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Taps on the root container are consumed here so they do not fall through to the close
        // branch below.
        if (v.getId() == R.id.container) {
            return;
        }

        if (v.getId() == R.id.viewAnchorCenter) {
            // Role 1 goes to the streams center. Every other role, including the default 0, goes
            // to agency income, which also receives the agent flag.
            if (userRole == 1) {
                startActivityWithTransition(activity -> ActivityStreamsCenter.createIntent(activity, userRole, isShowWithdraw));
            } else {
                startActivityWithTransition(activity -> ActivityAgencyIncome.createIntent(activity, userRole, isAgent, isShowWithdraw));
            }
            return;
        }

        // Only viewReturnHome reaches this point among the registered views, so it closes the host
        // activity.
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }
}
