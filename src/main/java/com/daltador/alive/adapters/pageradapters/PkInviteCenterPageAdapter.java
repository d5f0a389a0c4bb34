/*
 * Supplies the pages of a PK invite center, one per title. Each page is a
 * FragmentPKInviteCenterPage that shares one child-click listener and is bound to a
 * LivePKInviteCenterListPresenter with the user id and its position.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.mvp.presenter.LivePKInviteCenterListPresenter;
import com.daltador.alive.ui.fragments.FragmentPKInviteCenterPage;

import java.util.ArrayList;
import java.util.List;

public class PkInviteCenterPageAdapter extends FragmentStateAdapter {
    private List<String> mTitles;
    private String uid;
    private BaseQuickAdapter.OnItemChildClickListener onPageItemChildClickListener;

    public PkInviteCenterPageAdapter(Fragment fragment, List<String> list, String _uid, BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        super(fragment);
        // A null title list becomes empty, so the pager shows no pages.
        mTitles = list == null ? new ArrayList<>() : list;
        uid = _uid;
        onPageItemChildClickListener = onItemChildClickListener;
    }

    public String getTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        FragmentPKInviteCenterPage fragmentPKInviteCenterPage = FragmentPKInviteCenterPage.newInstance(position);
        // The listener is set before the presenter is bound, and the same listener instance serves
        // every page.
        fragmentPKInviteCenterPage.setonItemChildClick(onPageItemChildClickListener);
        // The fragment is passed as both of bindView's first two arguments.
        LivePKInviteCenterListPresenter.bindView(fragmentPKInviteCenterPage,fragmentPKInviteCenterPage,uid, position);
        return fragmentPKInviteCenterPage;
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
