/*
 * Provides a single-page pager whose only page is a FragmentGoldRecharge, with its title read once
 * from resources when the adapter is built.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.FragmentGoldRecharge;

public class ConvertCoinPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle = new String[]{ContextHelper.getString(R.string.convert_to_coins)};

    public ConvertCoinPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages are numbered from one here, so the only page, position 0, is created with 1.
        return FragmentGoldRecharge.newInstance(position + 1);
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        // The count follows the one-entry title array.
        return mTitle.length;
    }
}
