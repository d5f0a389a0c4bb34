/*
 * Two-tab pager for club connections: recommended clubs and a following list. TITLE holds two
 * entries, and the page count is its length, so only positions 0 and 1 are requested. Adding a
 * third title would make position 2 show FragmentClubFollowing.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentClubFollowing;
import com.daltador.alive.ui.fragments.FragmentClubRecommended;
import com.daltador.alive.ui.fragments.FragmentUserFollowing;

public class ClubAssociationPagerAdapter extends FragmentStateAdapter {
    private String[] TITLE;
    private IHPAccount mAccount;

    public ClubAssociationPagerAdapter(Fragment fm, IHPAccount account) {
        super(fm);
        this.mAccount = account;
        // The array's length sets getItemCount, and each index doubles as the page's title.
        TITLE= new String[2];
        TITLE[0] = ContextHelper.getString(R.string.recommended);
        TITLE[1] = ContextHelper.getString(R.string.following);
    }

    public CharSequence getPageTitle(int position) {
        return TITLE[position];
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentClubRecommended.newInstance();
            case 1:
                // The Following tab is backed by FragmentUserFollowing.
                return FragmentUserFollowing.newInstance();
            case 2:
                return FragmentClubFollowing.newInstance();
        }
        // Any position without a case falls back to an empty Fragment.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return TITLE.length;
    }
}
