/*
 * Shows a screen before a live stream plays: the presenter's avatar as a cover over a dark
 * placeholder, and an exit button that closes the activity. setPresenter must be called before
 * init, which reads the avatar. Unlike the other live fragments, this one does not add the
 * presenter as a lifecycle observer.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.mvp.contract.LivePlayStartContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentLivePlayStart extends HPLifecycleFragment implements LivePlayStartContract.View, View.OnClickListener {
    private LivePlayStartContract.Presenter mPresenter;
    private ImageView mIvCover;
    private ImageView mIvExit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_play_start;
    }

    @Override
    protected void initControls(View root) {
        mIvCover = root.findViewById(R.id.ivCover);
        mIvExit = root.findViewById(R.id.ivExit);
        mIvCover.setOnClickListener(this);
        mIvExit.setOnClickListener(this);
    }

    @Override
    protected void init() {
        Glide.with(this).load(mPresenter.getAvatar()).placeholder(R.color.lrp_black9).into(mIvCover);
    }

    public static FragmentLivePlayStart newInstance() {
        Bundle args = new Bundle();
        FragmentLivePlayStart fragment = new FragmentLivePlayStart();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(LivePlayStartContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Cover taps also reach onClick but match no branch, so only the exit button acts.
        if (v.getId() == R.id.ivExit) {
            if(getActivity() != null){
                getActivity().finish();
            }
        }
    }
}
