/*
 * Presents a three-tab VIP purchase history of subscription history, single-purchase history and
 * other records, with titles from mTitle.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.FragmentOtherRecordHistory;
import com.daltador.alive.ui.fragments.live.FragmentRechargeVipHistory;
import com.daltador.alive.ui.fragments.live.FragmentSubscriptionVipHistory;

public class RechargeVipPagerAdapter extends FragmentStateAdapter {
    /**
     * The titles are resolved at construction, and their length of three sets the page count.
     */
    private String[] mTitle = {ContextHelper.getString(R.string.automatic_renewal), ContextHelper.getString(R.string.single_purchase), ContextHelper.getString(R.string.other_records)};

    public RechargeVipPagerAdapter(FragmentActivity fm) {
        super(fm);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the subscription history and position 1 the recharge history; any other
        // position falls through to other records, which with three pages means position 2.
        if (position == 0) {
            return FragmentSubscriptionVipHistory.newInstance();
        } else if (position == 1) {
            return FragmentRechargeVipHistory.newInstance();
        } else {
            return FragmentOtherRecordHistory.newInstance();
        }
    }

    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
