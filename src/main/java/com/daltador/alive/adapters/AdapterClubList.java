/*
 * Shows club search results as one text line per club.
 */
package com.daltador.alive.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterClubList extends BaseQuickAdapter<ClubSearchModule.ListBean, BaseViewHolder> {

    public AdapterClubList(@Nullable List<ClubSearchModule.ListBean> data) {
        super(R.layout.layout_club_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSearchModule.ListBean item) {

        // The row text is the name, a space, then the club_code string formatted with the id. For
        // a name "Stars" the text is "Stars " followed by that formatted id.
        helper.setText(R.id.tvName, item.getName() + " " + String.format(ContextHelper.getString(R.string.club_code), item.getId()));

    }
}
