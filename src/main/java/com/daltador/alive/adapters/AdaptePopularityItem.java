/*
 * Binds each popularity-ranking entry to one row of R.layout.layout_popularity_item through
 * BaseQuickAdapter's convert callback. For each row it fills up to three sender avatars, the
 * entry's own avatar, its nickname and formatted value. It then chooses the rank badge, avatar
 * frame and top image from rankId, and shows or hides the support button by the current user's
 * role. Rows are recycled view holders, so each view touched here has its visibility set on every
 * path; otherwise it would keep the state left by an earlier row.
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
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.List;

/**
 * 人气榜帮助类
 */
public class AdaptePopularityItem extends BaseQuickAdapter<RankClubModule.ListBean, BaseViewHolder> {
    /**
     * The layout id passed to super is inflated for every row, and the given list becomes the
     * adapter's backing data.
     */
    public AdaptePopularityItem(List<RankClubModule.ListBean> list) {
        super(R.layout.layout_popularity_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankClubModule.ListBean item) {
        ImageView ivIcon=helper.getView(R.id.ivIcon);
        ImageView ivTop=helper.getView(R.id.ivTop);
        ImageView ivAvatarFrame=helper.getView(R.id.ivAvatarFrame);
        CircularImageView ivAvatar=helper.getView(R.id.ivAvatar);
        TextView tvName=helper.getView(R.id.tvName);
        TextView tvRank=helper.getView(R.id.tvRank);
        CircularImageView ivAvatar1=helper.getView(R.id.ivAvatar1);
        CircularImageView ivAvatar2=helper.getView(R.id.ivAvatar2);
        CircularImageView ivAvatar3=helper.getView(R.id.ivAvatar3);
        TextView tvPopularitas=helper.getView(R.id.tvPopularitas);
        ImageView ivEnhance=helper.getView(R.id.ivEnhance);
        TextView tvSupportThem=helper.getView(R.id.tvSupportThem);
        // Taps on the support button are reported as child clicks with the row position, so the
        // hosting screen handles them through the adapter's child-click listener.
        helper.addOnClickListener(R.id.tvSupportThem);
        // Sender avatars fill slots one to three in list order. A list with more than three entries
        // shows its first three, and a null or empty list hides all three slots.
        if (item.getSendAvatars()!=null&&!item.getSendAvatars().isEmpty()){
            // With one sender, slots two and three are hidden explicitly, so a recycled row that
            // earlier showed more senders does not keep their avatars.
            if (item.getSendAvatars().size()==1){
                ivAvatar1.setVisibility(View.VISIBLE);
                ivAvatar2.setVisibility(View.GONE);
                ivAvatar3.setVisibility(View.GONE);
                //将头像放入ImageView中
                Glide.with(mContext).load(item.getSendAvatars().get(0))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar1));
            }else if (item.getSendAvatars().size()==2){
                ivAvatar1.setVisibility(View.VISIBLE);
                ivAvatar2.setVisibility(View.VISIBLE);
                ivAvatar3.setVisibility(View.GONE);
                //将头像放入ImageView中
                Glide.with(mContext).load(item.getSendAvatars().get(0))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar1));
                //将头像放入ImageView中
                Glide.with(mContext).load(item.getSendAvatars().get(1))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar2));
            }else if (item.getSendAvatars().size()>=3){
                ivAvatar1.setVisibility(View.VISIBLE);
                ivAvatar2.setVisibility(View.VISIBLE);
                ivAvatar3.setVisibility(View.VISIBLE);
                //将头像放入ImageView中
                Glide.with(mContext).load(item.getSendAvatars().get(0))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar1));
                //将头像放入ImageView中
                Glide.with(mContext).load(item.getSendAvatars().get(1))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar2));
                //将头像放入ImageView中
                Glide.with(mContext).load(item.getSendAvatars().get(2))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar3));
            }
        }else{
            // Without senders all three slots are GONE, so the row collapses that area instead of
            // showing stale images.
            ivAvatar1.setVisibility(View.GONE);
            ivAvatar2.setVisibility(View.GONE);
            ivAvatar3.setVisibility(View.GONE);
        }
        tvName.setText(item.getNickname());
        //将头像放入ImageView中
        Glide.with(mContext).load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new DrawableImageViewTarget(ivAvatar));
        // The popularity value is passed to StringUtils.formatNumber with 2 as its second
        // argument, and the result goes straight into the text view.
        tvPopularitas.setText(StringUtils.formatNumber(item.getValue(),2));
        // Any rankId of 3 or less takes the icon path, including 0 or a negative value. Higher
        // ranks show the number as text, so rankId 7 sets tvRank to "7".
        if (item.getRankId()<=3){
            ivIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        }else{
            ivIcon.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(item.getRankId()+"");
        }
        // This second chain refines the first one. Rank 1 hides ivEnhance, while ranks 2 and 3
        // show it and hide tvRank again. Every other rankId sets the frame INVISIBLE, so it still
        // takes layout space, and sets ivTop GONE. For rankId 0 the result is icon shown, rank
        // text hidden, ivEnhance shown, frame invisible and no top image.
        if (item.getRankId()==1){
            ivEnhance.setVisibility(View.GONE);
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_1);
            ivTop.setImageResource(R.drawable.icon_top_1);
        }else if (item.getRankId()==2){
            ivEnhance.setVisibility(View.VISIBLE);
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_2);
            ivTop.setImageResource(R.drawable.icon_top_2);
        }else if (item.getRankId()==3){
            ivEnhance.setVisibility(View.VISIBLE);
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_3);
            ivTop.setImageResource(R.drawable.icon_top_3);
        }else {
            ivEnhance.setVisibility(View.VISIBLE);
            ivAvatarFrame.setVisibility(View.INVISIBLE);
            ivTop.setVisibility(View.GONE);
        }
        // The role is read from the PowerConfig singleton on every bind. Role 1 hides the support
        // button and any other value shows it, so a role change takes effect once rows are bound
        // again.
        if (PowerConfig.getInstance().getUserRole()==1){
            tvSupportThem.setVisibility(View.GONE);
        }else {
            tvSupportThem.setVisibility(View.VISIBLE);
        }
    }
}
