/*
 * Shows a tabbed pager whose pages and tab titles both come from TransactionPagerAdapter. Its
 * click handler finishes the host activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.TransactionPagerAdapter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentTransaction extends HPLifecycleFragment implements View.OnClickListener {

    private ViewPager2 mViewPager;
    private TabLayout mTabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    protected void initControls(View rootView) {
        mTabLayout = rootView.findViewById(R.id.tabs);
        mViewPager = rootView.findViewById(R.id.viewpager);
    }

    public static FragmentTransaction newInstance() {
        Bundle args = new Bundle();
        FragmentTransaction fragment = new FragmentTransaction();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        TransactionPagerAdapter adapter = new TransactionPagerAdapter(this);
        mViewPager.setAdapter(adapter);
        // The mediator labels each tab with the adapter's page title and keeps the selected tab
        // and the pager in step. attach must run after setAdapter, because the mediator needs an
        // adapter to build the tabs.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
    }

    @Override
    public void onClick(View v) {
        // finish runs only while the fragment is attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
