/*
 * Pager for club information with a single title, so only page 0 is created: a
 * FragmentClubDetailItem for the club id and uid.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentClubDetailItem;
import com.daltador.alive.ui.fragments.FragmentMomentListItem;

public class ClubInfoPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    private int clubId;
    private int teamId;
    private String uid;
    public ClubInfoPagerAdapter(Fragment fragment, int clubId, String uid,int teamId) {
        super(fragment);
        this.clubId = clubId;
        this.uid = uid;
        this.teamId = teamId;
        // The one-element title array makes getItemCount 1.
        mTitle = new String[]{ContextHelper.getString(R.string.details_2)};
    }


    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentClubDetailItem.newInstance(clubId, uid);
            default:
                // Reached only if more titles are added. It parses uid with Integer.parseInt,
                // which throws NumberFormatException for a non-numeric uid.
                return FragmentMomentListItem.newInstance(2, Integer.parseInt(uid));
        }
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }

}
