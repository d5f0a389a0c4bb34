/*
 * Supplies two medal pages, each a FragmentNewMedalItem created from its position, with titles
 * read through getTitle.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentNewMedalItem;

public class MedalPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;

    public MedalPagerAdapter(FragmentActivity fa) {
        super(fa);
        // mTitle has no initializer, so it is null here and the two titles are always built during
        // construction.
        if (mTitle == null) {
            mTitle = new String[]{ContextHelper.getString(R.string.achievement_medal), ContextHelper.getString(R.string.event_medal)};
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // The two pages differ only by the position passed to the fragment.
        return FragmentNewMedalItem.newInstance(position);
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
