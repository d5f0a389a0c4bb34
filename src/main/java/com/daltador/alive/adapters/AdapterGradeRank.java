/*
 * Shows a grade ranking with BaseMultiItemQuickAdapter, where each entry's item type picks its
 * layout: type 2 is a full rank row and type 1 an empty-row layout.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.GradeRankModule;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

public class AdapterGradeRank extends BaseMultiItemQuickAdapter<GradeRankModule.ListBean, BaseViewHolder> {
    public AdapterGradeRank(List<GradeRankModule.ListBean> data) {
        super(data);
        addItemType(2, R.layout.layout_grade_rank_item);
        addItemType(1, R.layout.layout_grade_rank_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeRankModule.ListBean item) {
        // Only type 2 rows are bound; type 1 rows keep their layout as inflated.
        if (helper.getItemViewType() == 2) {
            ImageView avatar = helper.getView(R.id.ivAvatar);
            // The placeholder shows while the avatar loads and is also used when loading fails.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(avatar));

            helper.setText(R.id.tvNickname, item.getNickname());
            helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));

            LiveLevelLayout levelLayout = helper.getView(R.id.viewLevel);
            // The level widget is set from the user's grade on every bind, so a recycled row never
            // shows a previous user's level.
            levelLayout.init(item.getGrade());
        }
    }
}
