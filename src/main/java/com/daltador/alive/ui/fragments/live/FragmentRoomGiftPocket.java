/*
 * Wraps a single FragmentRoomGiftTagItem child in the flContainer view and feeds it the gift data
 * from this fragment's presenter. The child and its presenter are created only when the container
 * is empty. If the child manager already holds a fragment there, as after recreation, that
 * fragment is kept unchanged.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomGiftPocketContract;
import com.daltador.alive.mvp.presenter.RoomGiftTagItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentRoomGiftPocket extends HPLifecycleFragment implements RoomGiftPocketContract.View {
    private RoomGiftPocketContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_second;
    }

    public static FragmentRoomGiftPocket newInstance() {
        Bundle bundle = new Bundle();
        FragmentRoomGiftPocket fragment = new FragmentRoomGiftPocket();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initControls(View rootView) {

    }

    @Override
    public void init() {
        // Looking up the container first stops a second child from being added if init runs again.
        FragmentRoomGiftTagItem fragmentRoomGiftTagItem = (FragmentRoomGiftTagItem) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (null == fragmentRoomGiftTagItem) {
            fragmentRoomGiftTagItem = FragmentRoomGiftTagItem.newInstance();
            // The tag-item presenter is given the child view directly and is not stored here;
            // this.mPresenter must be set already.
            new RoomGiftTagItemPresenter(this.mPresenter.getGiftData(), fragmentRoomGiftTagItem);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragmentRoomGiftTagItem, R.id.flContainer);
        }
    }

    @Override
    public void setPresenter(RoomGiftPocketContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
