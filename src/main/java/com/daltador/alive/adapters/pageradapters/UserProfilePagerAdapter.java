/*
 * Pages one user's profile into a profile info page and a moments list, both keyed by the user id.
 * The observer is handed only to the info page. changeTitle appends the moments count to the
 * second title, and the page count comes from the title array, which has two entries.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentMomentListItem;
import com.daltador.alive.ui.fragments.FragmentProfile;
import com.daltador.alive.ui.fragments.FragmentProfileInfoNew;
import com.daltador.alive.ui.fragments.FragmentUserAchievements;

public class UserProfilePagerAdapter extends FragmentStateAdapter {

    private FragmentProfile.IObserver mObserver;
    private int mUid;

    private String[] mTitle;
    private Fragment[] mFragments;


    public UserProfilePagerAdapter(@NonNull Fragment fragment, int uid, FragmentProfile.IObserver observer) {
        super(fragment);
        mUid = uid;
        mTitle = new String[]{
                ContextHelper.getString(R.string.profile),
                ContextHelper.getString(R.string.moments)
        };
        mObserver = observer;
        mFragments = new Fragment[mTitle.length];
    }

    public void changeTitle(int count) {
        if (mTitle.length >= 2) {
            // With a count of 5, the moments string is followed by "(5)". The text is rebuilt from
            // the resource each time, so repeated calls do not stack counts.
            mTitle[1] = ContextHelper.getString(R.string.moments) + "(" + count + ")";
        }
    }

    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // The info fragment takes the uid as a string, while the moments list below takes
                // it as an int.
                FragmentProfileInfoNew fragmentProfileInfoNew = FragmentProfileInfoNew.newInstance(String.valueOf(mUid));
                fragmentProfileInfoNew.setObserver(mObserver);
                return fragmentProfileInfoNew;
            case 1:
                return FragmentMomentListItem.newInstance(2, mUid);
            case 2:
                return FragmentUserAchievements.newInstance(String.valueOf(mUid));
            // Positions past the handled cases get an empty plain Fragment.
            default:
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
