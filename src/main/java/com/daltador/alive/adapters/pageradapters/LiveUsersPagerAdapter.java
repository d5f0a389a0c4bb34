/*
 * Provides three tabs of a live room's user lists (viewers, elites and VIP users), each a
 * FragmentLiveUserListItem for the same live uid. Each tab pairs a position with a type code, and
 * changeTitle uses the same pairing to rewrite the count in a tab's title.
 */
package com.daltador.alive.adapters.pageradapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentLiveUserListItem;

public class LiveUsersPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    private int mLiveUid;

    public LiveUsersPagerAdapter(@NonNull Fragment fragment, int liveUid) {
        super(fragment);
        mLiveUid = liveUid;
        if (mTitle == null) {
            // Titles start with a count of 0 until changeTitle supplies the real number.
            mTitle = new String[]{String.format(ContextHelper.getString(R.string.viewers_format), 0), String.format(ContextHelper.getString(R.string.elites_format), 0), String.format(ContextHelper.getString(R.string.vip_users_format), 0)};
        }

    }

    /**
     * Maps the type back to its tab: changeTitle(3, 12) formats the elites title with 12 at index
     * 1. Unknown types are ignored, and callers must read getTitle again to show the change.
     */
    public void changeTitle(int tabType, int number) {
        Log.e("", "===" + number);
        if (mTitle.length >= 3) {
            if (tabType == 1) {
                mTitle[0] = String.format(ContextHelper.getString(R.string.viewers_format), number);
            } else if (tabType == 3) {
                mTitle[1] = String.format(ContextHelper.getString(R.string.elites_format), number);
            } else if (tabType == 2) {
                mTitle[2] = String.format(ContextHelper.getString(R.string.vip_users_format), number);
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int type = 0;
        // Position 0 is type 1, position 1 is type 3, position 2 is type 2, and any other position
        // is type 0.
        switch (position) {
            case 1:
                type = 3;
                break;
            case 2:
                type = 2;
                break;
            case 0:
                type = 1;
                break;
            default:
                type = 0;
        }
        return FragmentLiveUserListItem.newInstance(type, mLiveUid);
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }


}
