/*
 * Hosts a single FragmentContributionItem in flContainer, built from the "Type" argument and the
 * live uid that the presenter's module provides. Its back view posts
 * LiveRankChangePanelEvent("item_list") over the default EventBus. Create the fragment through
 * newInstance so the Type argument exists when init runs.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.LiveRankChangePanelEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.OverAllContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentOverAll extends HPLifecycleFragment implements OverAllContract.View {

    private OverAllContract.Presenter mPresenter;

    private View mViewBack;

    public static FragmentOverAll newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        FragmentOverAll fragment = new FragmentOverAll();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_over_all;
    }

    @Override
    protected void initControls(View rootView) {
        mViewBack = rootView.findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(v -> EventBus.getDefault().post(new LiveRankChangePanelEvent("item_list")));
    }

    @Override
    protected void init() {
        // An existing child in the container is looked up first, so a fragment the FragmentManager
        // restored after recreation is reused instead of a second one being added.
        FragmentContributionItem fragmentContributionItem = (FragmentContributionItem) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragmentContributionItem == null) {
            // getArguments() must be non-null, as newInstance guarantees, and the presenter must
            // already be set, because its module supplies the live uid.
            fragmentContributionItem =
                    FragmentContributionItem.newInstance(getArguments().getInt("Type"), null,
                            mPresenter.getModule().getLive().getUid(), 7);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragmentContributionItem, R.id.flContainer);
        }
    }

    @Override
    public void setPresenter(OverAllContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
