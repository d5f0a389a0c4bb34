/*
 * Pages a room-info dialog into a details page and a member list page for one party. Both
 * fragments get the same observer and ownership flag. The adapter keeps a reference to each
 * created fragment so that setMemberNumber can push the member count into whichever pages exist.
 * The last count is cached in mNumber and replayed whenever a page is created, so a page made
 * after the count arrives still shows it.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.dialogs.DialogRoomInfo;
import com.daltador.alive.ui.fragments.FragmentRoomInfo;
import com.daltador.alive.ui.fragments.FragmentRoomMemberList;

public class RoomInfoPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    /**
     * Slot 0 holds the details fragment and slot 1 holds the member list. A slot stays null until
     * createFragment fills it, and a recreated page replaces the older reference.
     */
    private Fragment[] mFragments;
    private int mPartyId;

    private int mNumber;

    private DialogRoomInfo.ObserverMember mObserver;
    private boolean mIsOwn;


    public RoomInfoPagerAdapter(@NonNull Fragment fragment, int partyId, boolean isOwn, DialogRoomInfo.ObserverMember mObserver) {
        super(fragment);
        mPartyId = partyId;
        this.mObserver = mObserver;
        this.mIsOwn = isOwn;
        mTitle = new String[]{
                ContextHelper.getString(R.string.room_detail),
                ContextHelper.getString(R.string.number_of_members)
        };
        mFragments = new Fragment[mTitle.length];
    }

    /**
     * Can be called before any page exists: null slots are skipped and the value waits in mNumber
     * for the next createFragment.
     */
    public void setMemberNumber(int num) {
        this.mNumber = num;
        if (mFragments[1] != null)
            ((FragmentRoomMemberList) mFragments[1]).setMemberNum(num);
        if (mFragments[0] != null)
            ((FragmentRoomInfo) mFragments[0]).setMemberNum(num);
    }


    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                FragmentRoomInfo fragmentRoomInfo = FragmentRoomInfo.newInstance(mPartyId, mIsOwn);
                fragmentRoomInfo.setObserver(mObserver);
                mFragments[position] = fragmentRoomInfo;
                break;
            default:
            // Default shares this branch, so any index other than 0 builds the member list. The
            // index is still stored into the two-slot array.
            case 1:
                FragmentRoomMemberList fragmentRoomMemberList = FragmentRoomMemberList.newInstance(mPartyId, mIsOwn);
                fragmentRoomMemberList.setObserver(mObserver);
                mFragments[position] = fragmentRoomMemberList;
                break;
        }
        // Replays the cached count into both slots, including the page just made, so a fresh page
        // never starts without the count.
        setMemberNumber(mNumber);
        return mFragments[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
