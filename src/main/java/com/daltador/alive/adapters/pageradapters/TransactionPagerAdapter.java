/*
 * Shows the transaction history in three pages: recharge, gift and noble activation records. Each
 * page's fragment is created together with a presenter of the same kind, which is given the
 * fragment and not kept by the adapter. The fixed three-slot title array sets both the tab labels
 * and the page count.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.GiftHistoryPresenter;
import com.daltador.alive.mvp.presenter.NobleHistoryPresenter;
import com.daltador.alive.mvp.presenter.RechargeHistoryPresenter;
import com.daltador.alive.ui.fragments.live.FragmentGiftHistory;
import com.daltador.alive.ui.fragments.live.FragmentNobleHistory;
import com.daltador.alive.ui.fragments.live.FragmentRechargeHistory;

public class TransactionPagerAdapter extends FragmentStateAdapter {

    /**
     * Fixed at three slots, all filled in the constructor; getItemCount returns this length.
     */
    private String[] TITLE = new String[3];

    public TransactionPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        TITLE[0] = ContextHelper.getString(R.string.recharge);
        TITLE[1] = ContextHelper.getString(R.string.gift);
        TITLE[2] = ContextHelper.getString(R.string.noble_activation);
    }

    public CharSequence getPageTitle(int position) {
        return TITLE[position];
    }

    @Override
    public Fragment createFragment(int position) {

        // Each case pairs a history fragment with the presenter of the same kind, so adding a page
        // means adding a title slot and a case here.
        switch (position) {
            case 0:
                FragmentRechargeHistory rechargeHistoryFragment = FragmentRechargeHistory.newInstance();
                new RechargeHistoryPresenter(rechargeHistoryFragment);
                return rechargeHistoryFragment;
            case 1:
                FragmentGiftHistory giftHistoryFragment = FragmentGiftHistory.newInstance();
                new GiftHistoryPresenter(giftHistoryFragment);
                return giftHistoryFragment;
            case 2:
                FragmentNobleHistory nobleHistoryFragment = FragmentNobleHistory.newInstance();
                new NobleHistoryPresenter(nobleHistoryFragment);
                return nobleHistoryFragment;
        }
        // Any position outside 0 to 2 gets an empty plain Fragment instead of an exception.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return TITLE.length;
    }
}
