/*
 * Provides a tap layer for a live room: each tap on the container plays a favor animation in
 * FavorLayout and reports the tap time to the presenter. The presenter can also call addFavor to
 * play the same animation without a tap.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.mvp.contract.LiveEmbellishContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.FavorLayout;

public class FragmentLiveEmbellish extends HPLifecycleFragment
        implements LiveEmbellishContract.View, View.OnClickListener {

    private LiveEmbellishContract.Presenter mPresenter;

    private View mViewContainer;
    private FavorLayout mViewFavor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_embellish;
    }

    @Override
    protected void initControls(View view) {
        mViewContainer = view.findViewById(R.id.flContainer);
        mViewFavor = (FavorLayout) view.findViewById(R.id.viewFavor);
        // Taps are taken on the whole container, not on the favor view itself.
        mViewContainer.setOnClickListener(this);
    }

    /**
     * Attaches an empty Bundle so the fragment's arguments are never null.
     */
    public static FragmentLiveEmbellish newInstance() {

        Bundle args = new Bundle();

        FragmentLiveEmbellish fragment = new FragmentLiveEmbellish();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flContainer) {
            mViewFavor.addFavor();
            // Sends the tap time in epoch milliseconds; this needs setPresenter to have been
            // called before the first tap.
            mPresenter.clickFavor(System.currentTimeMillis());
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onSwipeRoom() {
    }

    @Override
    public void addFavor() {
        mViewFavor.addFavor();
    }

    /**
     * Registers the presenter as a lifecycle observer so it receives this fragment's lifecycle
     * events.
     */
    @Override
    public void setPresenter(LiveEmbellishContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }
}
