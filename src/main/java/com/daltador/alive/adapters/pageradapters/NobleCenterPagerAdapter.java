/*
 * Builds one page per noble tier and pairs each tier with the user's own record for it. When the
 * user lacks that tier, the page can also get a hint naming the tier now in use. The tier list
 * drives the titles and the page count, and the user module is searched again on each
 * createFragment call.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentNobleItem;

import java.util.List;

public class NobleCenterPagerAdapter extends FragmentStateAdapter {
    private List<NobleListModule.ListBean> mList;
     private UserNobleListModule mModule;
    private int id;


    public NobleCenterPagerAdapter(Fragment fm, List<NobleListModule.ListBean> list, UserNobleListModule module, int id) {
        super(fm);
        mModule = module;
        mList = list;
        this.id = id;
    }
    public String getPageTitle(int position) {
        return mList.get(position).getName();
    }

    @Override
    public Fragment createFragment(int position) {
        String tip = null;
        UserNobleListModule.ListBean bean = null;
        // Finds the record in use, when mModule is present. If several records are in use,
        // the last one wins.
        if (mModule != null) {
            for (UserNobleListModule.ListBean bean1 : mModule.getList()) {
                if (bean1.isIs_use()) {
                    bean = bean1;
                }
            }
        }
        // Looks for the user's record whose noble id matches this page's tier; if several match,
        // the last one is kept.
        UserNobleListModule.ListBean bean1 = null;
        if (mModule != null && !mModule.getList().isEmpty()) {
            for (UserNobleListModule.ListBean userListBean : mModule.getList()) {
                if (mList.get(position).getId() == userListBean.getNoble().getId()) {
                    bean1 = userListBean;
                }
            }
            // A hint is built only when the user has no record for this tier, some tier is in use,
            // and this tier's id is lower. A page with id 2 and tier 4 in use gets a hint naming
            // tier 4, while a page with id 5 gets none.
            if (bean1 == null && bean!= null) {
                if (mList.get(position).getId() < bean.getNoble().getId()) {
                    tip = String.format(ContextHelper.getString(R.string.noble_ready_top_up_format), bean.getNoble().getName());
                }
            }
        }
        // With a null or empty module, both bean1 and tip stay null.
        return FragmentNobleItem.newInstance(mList.get(position), bean1, tip, id);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
