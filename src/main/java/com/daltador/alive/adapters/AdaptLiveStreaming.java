/*
 * Binds per-anchor entries from a live earnings log into rows: a circular avatar loaded with
 * Glide, the nickname with the user id in brackets, valid live time, valid day count and formatted
 * credits.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.help_live.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdaptLiveStreaming extends BaseQuickAdapter<EarningsLogByLiveModule.LogByLiveListBean, BaseViewHolder> {


    public AdaptLiveStreaming(List<EarningsLogByLiveModule.LogByLiveListBean> data) {
        super(R.layout.layout_live_streaming_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsLogByLiveModule.LogByLiveListBean item) {
        CircleImageView ivAvatar;
        ivAvatar = helper.getView(R.id.ivAvatar);
        // Glide loads the avatar asynchronously into the circular view through a
        // DrawableImageViewTarget and shows the head-portrait placeholder while loading; passing
        // the adapter's mContext ties the request to that context's lifecycle.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).placeholder(R.drawable.ic_head_portrait_placeholder_figure).into(new DrawableImageViewTarget(ivAvatar));
        // For example, nickname Lee and uid 42 give "Lee(ID:42)".
        helper.setText(R.id.tvUserName, item.getNickname() + "(ID:" + item.getUid() + ")");
        helper.setText(R.id.tvLiveTime, TimeConverter.convertMinutesToTime(item.getValidMinute()));
        helper.setText(R.id.tvDays, item.getValidDay() + "");
        helper.setText(R.id.tvCharisma, StringUtils.formatNumber(item.getCredits(), 2));

    }
}
