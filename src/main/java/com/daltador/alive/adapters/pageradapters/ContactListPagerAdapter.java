/*
 * Four-tab contacts pager for friends, group chats, following and followers. Every fragment is
 * built with the type value passed to the constructor. Each title index equals its page position,
 * and getItemCount follows the title array, so a new tab needs both a title and a case.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentFriends;
import com.daltador.alive.ui.fragments.FragmentTeams;
import com.daltador.alive.ui.fragments.FragmentUserFollowing;
import com.daltador.alive.ui.fragments.live.FragmentProfileFans;

public class ContactListPagerAdapter extends FragmentStateAdapter {
    private final String[] TITLE;
    private IHPAccount mAccount;
    /**
     * Forwarded unchanged to each tab's factory method.
     */
    private int mType;

    public ContactListPagerAdapter(Fragment fm, IHPAccount account, int type) {
        super(fm);
        this.mAccount = account;
        this.mType = type;

        // The array is final and sized 4, which fixes the number of pages.
        TITLE= new String[4];
        TITLE[0] = ContextHelper.getString(R.string.friends);
        TITLE[1] = ContextHelper.getString(R.string.group_chat);
        TITLE[2] = ContextHelper.getString(R.string.following);
        TITLE[3] = ContextHelper.getString(R.string.followers);
    }


    public CharSequence getPageTitle(int position) {
        return TITLE[position];
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentFriends.newInstance(mType);
            case 1:
                return FragmentTeams.newInstance(mType);
            case 2:
                return FragmentUserFollowing.newInstance(mType);
            case 3:
                return FragmentProfileFans.newInstance(mType);
        }
        // Reached only for positions other than 0–3, giving an empty Fragment.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return TITLE.length;
    }

}
