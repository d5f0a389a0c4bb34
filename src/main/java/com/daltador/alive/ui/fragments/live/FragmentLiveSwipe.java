/*
 * Hosts the swipe overlay of a live room: init inflates a swipe layout into a ViewStub only when
 * the helper holds more than one live info, and onInflate keeps the resulting LiveSwipeView. The
 * presenter reaches the fragment through the contract callbacks, which forward load success and
 * room switches to that view. When no overlay was inflated, both callbacks do nothing.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.LiveChangeViewLevelEvent;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.mvp.contract.LiveSwipeContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LiveSwipeView;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveSwipe extends HPLifecycleFragment implements LiveSwipeContract.View, ViewStub.OnInflateListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_swipe;
    }

    private ViewStub mViewStubSwipe;

    @Override
    protected void initControls(View view) {
        mViewStubSwipe = view.findViewById(R.id.viewStubSwipe);
    }

    @Override
    protected void init() {
        // With zero or one live info there is nothing to swipe to, so the stub stays uninflated
        // and mSwipeView stays null.
        if (LiveSwipeHelper.getInstance().getCurrentLiveInfos() != null && LiveSwipeHelper.getInstance().getCurrentLiveInfos().size() > 1) {
            mViewStubSwipe.setLayoutResource(R.layout.layout_live_play_swipe);
            // The inflated root reuses the stub's id, so later lookups of viewStubSwipe find the
            // inflated layout rather than the removed stub.
            mViewStubSwipe.setInflatedId(R.id.viewStubSwipe);
            // The listener must be set before inflate() so that onInflate runs and fills
            // mSwipeView.
            mViewStubSwipe.setOnInflateListener(this);
            mViewStubSwipe.inflate();
        }
    }

    private LiveSwipeContract.Presenter mPresenter;

    @Override
    public void setPresenter(LiveSwipeContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    private LiveSwipeView mSwipeView;

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub.getId() == R.id.viewStubSwipe) {
            mSwipeView = inflated.findViewById(R.id.viewPlaySwipe);
        }
    }

    public static FragmentLiveSwipe newInstance() {

        Bundle args = new Bundle();

        FragmentLiveSwipe fragment = new FragmentLiveSwipe();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onLiveLoadSuccess(boolean onlyHideLoading) {
        if (mSwipeView != null) {
            mSwipeView.firstSuccess();
            // firstSuccess runs before loading is cleared, and the level-change event is posted
            // only when setLoading reports true.
            if (mSwipeView.setLoading(false)) {
                EventBus.getDefault().post(new LiveChangeViewLevelEvent(2));
            }
        }
    }

    @Override
    public void onSwipeUIChange(int liveIndex) {
        if (mSwipeView != null) {
            mSwipeView.switchLiveRoom(liveIndex);
        }
    }
}
