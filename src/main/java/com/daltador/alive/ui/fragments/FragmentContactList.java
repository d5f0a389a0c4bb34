/*
 * Shows contact lists as swipeable pages under tabs, with an optional type from the arguments
 * deciding what the pager adapter builds. init creates the adapter for the current account, links
 * the tabs to the pages and announces each page change on the default event bus.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ContactListPagerAdapter;
import com.daltador.alive.entities.event.ContactPageEvent;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;

public class FragmentContactList extends HPLifecycleFragment implements View.OnClickListener {

    private TabLayout mTabLayout;
    private ViewPager2 mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected void initControls(View view) {
        mTabLayout = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewPager);
    }

    public static FragmentContactList newInstance(int type)
    {
        Bundle args = new Bundle();
        FragmentContactList partyList = new FragmentContactList();

        args.putInt("Type", type);
        partyList.setArguments(args);

        return partyList;
    }

    /**
     * Leaves out Type, so init falls back to 0.
     */
    public static FragmentContactList newInstance()
    {
        Bundle args = new Bundle();
        FragmentContactList partyList = new FragmentContactList();

        partyList.setArguments(args);

        return partyList;
    }

    @Override
    protected void init() {
        int type = 0;

        // Bundle.getInt returns 0 for a missing key, matching the default above.
        if (getArguments() != null) type = getArguments().getInt("Type");

        final ContactListPagerAdapter adapter = new ContactListPagerAdapter(this, this.getAccount(), type);

        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(adapter.getItemCount());

        // Each tab takes its title from the adapter for the same position.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Posts the selected index, so listeners on the bus can react to the page now
                // shown.
                EventBus.getDefault().post(new ContactPageEvent(position));
            }
        });
    }

    /**
     * Clicks are accepted but do nothing.
     */
    @Override
    public void onClick(View v) {}

}
