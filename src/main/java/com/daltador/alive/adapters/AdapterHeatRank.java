/*
 * Binds ranking rows showing avatar, nickname, rank number, level badge, a formatted value and an
 * optional prize. Both format strings come only from the setters and go straight to String.format.
 * A null format throws when any row binds, and a null prizeFormat throws only for rows that carry
 * a prize.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

public class AdapterHeatRank extends BaseQuickAdapter<RankListModule.ListBean, BaseViewHolder> {

    /**
     * Pattern that receives the output of StringHelper.formatLong for the row's value.
     */
    private String format;
    /**
     * Pattern used only for rows whose prize is not null.
     */
    private String prizeFormat;

    public AdapterHeatRank(List<RankListModule.ListBean> data) {
        super(R.layout.layout_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListModule.ListBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // Loads as a bitmap into a BitmapImageViewTarget, with one drawable as both placeholder
        // and error image.
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(ivAvatar));
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));
        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
        viewLevel.init(item.getGrade());
        helper.setText(R.id.tvValue1, String.format(format, StringHelper.formatLong(item.getValue())));
        // setGone with true shows the prize line, so rows without a prize hide it completely
        // rather than leaving a blank gap.
        if (item.getPrize() != null) {
            helper.setText(R.id.tvValue2, String.format(prizeFormat, item.getPrize().getPrize()));
            helper.setGone(R.id.tvValue2, true);
        } else {
            helper.setGone(R.id.tvValue2, false);
        }
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPrizeFormat(String prizeFormat) {
        this.prizeFormat = prizeFormat;
    }
}
