/*
 * Shows fan club records as one list that mixes two kinds of rows: event rows of view type 1 and
 * date header rows of view type 2. Each bean's item type picks its layout, and convert branches on
 * the holder's view type to fill only the views that layout has.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterFansClubRecord extends BaseMultiItemQuickAdapter<FansClubRecordListModule.listBean, BaseViewHolder> {

    public AdapterFansClubRecord(List<FansClubRecordListModule.listBean> data) {
        super(data);
        // Type 1 uses the record layout with avatar and text; type 2 uses the date header layout.
        addItemType(1, R.layout.layout_fans_club_record_item);
        addItemType(2, R.layout.layout_fans_club_record_item_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubRecordListModule.listBean item) {
        if (helper.getItemViewType() == 1) {
            View layoutRoot = helper.getView(R.id.layoutRoot);
            // Record type 2 gets the gift background and 3 the upgrade background. Every other
            // value falls back to the join background, so each event row always gets some
            // background even when recycled.
            if (item.getType() == 2) {
                layoutRoot.setBackgroundResource(R.drawable.background_fans_club_record_gift);
            } else if (item.getType() == 3) {
                layoutRoot.setBackgroundResource(R.drawable.background_fans_club_record_upgrade);
            } else {
                layoutRoot.setBackgroundResource(R.drawable.background_fans_club_record_join);
            }
            CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
            // The placeholder is shown both during the load and on failure.
            Glide.with(ivAvatar.getContext())
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new DrawableImageViewTarget(ivAvatar));
            TextView tvInfo = helper.getView(R.id.tvInfo);
            tvInfo.setText(item.getContent());
        } else if (helper.getItemViewType() == 2) {
            // Date rows read only getDate and ignore the record fields.
            TextView tvDate = helper.getView(R.id.tvDate);
            tvDate.setText(item.getDate());
        }
    }
}
