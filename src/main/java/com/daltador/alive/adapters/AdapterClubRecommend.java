/*
 * Binds each recommended club row: the avatar decoded at a fixed 52 dp square with a placeholder,
 * the club name, its notice text, and a follow button whose icon reflects whether the user already
 * follows the club. Taps on the action area are not handled here; they reach the host's
 * child-click listener, keyed by view id.
 */
package com.daltador.alive.adapters;

import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterClubRecommend extends BaseQuickAdapter<ClubRecommendModule.ListBean, BaseViewHolder> {
    ForegroundColorSpan clubSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue1));

    public AdapterClubRecommend(List<ClubRecommendModule.ListBean> data) {
        super(R.layout.layout_club_recommended_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubRecommendModule.ListBean item) {
        // override makes Glide decode at 52 dp converted to pixels by My.Device.dpToPx, so large
        // avatars are not kept at full size.
        RequestOptions rQ = new RequestOptions()
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure);
        ImageView imageView = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .apply(rQ).into(new BitmapImageViewTarget(imageView));

        helper.setText(R.id.tvNickname, item.getName());
        helper.setText(R.id.tvText, item.getNotice());

        ImageView ivAction = helper.getView(R.id.ivAction);
        // Set on every bind so a recycled row never keeps another club's follow state.
        ivAction.setImageResource(item.isIs_follow() ? R.drawable.ic_following : R.drawable.ic_follow);
        // The listener sits on viewAction rather than on ivAction, so the host must check for
        // viewAction's id.
        helper.addOnClickListener(R.id.viewAction);
    }
}
