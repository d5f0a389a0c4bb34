/*
 * Provides a two-page date picker pager in which position 0 edits the start date and the other
 * page the end date, each built as a FragmentDatePickerItem. The same observer is attached to
 * every page it creates, and the two titles fixed at construction set the page count.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentDatePickerItem;

import java.util.Date;

public class DatePickerPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    private final Date mDateFrom;
    private final Date mDateTo;
    private FragmentDatePickerItem.IObserver mObserver;

    public DatePickerPagerAdapter(@NonNull Fragment fragment, Date dateFrom, Date dateTo, FragmentDatePickerItem.IObserver observer) {
        super(fragment);
        mDateFrom = dateFrom;
        mDateTo = dateTo;
        mObserver = observer;
        if (mTitle == null) {
            mTitle = new String[]{ContextHelper.getString(R.string.from), ContextHelper.getString(R.string.to)};
        }

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gets the from date and any other position gets the to date; the position
        // itself is passed along too.
        FragmentDatePickerItem fragmentDatePickerItem =
                (position == 0 ? FragmentDatePickerItem.newInstance(position, mDateFrom) : FragmentDatePickerItem.newInstance(position, mDateTo));
        fragmentDatePickerItem.setObserver(mObserver);
        return fragmentDatePickerItem;
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }


}
