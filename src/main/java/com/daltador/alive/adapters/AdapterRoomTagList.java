/*
 * Lists room tags and marks at most one of them as checked, chosen by adapter position.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TagModule;

import java.util.List;

public class AdapterRoomTagList extends BaseQuickAdapter<TagModule.ListBean, BaseViewHolder> {

    /**
     * -1 means no tag is checked, since no adapter position equals it.
     */
    private int selectPosition = -1;

    public AdapterRoomTagList(List<TagModule.ListBean> data) {
        super(R.layout.layout_room_tag_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagModule.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        // setGone shows the check mark only on the row whose adapter position matches.
        helper.setGone(R.id.ivCheck, selectPosition == helper.getAdapterPosition());

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Does not notify the adapter, so the check mark moves only when rows are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
