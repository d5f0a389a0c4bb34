/*
 * Supplies one lucky-bag detail page per LuckyBagInfo entry to a ViewPager2, and wires each page
 * to a LiveLuckyBagListItemPresenter built from the shared uid, the live uid, the page position
 * and its entry. Each page it creates is also kept in a position-indexed array, so pageSelected
 * can later forward a selection to that same fragment.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListItemPresenter;
import com.daltador.alive.ui.fragments.FragmentLuckyBagItemPage;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagItemPageAdapter extends FragmentStateAdapter {
    private String uid;
    private List<LuckyBagInfo> mDatas;
    /**
     * Holds the last fragment created for each position; a slot stays null until createFragment
     * runs for it.
     */
    private FragmentLuckyBagItemPage[] fragmentLuckyBagItemPages;
    private int liveUId;

    public LuckyBagItemPageAdapter(Fragment fragment, List<LuckyBagInfo> list, String _uid, int _liveUId) {
        super(fragment);
        mDatas = list == null ? new ArrayList<>() : list;
        uid = _uid;
        liveUId = _liveUId;
        // The array is sized once from the list, so a null list gives zero slots and zero pages.
        fragmentLuckyBagItemPages = new FragmentLuckyBagItemPage[mDatas.size()];
    }

    @Override
    public Fragment createFragment(int position) {
        FragmentLuckyBagItemPage fragmentLuckyBagItemPage = FragmentLuckyBagItemPage.newInstance(position);
        fragmentLuckyBagItemPage.setPresenter(new LiveLuckyBagListItemPresenter(fragmentLuckyBagItemPage, uid, liveUId, position, mDatas.get(position)));
        fragmentLuckyBagItemPages[position] = fragmentLuckyBagItemPage;
        return fragmentLuckyBagItemPage;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void pageSelected(int position) {
        // Positions past the array, and pages not yet created, are ignored, so a selection that
        // arrives before its page exists does nothing.
        if (fragmentLuckyBagItemPages != null && position < fragmentLuckyBagItemPages.length) {
            FragmentLuckyBagItemPage fragmentLuckyBagItemPage= fragmentLuckyBagItemPages[position];
            if (fragmentLuckyBagItemPage != null) {
                fragmentLuckyBagItemPage.pageSelected();
            }
        }
    }

}
