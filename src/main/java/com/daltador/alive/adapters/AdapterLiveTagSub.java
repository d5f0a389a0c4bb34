/*
 * Binds tag chips for a single-choice selector; each chip shows a name and an optional icon, and
 * the item's is_local_select flag decides its selected look. setSelect keeps at most one item
 * flagged and redraws every row, while getSelect and getSelectId read the flag back.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;

import java.util.List;

public class AdapterLiveTagSub extends BaseQuickAdapter<LiveTagSubModule.ListBean, BaseViewHolder> {


    public AdapterLiveTagSub(List<LiveTagSubModule.ListBean> data) {
        super(R.layout.layout_live_tag_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTagSubModule.ListBean item) {
        // Selected chips get the highlighted background and white text, others the normal
        // background and gray text. Both branches set both properties so recycled rows do not keep
        // old styling.
        if (item.isIs_local_select()) {
            helper.getView(R.id.viewRoot).setBackground(ContextHelper.getResources().getDrawable(R.drawable.background_btn_live_sub_tag));
            helper.setTextColor(R.id.tvText, com.daltador.alive.help_classes.ContextHelper.getColor(R.color.lrp_white));
        } else {
            helper.getView(R.id.viewRoot).setBackground(ContextHelper.getResources().getDrawable(R.drawable.background_btn_live_sub_tag_normal));
            helper.setTextColor(R.id.tvText, com.daltador.alive.help_classes.ContextHelper.getColor(R.color.lrp_gray70));
        }
        // In this library's BaseViewHolder, setGone's boolean means visible, so the icon is shown
        // and loaded only when ico has text.
        if (!TextUtils.isEmpty(item.getIco())) {
            helper.setGone(R.id.ivCountry, true);
            Glide.with(mContext)
                    .load(item.getIco())
                    .into((ImageView) helper.getView(R.id.ivCountry));
        } else {
            helper.setGone(R.id.ivCountry, false);
        }
        helper.setText(R.id.tvText, item.getName());
    }

    public void setSelect(int pos) {
        // A pos beyond the end is ignored and the old selection stays. A negative pos passes this
        // check and makes get throw.
        if (mData != null && mData.size() > pos) {
            for (LiveTagSubModule.ListBean bean : mData) {
                bean.setIs_local_select(false);
            }
            mData.get(pos).setIs_local_select(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first flagged index, or 0 when nothing is flagged or the list is empty, which
     * reads the same as the first tag being selected.
     */
    public int getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_local_select()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The same scan, returning the flagged item's id, or 0 when nothing is flagged.
     */
    public int getSelectId() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_local_select()) {
                return mData.get(i).getId();
            }
        }
        return 0;
    }
}
