/*
 * Binds fan club ranking rows, each showing a rank badge or number, a Glide-loaded avatar, a
 * nickname, an intimacy count and a fans card. Ranks 1 to 3 get a medal image and a highlighted
 * row background, and higher ranks get a plain number. The lamp name is held once by the adapter
 * and passed into every row's card when the row binds. Rows bound before setLampName is called
 * keep the old value until they are bound again.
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
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterFansClubMemberListItem extends BaseQuickAdapter<FansClubRankListModule.ListBean, BaseViewHolder> {

    /**
     * Null until setLampName is called, and shared by every row's LiveFansCardLayout.
     */
    private String lampName;

    public AdapterFansClubMemberListItem(List<FansClubRankListModule.ListBean> data) {
        super(R.layout.layout_fans_club_member_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubRankListModule.ListBean item) {
        View viewRoot = helper.getView(R.id.viewRoot);
        ImageView ivIndex = helper.getView(R.id.ivIndex);
        TextView tvIndex = helper.getView(R.id.tvIndex);
        CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvIntimacy = helper.getView(R.id.tvIntimacy);
        LiveFansCardLayout liveFansCardLayout = helper.getView(R.id.liveFansCardLayout);
        // Ranks 1 to 3 get a medal image. A rank of 0 or below also enters this branch but matches
        // none of the three cases, so it sets neither image nor background.
        if (item.getRank() < 4) {
            ivIndex.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
            if (item.getRank() == 1) {
                ivIndex.setImageResource(R.drawable.fans_club_rank_index_1);
                viewRoot.setBackgroundResource(R.drawable.background_fans_club_top1);
            } else if (item.getRank() == 2) {
                ivIndex.setImageResource(R.drawable.fans_club_rank_index_2);
                viewRoot.setBackgroundResource(R.drawable.background_fans_club_top2);
            } else if (item.getRank() == 3) {
                ivIndex.setImageResource(R.drawable.fans_club_rank_index_3);
                viewRoot.setBackgroundResource(R.drawable.background_fans_club_top3);
            }
        } else {
            // Clearing the background matters because views are recycled: a row reused from rank 1
            // would otherwise keep the top-one highlight. For example, rank 12 shows the text "12"
            // and no medal.
            viewRoot.setBackgroundResource(0);
            ivIndex.setVisibility(View.GONE);
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText(String.valueOf(item.getRank()));
        }
        // The same drawable is shown while the avatar loads and if loading fails.
        Glide.with(ivAvatar.getContext())
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new DrawableImageViewTarget(ivAvatar));
        tvName.setText(item.getNickname());
        // Appending "" passes text. Passing an int straight to setText would be read as a string
        // resource id.
        tvIntimacy.setText(item.getIntimacyNum() + "");
        // The lamp name is read at bind time, so a later setLampName reaches only rows bound
        // afterwards.
        liveFansCardLayout.init(item.getLevel(), item.getLevelType(), lampName);
    }

    public void setLampName(String lampName) {
        this.lampName = lampName;
    }
}
