/*
 * Binds the newer ranking rows with rank, framed avatar, noble badge, nickname, gender and age,
 * medals, level, formatted value and role-based tags. The rank type given to setRankType chooses
 * the value icon. The role id drives the nickname colour and shine and the two tag images fetched
 * from PowerConfig. Each if/else pair both sets and resets its views, because holders are reused
 * as the list scrolls.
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
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterRankNew extends BaseQuickAdapter<LiveRankListModule.ListBean, BaseViewHolder> {
    private String format;
    private String prizeFormat;
    private boolean isLiveIco;
    /**
     * Holds the rank type read when choosing the value icon; it stays 0 until setRankType is
     * called.
     */
    private int type;

    public AdapterRankNew(List<LiveRankListModule.ListBean> data) {
        super(R.layout.layout_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRankListModule.ListBean item) {
        // Only the row at adapter position 1 gets the rounded-top shape. Every other position gets
        // plain white, which also clears that shape from a reused holder.
        if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.itemRoot, R.drawable.shape_bg_white_rounded_top);
        } else {
            helper.setBackgroundColor(R.id.itemRoot, ContextHelper.getColor(R.color.white));
        }
        helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));

        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.setBorderShow(false);
        // The border is switched off before binding, and both frame sources on the item are passed
        // to the view along with the avatar.
        avatarFrameView.bindData(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());
        // Taps on the framed avatar reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.avatarFrameView);

        ImageView ivNoble = helper.getView(R.id.ivNoble);
        if (!TextUtils.isEmpty(item.getNoble_ico())) {
            ivNoble.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
        } else {
            ivNoble.setVisibility(View.GONE);
        }
        SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);
        tvNickname.setText(item.getNickname());
        tvNickname.setSpecialName(item.isIs_exclusive_nickname());

        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.bindData(item.getGender(), item.getAge());

        MedalIcoLayout viewMedalIco = helper.getView(R.id.viewMedalIco);
        viewMedalIco.bindData(item.getUser_medal_list_new());

        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
        viewLevel.init(item.getGrade());
        // When the user has at least one medal, the gender and level views are hidden. A null or
        // empty medal list shows them again.
        if (item.getUser_medal_list_new() != null && item.getUser_medal_list_new().size() > 0) {
            viewGender.setVisibility(View.GONE);
            viewLevel.setVisibility(View.GONE);
        } else {
            viewGender.setVisibility(View.VISIBLE);
            viewLevel.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvValue1, StringUtils.formatNumber(item.getValue(), 2));
        // Rank type 2 shows the charm icon. Every other type shows the coin icon, including 0 when
        // setRankType was never called.
        helper.setImageResource(R.id.ivValueIcon, type != 2 ? R.drawable.ic_hellopal_coin : R.drawable.ic_live_ui_charm_icon);

        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);
        // A role id above 0 gives a coloured, shining nickname and loads that role's tag and title
        // images, with a placeholder covering loading and failure. Zero or a negative id clears
        // the gradient, stops the shine and hides both images.
        if (item.getRole_id() > 0) {
            tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            tvNickname.startShine();
            Glide.with(ivTag).load(PowerConfig.getInstance().getVipTag(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivTag);
            Glide.with(ivVipLevel).load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivVipLevel);
            ivTag.setVisibility(View.VISIBLE);
            ivVipLevel.setVisibility(View.VISIBLE);
        } else {
            ivTag.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            tvNickname.clearGradientColor();
            tvNickname.stopShine();
        }

    }

    public void setRankType(int type) {
        this.type = type;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPrizeFormat(String format) {
        prizeFormat = format;
    }
}
