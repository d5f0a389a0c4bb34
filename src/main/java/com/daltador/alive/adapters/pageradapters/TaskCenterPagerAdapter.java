/*
 * Supplies the task center's four pages: VIP, sign-in, daily tasks and recharge, in that order.
 * Titles are resolved in the constructor, and their count becomes the page count. createFragment
 * picks each page's fragment by position with a chain of checks, so the titles and the chain must
 * be kept in the same order.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentTaskCenterDaily;
import com.daltador.alive.ui.fragments.FragmentTaskCenterRecharge;
import com.daltador.alive.ui.fragments.FragmentTaskCenterSign;
import com.daltador.alive.ui.fragments.FragmentTaskCenterVip;

public class TaskCenterPagerAdapter extends FragmentStateAdapter {

    private IHPAccount mAccount;

    private String[]mTitle ;

    public TaskCenterPagerAdapter(@NonNull FragmentActivity fragment, IHPAccount account) {
        super(fragment);
        if (mTitle == null){
            // The order here must match the chain in createFragment, from index 0 for VIP through
            // index 3 for recharge.
            mTitle = new String[]{
                    ContextHelper.getString(R.string.vip),
                    ContextHelper.getString(R.string.sign_in),
                    ContextHelper.getString(R.string.daily_tasks),
                    ContextHelper.getString(R.string.recharge),
            };
        }
        mAccount = account;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0){
            return FragmentTaskCenterVip.newInstance();
        }else if (position ==1){
            return FragmentTaskCenterSign.newInstance();
        }else if(position ==2){
            return FragmentTaskCenterDaily.newInstance();
        }else{
            // Every position of 3 or more lands here; with four titles, only 3 does.
            return FragmentTaskCenterRecharge.newInstance();
        }
    }

    /**
     * Reads the array built in the constructor; an index outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
