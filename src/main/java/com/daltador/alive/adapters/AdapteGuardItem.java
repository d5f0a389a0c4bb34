/*
 * Binds guard ranking entries into rows that pair a user with an anchor: both names, both avatars
 * loaded with Glide, and the ranking value formatted by StringUtils.formatNumber. The rank id
 * decides the decoration. Ranks up to 3 show an icon instead of the rank number, and ranks 1 to 3
 * also show matching avatar frames on both avatars plus a top badge. Larger ranks show the number
 * as text, with frames and badge hidden.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.help_live.StringUtils;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.List;

public class AdapteGuardItem extends BaseQuickAdapter<RankClubModule.ListBean, BaseViewHolder> {


    public AdapteGuardItem(List<RankClubModule.ListBean> data) {
        super(R.layout.layout_guard_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankClubModule.ListBean item) {
        ImageView ivIcon;
        ImageView ivTop;
        ImageView ivAvatarFrame;
        CircularImageView ivAvatar;
        TextView tvName;

        CircularImageView ivOhterAvatar;
        ImageView ivOtherAvatarFrame;
        TextView tvOtherName;

        TextView tvRank;
        TextView tvWali;
        ivIcon = helper.getView(R.id.ivIcon);
        ivTop = helper.getView(R.id.ivTop);
        ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
        ivAvatar = helper.getView(R.id.ivAvatar);
        tvName = helper.getView(R.id.tvName);

        ivOhterAvatar = helper.getView(R.id.ivOhterAvatar);
        ivOtherAvatarFrame = helper.getView(R.id.ivOtherAvatarFrame);
        tvOtherName = helper.getView(R.id.tvOtherName);

        tvRank = helper.getView(R.id.tvRank);
        tvWali = helper.getView(R.id.tvWali);

        tvName.setText(item.getNickname());
        tvOtherName.setText(item.getAnchorNickname());
        // Both avatar loads use the head-portrait drawable as placeholder and as error image, so a
        // missing or failing URL still shows a default head.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new DrawableImageViewTarget(ivAvatar));
        Glide.with(mContext).load(item.getAnchorAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new DrawableImageViewTarget(ivOhterAvatar));
        tvWali.setText(StringUtils.formatNumber(item.getValue(),2));
        // Rank ids of 3 or less, including 0 or negative values, take the icon branch. For
        // example, rank 7 hides the icon and shows "7".
        if (item.getRankId() <= 3) {
            ivIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(item.getRankId() + "");
        }
        // Each of ranks 1, 2 and 3 sets visibility and images for both frames and the badge, so a
        // row recycled from another rank gets them back; the three drawable sets differ only in
        // their number.
        if (item.getRankId() == 1) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivOtherAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            ivOtherAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_1);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_1);
            ivTop.setImageResource(R.drawable.icon_top_1);
        } else if (item.getRankId() == 2) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivOtherAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_2);
            ivOtherAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_2);
            ivTop.setImageResource(R.drawable.icon_top_2);
        } else if (item.getRankId() == 3) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivOtherAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_3);
            ivOtherAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_3);
            ivTop.setImageResource(R.drawable.icon_top_3);
        } else {
            ivAvatarFrame.setVisibility(View.INVISIBLE);
            ivTop.setVisibility(View.GONE);
            ivOtherAvatarFrame.setVisibility(View.INVISIBLE);
        }
    }
}
