/*
 * Provides a fixed two-page guardian pager. Position 0 is a FragmentGuardianToMe and every other
 * position is a FragmentGuardianTo, and each is created with its position and handed the same
 * observer before it is returned.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.FragmentGuardianTo;
import com.daltador.alive.ui.fragments.FragmentGuardianToMe;
import com.daltador.alive.ui.fragments.live.FragmentGuardianSelf;

public class GuardianMePagerAdapter extends FragmentStateAdapter {
    private FragmentGuardianSelf.IObserver mObserver;

    public GuardianMePagerAdapter(@NonNull Fragment fragment, FragmentGuardianSelf.IObserver observer) {
        super(fragment);
        mObserver = observer;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            FragmentGuardianToMe toMe = FragmentGuardianToMe.newInstance(position);
            toMe.setObserver(mObserver);
            return toMe;
        } else {
            FragmentGuardianTo to = FragmentGuardianTo.newInstance(position);
            to.setObserver(mObserver);
            return to;
        }
    }


    @Override
    public int getItemCount() {
        // Fixed at two pages regardless of any data, matching the two branches of createFragment.
        return 2;
    }
}
