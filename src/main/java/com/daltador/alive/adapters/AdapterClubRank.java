/*
 * Binds one leaderboard row per RankListModule entry. Each row shows the avatar as a bitmap with a
 * placeholder, the nickname, the rank number and a value line built from a pattern the host
 * supplies. A prize line appears only when the entry carries a prize. Both patterns come through
 * setters, so the host must call setFormat and setPrizeFormat before any row binds.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;

import java.util.List;

public class AdapterClubRank extends BaseQuickAdapter<RankListModule.ListBean, BaseViewHolder> {
    /**
     * Pattern with one placeholder that takes StringHelper.formatLong of the row value; a null
     * pattern makes String.format throw NullPointerException.
     */
    private String format;
    private String prizeFormat;

    public AdapterClubRank(List<RankListModule.ListBean> data) {
        super(R.layout.layout_club_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListModule.ListBean item) {
        RequestOptions rQ = new RequestOptions()
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure);
        ImageView imageView = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .apply(rQ).into(new BitmapImageViewTarget(imageView));

        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));
        // In BaseViewHolder.setGone, false means GONE, so the level view is hidden on every row of
        // this list.
        helper.setGone(R.id.viewLevel, false);
        helper.setText(R.id.tvValue1, String.format(format, StringHelper.formatLong(item.getValue())));
        // setGone true shows the prize text; hiding it when there is no prize stops a recycled row
        // from still showing another entry's prize.
        if (item.getPrize() != null) {
            helper.setText(R.id.tvValue2, String.format(prizeFormat, item.getPrize().getPrize()));
            helper.setGone(R.id.tvValue2, true);
        } else {
            helper.setGone(R.id.tvValue2, false);
        }
    }

    /**
     * Setting a pattern does not rebind rows already on screen, so notify the adapter afterwards
     * if they need the new text.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public void setPrizeFormat(String format) {
        this.prizeFormat = format;
    }
}
