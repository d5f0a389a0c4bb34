/*
 * Binds visitor records into rows showing avatar, round country flag, nickname and the visit time,
 * which TimeFormatUtils.getLocalTime converts before it goes into the visit_time_format string.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMyVisitor extends BaseQuickAdapter<UserVisitorModule.ListBean, BaseViewHolder> {

    public AdapterMyVisitor(List<UserVisitorModule.ListBean> data) {
        super(R.layout.layout_my_visitor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVisitorModule.ListBean item) {
        // Decoded as a bitmap; the placeholder also serves as the error image when the avatar URL
        // fails.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        Glide.with(mContext).load(item.getFlag_circle()).into(new DrawableImageViewTarget((ImageView) helper.getView(R.id.ivCountry)));
        helper.setText(R.id.tvNickname, item.getNickname());
        // The raw visit_dateline is converted to local time first, and only that result is
        // substituted into the localized format.
        helper.setText(R.id.tvVisitTime, String.format(ContextHelper.getString(R.string.visit_time_format), TimeFormatUtils.getLocalTime(item.getVisit_dateline())));
    }
}
