/*
 * Fills each row of the cover dialog list from a cover entry. The rounded image shows a drawable
 * resource taken from the entry, a status icon shows one of two drawables depending on the entry's
 * show flag, and a text view shows the cover name.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.CoverDemonStrationModule;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class AdaptCoverDemonStration extends BaseQuickAdapter<CoverDemonStrationModule, BaseViewHolder> {

    public AdaptCoverDemonStration(List<CoverDemonStrationModule> data) {
        super(R.layout.layout_dialog_cover_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoverDemonStrationModule item) {
        RoundedImageView ivCover;
        ImageView ivShow;
        TextView tvCoverName;
        ivCover = helper.getView(R.id.ivCover);
        ivShow = helper.getView(R.id.ivShow);
        tvCoverName = helper.getView(R.id.tvCoverName);
        // getCoverId is passed as a drawable resource id, not a URL, so the entry must carry a
        // local resource reference.
        ivCover.setImageResource(item.getCoverId());
        if (item.isShow()){
            ivShow.setImageResource(R.drawable.icon_validity);
        }else {
            ivShow.setImageResource(R.drawable.icon_fault);
        }
        tvCoverName.setText(item.getCoverName());
    }
}
