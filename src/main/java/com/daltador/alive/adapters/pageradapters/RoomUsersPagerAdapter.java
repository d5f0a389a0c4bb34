/*
 * Pages the audience of one party into viewer, elite and VIP user lists. Each tab title is a
 * format string filled with a count, starting at zero. changeTitle rewrites the viewer or elite
 * title in place when a count arrives, while the VIP title keeps its zero. Pages map to list types
 * by position, so titles and fragments must stay in the same order.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentRoomUserListItem;

public class RoomUsersPagerAdapter extends FragmentStateAdapter {

    private String[] mTitle;

    private int mPartyId;

    public RoomUsersPagerAdapter(@NonNull Fragment fragment, int partyId) {
        super(fragment);
        mPartyId = partyId;
        if (mTitle == null) {
            // Each title starts with 0 as its count; the three entries also fix the page count at
            // three.
            mTitle = new String[]{
                    String.format(ContextHelper.getString(R.string.viewers_format), 0),
                    String.format(ContextHelper.getString(R.string.elites_format), 0),
                    String.format(ContextHelper.getString(R.string.vip_users_format), 0),
            };
        }
    }

    // type: 1 = viewers, 3 = elites
    public void changeTitle(int type, int num) {
        // Only the titles array changes, and any other type is ignored. getTitle returns the new
        // text on its next call, but nothing here redraws the tabs.
        if (mTitle.length >= 2) {
            if (type == 1)
                mTitle[0] = String.format(ContextHelper.getString(R.string.viewers_format), num);
            else if (type == 3)
                mTitle[1] = String.format(ContextHelper.getString(R.string.elites_format), num);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // list type: 1 = viewers, 3 = elites, 2 = VIP users
        int type = 0;
        // Positions map 0 to type 1, 1 to type 3 and 2 to type 2, so page order differs from list
        // type order. Any other position keeps type 0.
        switch (position) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 2;
                break;
        }
        return FragmentRoomUserListItem.newInstance(type, mPartyId);
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
