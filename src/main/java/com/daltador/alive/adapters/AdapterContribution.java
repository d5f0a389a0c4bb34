/*
 * Binds one contribution-ranking entry into each row of a BaseQuickAdapter list. Each row shows
 * the nickname, a rank number, a noble badge, the avatar with its frame, medals, gender and age,
 * level, a formatted value and VIP styling. convert runs for every bound row and sets each view
 * one way or the other: visible or gone, shine started or stopped, gradient kept or cleared.
 * Because rows are recycled, a row would otherwise keep the state of the entry it showed before.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

/**
 * 直播间贡献榜
 */
public class AdapterContribution extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {

    private LiveUserRankModule.ListBean info;

    public AdapterContribution(List<LiveRankListModule.ListBean> data) {
        // Every row inflates layout_contribution_item, and the given list becomes the adapter's
        // backing data.
        super(R.layout.layout_contribution_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);
        tvNickname.setText(item.getNickname());
        // The shown rank is the adapter position plus 3, so position 0 shows "3" and position 4
        // shows "7".
        helper.setText(R.id.tvRank, String.valueOf(helper.getAdapterPosition() + 3));
        ImageView ivNoble = helper.getView(R.id.ivNoble);
        // The badge is shown only when the icon URL is non-empty; otherwise it is hidden so a
        // recycled row does not keep another user's badge.
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.setBorderShow(true);
        avatarFrameView.bindData(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());
        MedalIcoLayout medalIco = helper.getView(R.id.viewMedalIco);
        medalIco.bindData(item.getUser_medal_list_new());
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.bindData(item.getGender(), item.getAge());
        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
        viewLevel.init(item.getGrade());
        // Level and gender are always bound first, but they are hidden when the user has at least
        // one medal; a null or empty medal list shows them.
        if (item.getUser_medal_list_new() != null && item.getUser_medal_list_new().size() > 0) {
            viewLevel.setVisibility(View.GONE);
            genderView.setVisibility(View.GONE);
        } else {
            viewLevel.setVisibility(View.VISIBLE);
            genderView.setVisibility(View.VISIBLE);
        }

        // The value is formatted by StringUtils.formatNumber with argument 2, and the value icon
        // is hidden on every row.
        helper.setText(R.id.tvValue1, StringUtils.formatNumber(item.getValue(), 2));
        helper.setGone(R.id.ivValueIcon, true);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);

        // A role id above zero selects the colourful name colour, the shine, the tag and the title
        // image from PowerConfig, with a placeholder while loading and on error; zero or below
        // hides both images and resets the nickname styling.
        if (item.getRole_id() > 0) {
            tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            tvNickname.startShine();
            Glide.with(ivTag).load(PowerConfig.getInstance().getVipTag(item.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag);
            Glide.with(ivVipLevel).load(PowerConfig.getInstance().getVipTitle(item.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel);
            ivTag.setVisibility(View.VISIBLE);
            ivVipLevel.setVisibility(View.VISIBLE);
        } else {
            ivTag.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            tvNickname.clearGradientColor();
            tvNickname.stopShine();
        }
    }

    public void setInfo(LiveUserRankModule.ListBean info) {
        this.info = info;
    }
}
