/*
 * Binds activity-ranking entries to rows. The rank comes from the row's adapter position, not from
 * the data: the first three positions get medal images and later ones get a number. The follow
 * button's text, background and color depend on whether the user is already followed, and taps on
 * it are reported as child clicks. The avatar is loaded as a bitmap with a placeholder for missing
 * or failed images.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterActiveValueRank extends BaseQuickAdapter<ActiveValueModule.ListBean, BaseViewHolder> {
    public AdapterActiveValueRank(List<ActiveValueModule.ListBean> data) {
        super(R.layout.layout_active_value_rank_item,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ActiveValueModule.ListBean item) {
        // BaseViewHolder.setGone(id, true) makes the view VISIBLE and false makes it GONE.
        // Positions 0, 1 and 2 show the rank 1, 2 and 3 images with the text hidden.
        if (helper.getAdapterPosition()==0){
            helper.setGone(R.id.ivRank,true);
            helper.setGone(R.id.tvRank,false);
            helper.setImageResource(R.id.ivRank,com.daltador.alive.common.R.drawable.ic_active_value_rank_1);
        }else if (helper.getAdapterPosition()==1){
            helper.setGone(R.id.ivRank,true);
            helper.setGone(R.id.tvRank,false);
            helper.setImageResource(R.id.ivRank,com.daltador.alive.common.R.drawable.ic_active_value_rank_2);
        }else if (helper.getAdapterPosition()==2){
            helper.setGone(R.id.ivRank,true);
            helper.setGone(R.id.tvRank,false);
            helper.setImageResource(R.id.ivRank,com.daltador.alive.common.R.drawable.ic_active_value_rank_3);
        }else{
            helper.setGone(R.id.ivRank,false);
            helper.setGone(R.id.tvRank,true);
            // The rank number is the position plus one, so position 5 shows "6".
            helper.setText(R.id.tvRank,String.valueOf(helper.getAdapterPosition()+1));
        }
        if (item.isIs_follow()){
            helper.setText(R.id.tvAction, ContextHelper.getString(R.string.has_been_followed));
            // A background resource of 0 removes the button background, so a followed row shows
            // only gray text.
            helper.setBackgroundRes(R.id.tvAction,0);
            helper.setTextColor(R.id.tvAction,ContextHelper.getColor(com.daltador.alive.common.R.color.lrp_gray19));
        }else {
            // Both states set background, text and color, so a recycled row that switches state
            // does not keep the other state's styling.
            helper.setBackgroundRes(R.id.tvAction,R.drawable.skin_active_rank_bg_item);
            helper.setText(R.id.tvAction,ContextHelper.getString(R.string.follow));
            helper.setTextColor(R.id.tvAction,ContextHelper.getColor(com.daltador.alive.common.R.color.lrp_white));
        }
        Glide.with(mContext).asBitmap().load(item.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname,item.getUser().getNickname());
        // The heat value fills the placeholder of the trending_format string.
        helper.setText(R.id.tvValue,String.format(ContextHelper.getString(R.string.trending_format),item.getHeats()));
        // The hosting screen receives follow taps through the child-click listener, together with
        // the row position.
        helper.addOnClickListener(R.id.tvAction);
    }
}
