/*
 * Hosts a ViewPager2 of club association pages linked to a TabLayout. newInstance stores the
 * starting tab under "Extra". initControls looks up both widgets, and init, which relies on them,
 * sets the adapter, keeps every page alive, attaches tab titles, and then selects the requested
 * page.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ClubAssociationPagerAdapter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentClubAssociation extends HPLifecycleFragment implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager2 mViewPager;

    @Override // com.daltador.alive.ui.activities.HPLifecycleFragment
    protected int getLayoutId() {
        return R.layout.fragment_club_association;
    }

    @Override // com.daltador.alive.ui.activities.HPLifecycleFragment
    protected void initControls(View view) {
        this.mTabLayout = (TabLayout) view.findViewById(R.id.tabs);
        this.mViewPager = (ViewPager2) view.findViewById(R.id.viewPager);
    }

    /**
     * The position is stored as given, with no range check here.
     */
    public static FragmentClubAssociation newInstance(int position) {
        Bundle args = new Bundle();
        FragmentClubAssociation fragment = new FragmentClubAssociation();
        args.putInt("Extra", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override // com.daltador.alive.ui.activities.HPLifecycleFragment
    protected void init() {
        ClubAssociationPagerAdapter mAdapter = new ClubAssociationPagerAdapter(this, getAccount());
        this.mViewPager.setAdapter(mAdapter);
        // Setting the limit to the page count keeps every page created; ViewPager2 throws
        // IllegalArgumentException for a limit below 1 other than -1, so an adapter with no items
        // would fail here.
        this.mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
        // Must follow setAdapter, because TabLayoutMediator.attach throws IllegalStateException
        // when the pager has no adapter.
        new TabLayoutMediator(this.mTabLayout, this.mViewPager, (tab, position) -> tab.setText(mAdapter.getPageTitle(position))).attach();
        // Defaults to the first page when there are no arguments, and Bundle.getInt also gives 0
        // when the key is absent.
        int mType = 0;
        if (getArguments() != null) {
            mType = getArguments().getInt("Extra");
        }
        this.mViewPager.setCurrentItem(mType);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
