/*
 * Two-tab pager for a club's detail screen. The streamers tab is given the club id and the uid,
 * and the fans tab only the club id. Titles are resolved at construction, and their count sets the
 * page count.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentClubFans;
import com.daltador.alive.ui.fragments.FragmentClubStreams;

public class ClubDetailPagerAdapter extends FragmentStateAdapter {
    private String[] TITLE;
    private String mUid;
    private int mClubId;
    private IHPAccount mAccount;

    public ClubDetailPagerAdapter(Fragment fragment, IHPAccount account, int clubId, String uid) {
        super(fragment);
        mAccount = account;
        mClubId = clubId;
        mUid = uid;

        // Each index matches a createFragment case; a new tab needs both a title and a case.
        TITLE = new String[2];
        TITLE[0] = ContextHelper.getString(R.string.streamers);
        TITLE[1] = ContextHelper.getString(R.string.fans);
    }


    public CharSequence getPageTitle(int position) {
        return TITLE[position];
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentClubStreams.newInstance(mClubId, mUid, 0, 0);
            case 1:
                return FragmentClubFans.newInstance(mClubId, 0);
        }
        // Positions outside 0 and 1 fall back to an empty Fragment.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return TITLE.length;
    }

}
