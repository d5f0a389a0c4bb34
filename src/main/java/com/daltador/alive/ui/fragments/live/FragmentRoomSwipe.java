/*
 * Hosts the room swipe view, inflating it from a ViewStub only when the swipe helper lists more
 * than one room. The inflation result comes back through onInflate, which keeps the RoomSwipeView.
 * onRoomLoadSuccess then tells that view about the successful load and posts a
 * RoomChangeViewLevelEvent when ending its loading state returns true.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.RoomChangeViewLevelEvent;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.mvp.contract.RoomSwipeContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.RoomSwipeView;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomSwipe extends HPLifecycleFragment implements RoomSwipeContract.View, ViewStub.OnInflateListener {

    private RoomSwipeContract.Presenter mPresenter;
    private RoomSwipeView mSwipeView;

    private ViewStub mViewStubSwipe;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_swipe;
    }

    @Override
    protected void initControls(View view) {
        mViewStubSwipe = view.findViewById(R.id.viewStubSwipe);
    }

    @Override
    protected void init() {
        // With no room list, or with zero or one room, the stub is never inflated and mSwipeView
        // stays null.
        if (RoomSwipeHelper.getInstance().getCurrentRoomInfos() != null && RoomSwipeHelper.getInstance().getCurrentRoomInfos().size() > 1) {
            mViewStubSwipe.setLayoutResource(R.layout.layout_room_play_swipe);
            // The inflated layout takes over the stub's id, which is the id onInflate checks.
            mViewStubSwipe.setInflatedId(R.id.viewStubSwipe);
            mViewStubSwipe.setOnInflateListener(this);
            mViewStubSwipe.inflate();
        }
    }

    @Override
    public void setPresenter(RoomSwipeContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub.getId() == R.id.viewStubSwipe) {
            mSwipeView = inflated.findViewById(R.id.viewPlaySwipe);
        }
    }

    public static FragmentRoomSwipe newInstance() {

        Bundle args = new Bundle();
        FragmentRoomSwipe fragment = new FragmentRoomSwipe();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRoomLoadSuccess() {
        // Does nothing until the swipe view has been inflated.
        if (mSwipeView != null) {
            mSwipeView.firstSuccess();
            if (mSwipeView.setLoading(false))
                EventBus.getDefault().post(new RoomChangeViewLevelEvent(2));
        }
    }
}
