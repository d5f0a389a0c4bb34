/*
 * Shows selectable topic chips and keeps the choice in each TagInfo's select flag. `convert`
 * styles a chip as checked or normal and prefixes the name with "# ". `setSelect` keeps at most
 * one topic selected and redraws the list, while `getSelect` and `getSelectId` scan for the first
 * selected topic.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.TagInfo;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

/**
 * 话题列表适配器
 */

public class AdapterMomentTopic extends BaseQuickAdapter<TagInfo, BaseViewHolder> {
    public AdapterMomentTopic(List<TagInfo> data) {
        super(R.layout.layout_moment_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagInfo item) {
        // Background and text colour are both set in each branch so recycled chips never keep the
        // other state's style.
        if (item.isIs_select()) {
            helper.setBackgroundRes(R.id.tvText, R.drawable.skin_moment_topic_check_bg);
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_blue13));
        }
        else {
            helper.setBackgroundRes(R.id.tvText, R.drawable.skin_moment_topic_normal_bg);
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_gray37));
        }
        helper.setText(R.id.tvText, "# " + item.getName());
    }

    //设置选中
    public void setSelect(int position, boolean isMust) {
        // A null list or an out-of-range position leaves every flag unchanged and skips the
        // redraw.
        if (mData != null && mData.size() > position) {
            for (int i = 0; i < mData.size(); i++) {
                if (i != position) {
                    mData.get(i).setIs_select(false);
                }
                else {
                    // When `isMust` is true the topic is forced on, for example for a preselected
                    // topic; otherwise a tap toggles it, so tapping the selected topic clears the
                    // selection.
                    if (isMust) {
                        mData.get(i).setIs_select(true);
                    }
                    else {
                        mData.get(i).setIs_select(!mData.get(i).isIs_select());
                    }
                }
            }

            notifyDataSetChanged();
        }
    }

    //获取选中的位置
    public int getSelect() {
        // Returns the first selected index, or 0 when nothing is selected, which looks the same as
        // selecting the first topic.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_select()) {
                return i;
            }
        }
        return 0;
    }

    //获取选中的话题id
    public int getSelectId() {
        // Returns the selected topic's id, or 0 when nothing is selected.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_select()) {
                return mData.get(i).getId();
            }
        }
        return 0;
    }

}
