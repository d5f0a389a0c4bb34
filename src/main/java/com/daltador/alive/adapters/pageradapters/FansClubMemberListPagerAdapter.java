/*
 * Provides a two-tab pager of fans club member lists, titled this month and history. Each page is
 * a FragmentFansClubMemberListItem for the same live uid and lamp name, and only the type differs
 * between them.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentFansClubMemberListItem;

public class FansClubMemberListPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    private int mLiveUid;
    private String mLampName;

    public FansClubMemberListPagerAdapter(@NonNull Fragment fragment, int liveUid, String lampName) {
        super(fragment);
        mLiveUid = liveUid;
        mLampName = lampName;
        if (mTitle == null) {
            mTitle = new String[]{ContextHelper.getString(R.string.fans_club_this_month), ContextHelper.getString(R.string.fans_club_history)};
        }

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int type = 0;
        // Position 1 maps to type 1, while position 0 and any other value map to type 0, so an
        // unexpected position still yields a page of the first kind.
        switch (position) {
            case 1:
                type = 1;
                break;
            case 0:
            default:
                type = 0;
        }
        return FragmentFansClubMemberListItem.newInstance(type, mLiveUid, mLampName);
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }


}
