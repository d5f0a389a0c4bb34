/*
 * Shows a room's contributor ranking with one row per ListBean: avatar, nickname, noble icon,
 * gender, level and contribution value. How the rank is shown depends on adapter position. The
 * first three positions show an image, and later positions show a number equal to position plus
 * one.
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
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterRoomUserContribution extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {

    public AdapterRoomUserContribution(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_room_user_contribution_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);

        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(ivAvatar));

        SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);

        tvNickname.setText(item.getNickname());
        tvNickname.setSpecialName(item.isIs_exclusive_nickname());

        // For positions 0 to 2 the rank number is hidden and the rank image is shown; position 1
        // gets the rank_2 drawable.
        if (helper.getAdapterPosition() < 3) {
            helper.setGone(R.id.ivRank, true);
            helper.setGone(R.id.tvRank, false);
            helper.setImageResource(R.id.ivRank,
                    helper.getAdapterPosition() == 1 ? R.drawable.ic_room_user_rank_2 : R.drawable.ic_room_user_rank_3);
        } else {
            // From position 3 on the image is hidden and the numeric rank is shown instead.
            helper.setGone(R.id.ivRank, false);
            helper.setGone(R.id.tvRank, true);
        }

        // The number is set on every row, whether it is shown or not: position 4 shows "5".
        helper.setText(R.id.tvRank, String.valueOf(helper.getAdapterPosition() + 1));

        ImageView ivNoble = helper.getView(R.id.ivNoble);

        // An empty or null noble icon hides the view, so a recycled row does not keep the previous
        // user's icon.
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }

        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);

        ImageView ivGender = helper.getView(R.id.ivGender);
        // Gender 1 gets the male icon; any other value, including 0, gets the female icon.
        ivGender.setImageResource(item.getGender() == 1 ? R.drawable.ic_live_male : R.drawable.ic_live_female);

        ImageWithTextView imgTxt = helper.getView(R.id.imgTxt);
        // The contribution value goes through StringHelper.formatLong before it is displayed.
        imgTxt.setText(StringHelper.formatLong(item.getValue()));

        viewLevel.init(item.getGrade());
    }
}
