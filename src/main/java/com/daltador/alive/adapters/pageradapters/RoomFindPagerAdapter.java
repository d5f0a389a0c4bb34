/*
 * Supplies a two-page ViewPager2 for search results, with room results on the first page and user
 * results on the second. The titles array fixes the page count, and getTitle gives a tab layout
 * the label for the same index.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.FragmentRoomFindResult;
import com.daltador.alive.ui.fragments.live.FragmentRoomUserFindResult;

public class RoomFindPagerAdapter  extends FragmentStateAdapter {

    private String[] mTitle;

    public RoomFindPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        // The array length drives getItemCount, so adding a title here adds a page, and
        // createFragment would fill it with the user results fragment.
        mTitle = new String[]{
                ContextHelper.getString(R.string.rooms),
                ContextHelper.getString(R.string.users2),
        };

    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentRoomFindResult.newInstance();
            default:
                return FragmentRoomUserFindResult.newInstance();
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
