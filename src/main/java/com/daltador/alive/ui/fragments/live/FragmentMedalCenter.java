/*
 * Shows medal pages in a ViewPager2 with matching tabs. init builds a MedalCenterPagerAdapter from
 * this fragment and the current account, and a TabLayoutMediator then labels each tab with the
 * adapter's page title.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.MedalCenterPagerAdapter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentMedalCenter extends HPLifecycleFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medal_center;
    }

    private ViewPager2 _viewPager;
    private TabLayout _tabLayout;

    @Override
    protected void initControls(View view) {
        _viewPager = view.findViewById(R.id.viewpager);

        _tabLayout = view.findViewById(R.id.tabs);
    }

    public static FragmentMedalCenter newInstance() {

        Bundle args = new Bundle();

        FragmentMedalCenter fragment = new FragmentMedalCenter();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void init() {

        final MedalCenterPagerAdapter adapter = new MedalCenterPagerAdapter(this, getAccount());
        _viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays alive once created
        // instead of being recreated when swiped away.
        _viewPager.setOffscreenPageLimit(adapter.getItemCount());

        TabLayoutMediator tabLayoutMediator;
        tabLayoutMediator = new TabLayoutMediator(_tabLayout, _viewPager,
                (tab, i) -> {
                    tab.setText(adapter.getPageTitle(i));
                });
        // attach() links the tabs to the pager and creates one tab per adapter page, so it must
        // come after setAdapter.
        tabLayoutMediator.attach();


    }
}
