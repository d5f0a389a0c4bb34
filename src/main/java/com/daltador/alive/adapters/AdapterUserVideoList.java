/*
 * Binds the user's video grid. An entry with id -1 stands for the upload tile, and every other
 * entry shows a cover image plus a label and text chosen by its review status.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterUserVideoList extends BaseQuickAdapter<VideoListModule.ListBean, BaseViewHolder> {

    public AdapterUserVideoList(List<VideoListModule.ListBean> data) {
        super(R.layout.layout_user_video_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModule.ListBean item) {
        // The upload tile shows only viewUpload. The cover, label and text are left unbound.
        if (item.getId() == -1) {
            helper.setGone(R.id.viewUpload, true);
        } else {
            helper.setGone(R.id.viewUpload, false);
            // Status 100 shows the view count and status 1 shows the in-review label. Other status
            // values leave ivLabel and tvText as they were.
            if (item.getStatus() == 100) {
                helper.setImageResource(R.id.ivLabel, R.drawable.ic_profile_video_view);
                helper.setText(R.id.tvText, String.valueOf(item.getSum_view()));
            } else if (item.getStatus() == 1) {
                helper.setImageResource(R.id.ivLabel, R.drawable.ic_profile_video_inreview);
                helper.setText(R.id.tvText, ContextHelper.getString(R.string.waiting_for_review));
            }
            Glide.with(mContext).load(item.getVideo_image()).into((ImageView) helper.getView(R.id.ivCover));
        }

    }
}
