/*
 * Binds each PK invite center row: a round-cropped user avatar with a round placeholder thumbnail,
 * the nickname, and the coin value formatted by StringUtils.formatNumber with 2 as its second
 * argument. Taps on the invite button are routed to the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterPkInviteCenterList extends BaseQuickAdapter<LivePKInviteListModule.ListBean, BaseViewHolder> {
    /**
     * Placeholder request, round-cropped, built on the first bind and reused as the thumbnail for
     * every row.
     */
    private RequestBuilder<Drawable> transforms;

    public AdapterPkInviteCenterList(List<LivePKInviteListModule.ListBean> data) {
        super(R.layout.layout_live_pk_invite_center_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePKInviteListModule.ListBean item) {
        if (transforms == null) {
            transforms = Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.ic_head_portrait_placeholder_figure))
                    .circleCrop();
        }
        // Until the avatar loads, the round placeholder thumbnail shows in its place.
        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .thumbnail(transforms)
                .into((ImageView) helper.getView(R.id.iv_ava));
        helper.setText(R.id.tv_name, item.getUser().getNickname())
                .setText(R.id.tv_value, "" + StringUtils.formatNumber(item.getCoinWater(), 2));
        // BaseQuickAdapter passes taps on this view to its item-child click listener.
        helper.addOnClickListener(R.id.tv_invite);
    }
}
