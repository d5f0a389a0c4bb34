/*
 * Provides the PK pager; with a single title it shows one page, a FragmentPkMain built from the
 * argument bundle given to the constructor.
 */
package com.daltador.alive.adapters.pageradapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentMultiPkMain;
import com.daltador.alive.ui.fragments.FragmentPkMain;

public class LivePKPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    private Bundle mArgs;

    public LivePKPagerAdapter(@NonNull Fragment fragment, Bundle args) {
        super(fragment);
        mArgs = args;
        if (mTitle == null) {
            mTitle = new String[]{ContextHelper.getString(R.string.pvp2)};
        }

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page count comes from the one-entry title array, so only position 0 is requested,
        // and it gets FragmentPkMain with the stored arguments.
        return position == 0 ? FragmentPkMain.newInstance(mArgs) : FragmentMultiPkMain.newInstance("", "", "");
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }


}
