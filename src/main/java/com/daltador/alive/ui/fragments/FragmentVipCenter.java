/*
 * Screen that pages through VIP levels, with one tab per level, using the level list and role info
 * passed in the arguments. The pager, tabs and adapter are built only when that list is present,
 * and afterwards the pager scrolls to the user's current level. newInstance supplies an empty
 * bundle, so the page stays blank unless the caller fills "Extra" and "Id".
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.VipCenterPagerAdapter;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentVipCenter extends HPLifecycleFragment implements View.OnClickListener {
    public static final String TAG = "vip_center_fragment";
    private ViewPager2 mViewPager;
    private TabLayout mTabs;
    private UserVipListModule data;
    private int vipId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_center;
    }

    @Override
    protected void initControls(View view) {
        mViewPager = view.findViewById(R.id.viewPager);
        mTabs = view.findViewById(R.id.tabs);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // "Id" defaults to 0 when absent and is only passed on to the adapter.
            vipId = getArguments().getInt("Id");
            data = (UserVipListModule) getArguments().getSerializable("Extra");
        }
        if (data != null && data.getList() != null){
            VipCenterPagerAdapter vipAdapter = new VipCenterPagerAdapter(this, data.getList(), data.getRoleInfo(), vipId);
            mViewPager.setAdapter(vipAdapter);
            // One page on each side is kept alive, so neighbouring level pages are not rebuilt on
            // every swipe.
            mViewPager.setOffscreenPageLimit(1);
            // Tab titles are taken from the adapter, so tabs and pages come from the same list.
            new TabLayoutMediator(mTabs, mViewPager, (tab, position)->{
                tab.setText(vipAdapter.getPageTitle(position));
            }).attach();

            if (data.getRoleInfo() != null){
                // Posted so the scroll runs on a later main-loop pass, after the adapter set
                // above.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        int roleId = data.getRoleInfo().getRole_id();
                        // Role ids are used as 1-based page numbers: role 3 selects page 2, and 0
                        // or a negative id selects the first page.
                        int i = roleId > 0? roleId - 1 : 0;
                        mViewPager.setCurrentItem(i, true);
                    }
                });
            }
        }
    }

    public static FragmentVipCenter newInstance() {

        Bundle args = new Bundle();

        FragmentVipCenter fragment = new FragmentVipCenter();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.viewBack:
                if (getActivity() != null) {
                    ActivityCompat.finishAfterTransition(getActivity());
                }
                break;
            default:
                break;
        }
    }
}
