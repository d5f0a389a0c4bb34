/*
 * Binds purchased prop items into cells with an icon loaded from URL and a count label. The label
 * reads "X" plus the count when the unit is "1", and uses the localized days format otherwise. A
 * tag is shown only for prop type 7.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterNewGuyProp extends BaseQuickAdapter<PurchaseResponseModule.ItemConfig, BaseViewHolder> {

    public AdapterNewGuyProp(List<PurchaseResponseModule.ItemConfig> data) {
        super(R.layout.layout_new_guy_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseResponseModule.ItemConfig item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvNum = helper.getView(R.id.tvNum);
        // A failed icon load shows the round placeholder; no placeholder is set while loading.
        Glide.with(ivIcon).load(item.getPropUrl()).error(R.drawable.ic_head_portrait_placeholder_circle).into(ivIcon);
        // Comparing from the literal avoids a crash on a null unit. A count of 3 with unit "1"
        // gives "X3", while any other unit passes 3 into the days format.
        if ("1".equals(item.getUnit())) {
            tvNum.setText("X" + item.getPropCount());
        } else {
            tvNum.setText(String.format(ContextHelper.getString(R.string.days), item.getPropCount()));
        }
        // setVisible(false) makes the tag invisible, not gone, so the cell layout does not shift
        // between item types.
        if (item.getPropType() == 7) {
            helper.setVisible(R.id.tvTag, true);
        } else {
            helper.setVisible(R.id.tvTag, false);
        }
    }
}
