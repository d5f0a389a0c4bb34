/*
 * Binds a fans club entry to a row with the avatar, nickname and level card. It also registers the
 * exit button as a child click target.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.FansClubListModule;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import java.util.List;

public class AdapterFansClubListItem extends BaseQuickAdapter<FansClubListModule.listBean, BaseViewHolder> {

    public AdapterFansClubListItem(List<FansClubListModule.listBean> data) {
        super(R.layout.layout_fans_club_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FansClubListModule.listBean item) {
        // The placeholder figure is shown both while loading and when the load fails.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into((ImageView) baseViewHolder.getView(R.id.ivAvatar));
        baseViewHolder.setText(R.id.tvName, String.valueOf(item.getNickname()));
        LiveFansCardLayout liveFansCardLayout = baseViewHolder.getView(R.id.liveFansCardLayout);
        liveFansCardLayout.init(item.getLevel(), item.getLevelType(), item.getLampName());

        // This sends exit taps to the adapter's item-child click listener instead of the row
        // click.
        baseViewHolder.addOnClickListener(R.id.tvExit);
    }
}
