/*
 * Hosts a single FragmentLiveGiftTagItem in flContainer and wires it to a LiveGiftTagItemPresenter
 * built over this fragment's gift data. setPresenter must run before init, since init reads
 * mPresenter.getGiftData().
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveGiftSecondContract;
import com.daltador.alive.mvp.presenter.LiveGiftTagItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentLiveGiftSecond extends HPLifecycleFragment implements LiveGiftSecondContract.View {

    private LiveGiftSecondContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_second;
    }

    public static FragmentLiveGiftSecond newInstance() {
        Bundle args = new Bundle();
        FragmentLiveGiftSecond fragment = new FragmentLiveGiftSecond();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initControls(View rootView) {

    }

    @Override
    public void init() {
        // Looks the child up first, so a tag-item fragment already in the container, such as one
        // restored by the child fragment manager, is not added twice and gets no second presenter.
        FragmentLiveGiftTagItem fragmentLiveGiftTagItem = (FragmentLiveGiftTagItem) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragmentLiveGiftTagItem == null) {
            // Passes no module and tag id 0, so the child's pager adapter receives a null module.
            fragmentLiveGiftTagItem = FragmentLiveGiftTagItem.newInstance(null, 0);

            new LiveGiftTagItemPresenter(mPresenter.getGiftData(), fragmentLiveGiftTagItem);

            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragmentLiveGiftTagItem, R.id.flContainer);

        }
    }

    @Override
    public void setPresenter(LiveGiftSecondContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
