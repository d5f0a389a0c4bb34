/*
 * Shows one FragmentGradeAwardItem per task award entry, in list order.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.ui.fragments.FragmentGradeAwardItem;

import java.util.List;

public class GradeAwardPagerAdapter extends FragmentStateAdapter {


    private List<TaskAwardListModule.ListBean> mList;


    public GradeAwardPagerAdapter(@NonNull Fragment fragment, List<TaskAwardListModule.ListBean> list) {
        super(fragment);
        // The list is stored as given, with no null check, so callers must pass a non-null list;
        // getItemCount reads its current size.
        mList = list;


    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return FragmentGradeAwardItem.newInstance(mList.get(position));
    }


    @Override
    public int getItemCount() {

        return mList.size();
    }


}
