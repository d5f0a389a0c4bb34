/*
 * Binds one row of a weekly ranking list, where each RankClubModule.ListBean supplies a nickname,
 * an avatar, a value, a rank number and a list of sender avatar URLs. BaseQuickAdapter inflates
 * layout_last_week_popularity_item for each holder and calls convert for every position it binds.
 * Because holders are reused, convert sets every view it touches in every branch. The row shows up
 * to three sender avatars and the formatted value. Ranks 1 to 3 get rank artwork, while higher
 * ranks show the rank number as text.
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

public class AdapteLastWeekPopularityItem extends BaseQuickAdapter<RankClubModule.ListBean,BaseViewHolder> {
    /**
     * The list goes to BaseQuickAdapter, which serves it back through getData(); every item uses
     * the same row layout.
     */
    public AdapteLastWeekPopularityItem(List<RankClubModule.ListBean> data) {
        super(R.layout.layout_last_week_popularity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankClubModule.ListBean item) {

        // Each view is looked up in this row's holder. ivAvatar is the ranked user's own picture,
        // and ivAvatar1 to ivAvatar3 below hold the sender avatars.
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivTop = helper.getView(R.id.ivTop);
        ImageView ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
        CircularImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvRank = helper.getView(R.id.tvRank);

        CircularImageView ivAvatar1 = helper.getView(R.id.ivAvatar1);
        CircularImageView ivAvatar2 = helper.getView(R.id.ivAvatar2);
        CircularImageView ivAvatar3 = helper.getView(R.id.ivAvatar3);
        TextView tvPopularitas = helper.getView(R.id.tvPopularitas);
        ImageView ivEnhance = helper.getView(R.id.ivEnhance);
        ImageView ivTopTag = helper.getView(R.id.ivTopTag);


        // Views are recycled, so every case sets the visibility of ivAvatar1 to ivAvatar3 and
        // none keeps what the previous row bound to this holder.
        if (item.getSendAvatars() != null && !item.getSendAvatars().isEmpty()){
            // Each branch shows as many of the three slots as there are avatars, at most three,
            // and hides the rest with GONE, so the remaining slots close up.
            if (item.getSendAvatars().size() == 1){
                ivAvatar1.setVisibility(View.VISIBLE);
                ivAvatar2.setVisibility(View.GONE);
                ivAvatar3.setVisibility(View.GONE);

                // The placeholder shows while the request runs and the error drawable replaces it
                // if loading fails; the target sets the loaded drawable straight onto ivAvatar1.
                Glide.with(mContext)
                        .load(item.getSendAvatars().get(0))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar1));

            } else if (item.getSendAvatars().size() == 2){
                ivAvatar1.setVisibility(View.VISIBLE);
                ivAvatar2.setVisibility(View.VISIBLE);
                ivAvatar3.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(item.getSendAvatars().get(0))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar1));

                Glide.with(mContext)
                        .load(item.getSendAvatars().get(1))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar2));
            } else if (item.getSendAvatars().size() >= 3){
                // With five URLs, only indexes 0, 1 and 2 are loaded, and the rest of the list is
                // never read.
                ivAvatar1.setVisibility(View.VISIBLE);
                ivAvatar2.setVisibility(View.VISIBLE);
                ivAvatar3.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(item.getSendAvatars().get(0))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar1));

                Glide.with(mContext)
                        .load(item.getSendAvatars().get(1))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar2));

                Glide.with(mContext)
                        .load(item.getSendAvatars().get(2))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar3));
            }
        } else {
            // A null or empty sender list hides all three slots, so images left by a reused holder
            // are not seen.
            ivAvatar1.setVisibility(View.GONE);
            ivAvatar2.setVisibility(View.GONE);
            ivAvatar3.setVisibility(View.GONE);
        }

        tvName.setText(item.getNickname());
        // The ranked user's own avatar loads on every bind, whatever the sender list holds.
        Glide.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new DrawableImageViewTarget(ivAvatar));

        // The raw value goes to StringUtils.formatNumber with 2 as its second argument, and the
        // returned text is what the row displays.
        tvPopularitas.setText(StringUtils.formatNumber(item.getValue(), 2));

        // Ranks 1 to 3 show ivIcon in place of the number. Any rank above 3 shows the number as
        // text, so rank 4 shows "4". A rank of 0 or below also takes this first branch but falls
        // to the last branch of the chain below.
        if (item.getRankId() <= 3){
            ivIcon.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            // Appending an empty string turns the rank into text; setText given a bare int would
            // look it up as a string resource id instead.
            tvRank.setText(item.getRankId()+"");
        }

        // Only rank 1 hides ivEnhance and shows ivTopTag. Ranks 2 and 3 show ivEnhance and hide
        // the tag, and each of the three ranks sets its own frame and top image.
        if (item.getRankId() == 1){
            ivEnhance.setVisibility(View.GONE);
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_1);
            ivTop.setImageResource(R.drawable.icon_top_1);
            ivTopTag.setVisibility(View.VISIBLE);
        } else if (item.getRankId() == 2){
            ivEnhance.setVisibility(View.VISIBLE);
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_2);
            ivTop.setImageResource(R.drawable.icon_top_2);
            ivTopTag.setVisibility(View.GONE);
        } else if (item.getRankId() == 3){
            ivEnhance.setVisibility(View.VISIBLE);
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
            ivAvatarFrame.setImageResource(R.drawable.icon_avatar_frame_3);
            ivTop.setImageResource(R.drawable.icon_top_3);
            ivTopTag.setVisibility(View.GONE);
        } else {
            // Every rank other than 1, 2 or 3 clears the decorations. ivAvatarFrame uses
            // INVISIBLE, so it still takes up its space, while ivTop and ivTopTag use GONE and
            // take none.
            ivEnhance.setVisibility(View.VISIBLE);
            ivAvatarFrame.setVisibility(View.INVISIBLE);
            ivTop.setVisibility(View.GONE);
            ivTopTag.setVisibility(View.GONE);
        }
    }
}
