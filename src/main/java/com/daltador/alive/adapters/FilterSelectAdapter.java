/*
 * Shows a list of strings and colors one row as selected; every other row gets the plain color.
 * The selection starts at 0, so the first row is highlighted until setSelectedPosition is called.
 */
package com.daltador.alive.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

public class FilterSelectAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private int mSelectedPosition = 0;

    public FilterSelectAdapter(List<String> data) {
        super(R.layout.layout_filter_select_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String o) {
        TextView tvContent = helper.getView(R.id.tvContent);
        helper.setText(R.id.tvContent,o);
        // Matches on the holder's adapter position, so the highlight follows the position and not
        // the string.
        if(mSelectedPosition == helper.getAdapterPosition()){
            tvContent.setTextColor(mContext.getResources().getColor(R.color.lrp_orange18));
        }else{
            tvContent.setTextColor(mContext.getResources().getColor(R.color.lrp_black5));
        }
    }

    public void setSelectedPosition(int newSelectedPosition){
        mSelectedPosition = newSelectedPosition;
        // Rebinds every row so that both the old and the new selected row are recolored.
        notifyDataSetChanged();
    }
}
