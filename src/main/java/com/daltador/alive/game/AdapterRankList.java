/*
 * Fills rows of the large rank item layout from ranking entries. Ranks 1, 2 and 3 each get their
 * own background and badge drawable, and the number label is removed. Every other rank hides both
 * images and shows the ranking number as text. Each row then loads the avatar as a bitmap and
 * shows the nickname and the value formatted by StringUtils.
 */
package com.daltador.alive.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterRankList extends BaseQuickAdapter<
        LiveRankListModule.ListBean, BaseViewHolder> {

    public AdapterRankList(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_game_rank_item_big, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        ImageView ivRankIcon = helper.getView(R.id.ivRankIcon);
        ImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvRank = helper.getView(R.id.tvRank);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvGold = helper.getView(R.id.tvGold);
        // Each branch sets all three rank views because rows are recycled: a row first bound to
        // rank 1 and reused for rank 7 would otherwise keep its rank 1 badge and background.
        if (item.getRanking() == 1) {
            ivBg.setVisibility(View.VISIBLE);
            ivRankIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivBg.setImageResource(R.drawable.game_rank_bg_1);
            helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_1);
        } else if (item.getRanking() == 2) {
            ivBg.setVisibility(View.VISIBLE);
            ivRankIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivBg.setImageResource(R.drawable.game_rank_bg_2);
            helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_2);
        } else if (item.getRanking() == 3) {
            ivBg.setVisibility(View.VISIBLE);
            ivRankIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivBg.setImageResource(R.drawable.game_rank_bg_3);
            helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_3);
        } else {
            // INVISIBLE keeps the images' space in the layout, so rows from rank 4 on keep the
            // same spacing as the top three; a ranking of 0 or a negative value also lands here
            // and is printed as is.
            ivBg.setVisibility(View.INVISIBLE);
            ivRankIcon.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(String.valueOf(item.getRanking()));
        }
        // The placeholder drawable shows while the avatar bitmap is loading.
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(ivHead));
        tvName.setText(item.getNickname());
        tvGold.setText(StringUtils.formatNumber(item.getValue(),2));
    }
}
