/*
 * Displays three numbers for a live session. newInstance packs them into the arguments, init
 * copies them into the text views, and bindSettle later overwrites all three from a
 * LiveSettleLastModule. The presenter set through setPresenter is registered as a lifecycle
 * observer of this fragment.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.mvp.contract.LiveUserDetailContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentLiveUserDetail extends HPLifecycleFragment implements LiveUserDetailContract.View,
        View.OnClickListener {

    private LiveUserDetailContract.Presenter mPresenter;
    private TextView mTvCharms;
    private TextView mTvCoinsEarnings;
    private TextView mTvAwesomePoint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_detail;
    }

    @Override
    protected void initControls(@NonNull View root) {
        mTvCharms = root.findViewById(R.id.tvCharms);
        mTvCoinsEarnings = root.findViewById(R.id.tvCoinsEarnings);
        mTvAwesomePoint = root.findViewById(R.id.tvAwesomePoint);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mTvAwesomePoint.setText(String.valueOf(getArguments().getLong("Awesome")));
            mTvCharms.setText(String.valueOf(getArguments().getLong("Charm")));
            mTvCoinsEarnings.setText(String.valueOf(getArguments().getLong("Earning")));
        }
    }

    @Override
    public void setPresenter(@NonNull LiveUserDetailContract.Presenter presenter) {
        mPresenter = presenter;
        // As a lifecycle observer, the presenter receives this fragment's lifecycle events without
        // further calls from here.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View view) {

    }

    public static FragmentLiveUserDetail newInstance(long charm, long earning, long awesome) {
        Bundle bundle = new Bundle();
        FragmentLiveUserDetail fragment = new FragmentLiveUserDetail();
        // The keys written here must match the ones read in init; the parameter order is charm,
        // earning, awesome, which differs from the order the keys are stored.
        bundle.putLong("Earning", earning);
        bundle.putLong("Charm", charm);
        bundle.putLong("Awesome", awesome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindSettle(LiveSettleLastModule settleLast) {
        // Mapping: credits go to the charm view, water to the earnings view, and fukubukuro to the
        // awesome point view.
        mTvCharms.setText(String.valueOf(settleLast.getInfo().getCredits()));
        mTvCoinsEarnings.setText(String.valueOf(settleLast.getInfo().getWater()));
        mTvAwesomePoint.setText(String.valueOf(settleLast.getInfo().getFukubukuro()));
    }
}
