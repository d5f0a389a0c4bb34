/*
 * Binds ranking rows with an avatar, an optional noble badge, a nickname, a rank number and a
 * level. Each row also gets a formatted value string, an optional icon strip and an optional prize
 * line. The caller configures the value format, the prize format and the icon flag through
 * setters, and these apply to every row bound afterwards. The value format must be set before any
 * row binds, because String.format throws on a null format string.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterRank extends BaseQuickAdapter<RankListModule.ListBean, BaseViewHolder> {
    /**
     * This format string receives a single argument, the item value after StringHelper.formatLong.
     */
    private String format;
    private String prizeFormat;
    private boolean isLiveIco;

    public AdapterRank(List<RankListModule.ListBean> data) {
        super(R.layout.layout_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListModule.ListBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // Placeholder and error use one drawable, so a missing or failing avatar URL still shows
        // the default head.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(ivAvatar));
        ImageView ivNoble = helper.getView(R.id.ivNoble);
        // A null or empty badge URL hides the badge view, so a reused holder does not keep showing
        // a previous row's badge.
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }
        SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);
        tvNickname.setText(item.getNickname());
        tvNickname.setSpecialName(item.isIs_exclusive_nickname());
        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));
        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
        viewLevel.init(item.getGrade());
        helper.setText(R.id.tvValue1, String.format(format, StringHelper.formatLong(item.getValue())));

        LiveIcoLayout viewIco = helper.getView(R.id.viewIco);
        // The icon strip appears only when the flag is set and the context helper does not report
        // abroad. In that case the plain value text is hidden, and otherwise it is shown.
        // BaseViewHolder.setGone treats its boolean as "visible", so true shows and false hides.
        if (isLiveIco && !HPChatContextHelper.getInstance().isAbroad()) {
            viewIco.setVisibility(View.VISIBLE);
            viewIco.bindData(item.getIco_list());
            helper.setGone(R.id.tvValue1, false);
        } else {
            helper.setGone(R.id.tvValue1, true);
        }

        // Only rows whose prize object is non-null show the second value line, formatted with
        // prizeFormat. prizeFormat therefore has to be set before such rows bind.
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

    public void setPrizeFormat(String format) {
        prizeFormat = format;
    }

    public boolean isLiveIco() {
        return isLiveIco;
    }

    public void setLiveIco(boolean liveIco) {
        isLiveIco = liveIco;
    }
}
