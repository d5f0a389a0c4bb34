/*
 * Provides the streamer center's three pages: income, tasks and live details, with the matching
 * titles fixed in the constructor. createFragment picks the fragment by position through an
 * if-chain, and getTitle gives the tab label for the same index.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentIncome;
import com.daltador.alive.ui.fragments.FragmentRincianLive;
import com.daltador.alive.ui.fragments.FragmentTask;

public class StreamsCenterPagerAdapter extends FragmentStateAdapter {

    private String[]mTitle ;

    public StreamsCenterPagerAdapter(@NonNull FragmentActivity fragment) {
        super(fragment);
        // The array is built once in the constructor; its length of three is the page count.
        if (mTitle == null){
            mTitle = new String[]{
                    ContextHelper.getString(R.string.income),
                    ContextHelper.getString(R.string.task),
                    ContextHelper.getString(R.string.rincian_live),
            };
        }

    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0){
            return FragmentIncome.newInstance();
        }else if (position ==1){
            return FragmentTask.newInstance();
        }else{
            // Any position from 2 up lands here, so the third title and this page must stay
            // paired.
            return FragmentRincianLive.newInstance();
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
