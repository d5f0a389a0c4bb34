/*
 * Feeds a two-page medal pager whose pages are FragmentMedalItem instances, each paired with a
 * MedalListPresenter for the given account.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.MedalListPresenter;
import com.daltador.alive.ui.fragments.FragmentMedalItem;

public class MedalCenterPagerAdapter extends FragmentStateAdapter {
    /**
     * Both titles are resolved when the adapter is constructed, and their count fixes the page
     * count at two.
     */
    private String[] mTitle = {ContextHelper.getString(R.string.achievement_medal), ContextHelper.getString(R.string.event_medal)};
    private IHPAccount mAccount;

    public MedalCenterPagerAdapter(Fragment fm, IHPAccount account) {
        super(fm);
        mAccount = account;
    }

    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment createFragment(int position) {
        FragmentMedalItem fragmentMedalItem = FragmentMedalItem.newInstance(position);
        // The adapter keeps no reference to the presenter; it only passes in the new fragment and
        // the account.
        new MedalListPresenter(fragmentMedalItem,  mAccount);
        return fragmentMedalItem;
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
