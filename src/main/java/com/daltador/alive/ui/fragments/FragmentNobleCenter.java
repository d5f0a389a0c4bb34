/*
 * Shows the noble tiers as a tabbed pager. init reads an optional "Id" argument and asks
 * mPresenter for the tier list, so setPresenter must have run before init. bindList builds the
 * pages from that list together with mModule, the user's held tiers set by bindModule, and then
 * links the tabs to the pager. bind adds one held tier to mModule. The back view finishes the
 * hosting activity.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.NobleCenterPagerAdapter;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.mvp.contract.NobleCenterContract;
import com.daltador.alive.mvp.presenter.NobleCenterPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentNobleCenter extends HPLifecycleFragment
        implements NobleCenterContract.View, View.OnClickListener {

    public final static String TAG = "noble_center_fragment";
    private NobleCenterContract.Presenter mPresenter;
    private ViewPager2 mViewPager;
    /**
     * The user's held tiers. This stays null until bindModule is called, and bind adds new tiers
     * to it.
     */
    private UserNobleListModule mModule;
    private TabLayout mTabs;
    /**
     * Holds the "Id" argument, which is 0 when it is absent; newInstance never puts it. It is
     * passed to each page through the pager adapter.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_noble_center;
    }

    @Override
    protected void initControls(View v) {
        // The presenter is not kept here. mPresenter is only assigned in setPresenter.
        new NobleCenterPresenter(this, getAccount());
        mViewPager = v.findViewById(R.id.viewPager);
        mTabs = v.findViewById(R.id.tabs);
        View mBack = v.findViewById(R.id.viewBack);
        mBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            id = getArguments().getInt("Id");
        }
        mPresenter.getList();
    }

    public void bindModule(UserNobleListModule module) {
        mModule = module;
    }

    @Override
    public void setPresenter(NobleCenterContract.Presenter presenter) {
        mPresenter = presenter;
        // Adding the presenter as a lifecycle observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    public static FragmentNobleCenter newInstance() {
        Bundle args = new Bundle();
        FragmentNobleCenter f = new FragmentNobleCenter();
        f.setArguments(args);
        return f;
    }

    @Override
    public void bindList(NobleListModule data) {
        // requireView is resolved when bindList is called, but the block runs 250 ms later.
        // mModule and id are read at that time, so a bindModule call made within the delay still
        // reaches the adapter.
        requireView().postDelayed(() -> {
            NobleCenterPagerAdapter adapter = new NobleCenterPagerAdapter(this,
                    data.getList(), mModule, id);
            mViewPager.setAdapter(adapter);
            // ViewPager2 rejects offscreen limits below 1 other than its default constant, so an
            // empty list skips the call. Otherwise every page is kept alive.
            if (adapter.getItemCount() > 0) {
                mViewPager.setOffscreenPageLimit(adapter.getItemCount());
            }
            TabLayoutMediator mediator = new TabLayoutMediator(mTabs, mViewPager,
                    (tab, position) -> tab.setText(adapter.getPageTitle(position)));
            mediator.attach();
        }, 250);
    }

    @Override
    public void bind(UserNobleListModule.ListBean data) {
        if (mModule != null && mModule.getList() != null) {
            boolean existed = false;
            for (UserNobleListModule.ListBean listBean : mModule.getList()) {
                // Held tiers are matched by noble id. A tier already present is not added again,
                // and nothing is added while mModule or its list is null.
                if (listBean.getNoble().getId() == data.getNoble().getId()) {
                    existed = true;
                }
            }
            if (!existed) {
                mModule.getList().add(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }
}
