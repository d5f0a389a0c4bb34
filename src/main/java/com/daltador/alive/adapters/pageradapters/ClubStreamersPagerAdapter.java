/*
 * Pager showing one streamer's club data for a date range. Page 0 shows earnings and page 1 shows
 * broadcast records, and each receives the streamer uid, the nickname where needed, and the date,
 * from and to strings unchanged. With two titles there are two pages. The default branch, which
 * also passes the club id, is built only if more titles are added.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentClubStreamerEarnings;
import com.daltador.alive.ui.fragments.FragmentClubStreamerGetCoinRecord;
import com.daltador.alive.ui.fragments.FragmentClubStreamerRecord;

public class ClubStreamersPagerAdapter extends FragmentStateAdapter {
    private String[] mTitle;
    private int mClubId;
    private int mLiveUid;
    private String mDate;
    private String mDateTo;
    private String mDateFrom;
    private String mLiveNickName;

    /**
     * The four String parameters are adjacent (nickname, date, dateFrom, dateTo), so a swapped
     * argument still compiles.
     */
    public ClubStreamersPagerAdapter(Fragment fragment, int clubid, int liveUid,String liveNickName, String date, String dateFrom, String dateTo) {
        super(fragment);
        mClubId = clubid;
        mLiveUid = liveUid;
        mDate = date;
        mDateFrom = dateFrom;
        mLiveNickName = liveNickName;
        mDateTo = dateTo;
        // In a new instance mTitle is still null, so the two titles are always assigned here;
        // their order must match the createFragment cases.
        if (mTitle == null) {
            mTitle = new String[]{ContextHelper.getString(R.string.income_data), ContextHelper.getString(R.string.broadcast_record)};
        }

    }


    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentClubStreamerEarnings.newInstance(mLiveUid, mDate, mDateFrom, mDateTo);
            case 1:
                return FragmentClubStreamerRecord.newInstance(mLiveUid, mLiveNickName, mDate, mDateFrom, mDateTo);
            // Any position past 1 builds the coin-record fragment, which is the only page given
            // mClubId.
            default: {
                return FragmentClubStreamerGetCoinRecord.newInstance(mClubId, mLiveUid, mLiveNickName, mDate, mDateFrom, mDateTo);
            }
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
