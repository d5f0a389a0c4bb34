/*
 * Binds medal entries into cells. The medal image is loaded as a bitmap with Glide, the name goes
 * into a text view, and one of two bottom indicator images is shown depending on whether the medal
 * is in use.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;

import java.util.List;

public class AdapteEventMedalsItem extends BaseQuickAdapter<MedalWearAllListModule.ListBean, BaseViewHolder> {
    public AdapteEventMedalsItem(List<MedalWearAllListModule.ListBean> data) {
        super(R.layout.layout_medal_event_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWearAllListModule.ListBean item) {
        ImageView ivImage;
        ImageView ivBtm;
        ImageView ivBtmN;
        TextView tvDes;
        ivImage = helper.getView(R.id.ivImage);
        ivBtm = helper.getView(R.id.ivBtm);
        ivBtmN = helper.getView(R.id.ivBtmN);
        tvDes = helper.getView(R.id.tvDes);
        Glide.with(mContext).asBitmap().load(item.getImage()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(ivImage));
        // An in-use value of 1 shows ivBtm and hides ivBtmN; any other value does the reverse.
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the cell layout does
        // not shift between the two states.
        if (item.getIsUse() == 1) {
            ivBtm.setVisibility(View.VISIBLE);
            ivBtmN.setVisibility(View.INVISIBLE);
        } else {
            ivBtmN.setVisibility(View.VISIBLE);
            ivBtm.setVisibility(View.INVISIBLE);
        }
        tvDes.setText(item.getName());
    }
}
