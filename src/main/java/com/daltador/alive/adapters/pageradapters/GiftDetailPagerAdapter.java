/*
 * Provides a two-tab pager of a user's gift records, titled received and sent, where each page is
 * a FragmentGiftDetail for the same user id.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentGiftDetail;

public class GiftDetailPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    private String mUserId;

    /**
     * Takes a FragmentActivity, so the pages are hosted by that activity's fragment manager rather
     * than a parent fragment's.
     */
    public GiftDetailPagerAdapter(@NonNull FragmentActivity fragment, String userId) {
        super(fragment);
        if (mTitle == null) {
            mTitle = new String[]{ContextHelper.getString(R.string.user_profile_gift_receive), ContextHelper.getString(R.string.user_profile_gift_send)};
        }
        mUserId = userId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // The position is passed straight through, so 0 is the received tab and 1 the sent tab,
        // matching the title order.
        return FragmentGiftDetail.newInstance(position, mUserId);
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }


}
