/*
 * Binds rich-point ranking rows in which the row's adapter position, not a field of the item,
 * decides the shown rank and its styling. Positions 0 to 2 get their own background and rank icon
 * with the number text hidden. Later rows get a plain background and show the number. The avatar
 * URL feeds both the avatar image and the frame view.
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
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterRankRichPoint extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {
    public AdapterRankRichPoint(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_rank_rich_point_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);
        tvNickname.setText(item.getNickname());
        tvNickname.setSpecialName(item.isIs_exclusive_nickname());
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.bindData(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());
        // The rank text is the adapter position plus one, e.g. position 4 shows "5".
        helper.setText(R.id.tvRank, String.valueOf(helper.getAdapterPosition() + 1));
        // For the top three rows, setGone(false) hides the number so only the icon marks the rank.
        // The default branch passes 0 to clear any icon left on a reused holder, and shows the
        // number.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_1);
                helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_1);
                helper.setGone(R.id.tvRank, false);
                break;
            case 1:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_2);
                helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_2);
                helper.setGone(R.id.tvRank, false);
                break;
            case 2:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_3);
                helper.setImageResource(R.id.ivRankIcon, R.drawable.ic_live_ui_rich_point_rank_3);
                helper.setGone(R.id.tvRank, false);
                break;
            default:
                helper.setBackgroundRes(R.id.llRankItem, R.drawable.background_rank_rich_point_normal);
                helper.setImageResource(R.id.ivRankIcon, 0);
                helper.setGone(R.id.tvRank, true);
                break;
        }

        ImageView ivNoble = helper.getView(R.id.ivNoble);
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }

        ImageWithTextView imgTxt = helper.getView(R.id.imgTxt);
        // A value of exactly 0 hides the value view. The text is still set, so the view is ready
        // if a later bind shows it.
        imgTxt.setVisibility(item.getValue() == 0 ? View.GONE : View.VISIBLE);
        imgTxt.setText(StringUtils.formatNumber(item.getValue(), 2));
    }

}
