/*
 * Serves ranking pages in one of two modes chosen by the constructor: a fixed set of three named
 * rankings with type triples, or one page per RankModule entry. A null mList marks the fixed mode,
 * and every method branches on it.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.live.FragmentRankItem;
import com.daltador.alive.ui.fragments.live.FragmentRankItemNew;

import java.util.ArrayList;
import java.util.List;

public class RankPagerAdapter extends FragmentStateAdapter {
    private List<RankModule.ListBean> mList = null;
    private List<String> mNameList = null;
    private IHPAccount mAccount;
    private int[][] mTypes;

    public RankPagerAdapter(Fragment fm, IHPAccount account) {
        super(fm);
        mAccount = account;
        mNameList = new ArrayList<>();
               mNameList.add(ContextHelper.getString(R.string.rank_all_title_water));
               mNameList.add(ContextHelper.getString(R.string.rank_all_title_wealth));
               mNameList.add(ContextHelper.getString(R.string.rank_all_title_charm));

        // Each row holds the three types for the page at the same index, so page 0 uses 13, 14 and
        // 15.
        mTypes = new int[][] {{13, 14, 15}, {10, 11, 12}, {28, 29, 30}};
    }

    public RankPagerAdapter(Fragment fm, List<RankModule.ListBean> list, IHPAccount account) {
        super(fm);
        // Replacing a null list with an empty one keeps mList non-null, so this constructor always
        // selects list mode, with zero pages for null input. mNameList and mTypes stay null here
        // but are never read in that mode.
        list = list == null ? new ArrayList<>() : list;
        mAccount = account;
        mList = list;
    }

    public CharSequence getPageTitle(int position) {
        if (mList != null)
            return mList.get(position).getName();
        else
            return mNameList.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        if (mList != null)
            return FragmentRankItem.newInstance(mList.get(position));
        else {
            return FragmentRankItemNew.newInstance(position, mTypes[position]);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        else {
            return mNameList.size();
        }
    }
}
