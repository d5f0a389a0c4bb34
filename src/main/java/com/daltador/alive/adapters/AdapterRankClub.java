/*
 * Binds club ranking rows with a rank, a nickname, a formatted next-needed count and an avatar,
 * plus an action button whose icon tracks follow state. Taps on that button go to the adapter's
 * child-click listener, which receives the row position.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterRankClub extends BaseQuickAdapter<RankClubModule.ListBean, BaseViewHolder> {
    public AdapterRankClub(List<RankClubModule.ListBean> data) {
        super(R.layout.layout_rank_club_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankClubModule.ListBean item) {
        helper.setText(R.id.tvRank, String.valueOf(item.getRankId()));
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvValue, StringUtils.formatNumber(item.getNextNeedNum()));
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(helper.getView(R.id.ivImage)));

        ImageView ivAction = helper.getView(R.id.ivAction);
        // The user's own row hides the button with INVISIBLE rather than GONE, so the row keeps
        // the same layout width as the others. For other rows, an isFollow of 0 shows the follow
        // icon and any other value shows the followed icon.
        if (!item.isSelf()) {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(item.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
        } else {
            ivAction.setVisibility(View.INVISIBLE);
        }
        // Registering the view routes its taps to whatever child-click listener is set on the
        // adapter.
        helper.addOnClickListener(R.id.ivAction);
    }


}
