/*
 * Binds fan club member task rows. Each row shows an icon chosen by the task's target type, the
 * title and description, the current progress and, when the task has a target, "/target" after it.
 * A target value of -1 hides the target text, so only the progress shows.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;

import java.util.List;

public class AdapterFansClubMemberTaskItem extends BaseQuickAdapter<FansClubTaskModule.ListBean, BaseViewHolder> {

    public AdapterFansClubMemberTaskItem(List<FansClubTaskModule.ListBean> data) {
        super(R.layout.layout_fans_club_member_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubTaskModule.ListBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        TextView tvCurrentValue = helper.getView(R.id.tvCurrentValue);
        TextView tvTargetValue = helper.getView(R.id.tvTargetValue);
        // A target type matching none of the four constants leaves whatever icon the layout or a
        // recycled row last set.
        if (item.getTargetType() == GlobalDef.TYPE_FANS_CLUB_TASK_LIVE) {
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_9);
        } else if (item.getTargetType() == GlobalDef.TYPE_FANS_CLUB_TASK_CHAT) {
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_100);
        } else if (item.getTargetType() == GlobalDef.TYPE_FANS_CLUB_TASK_SHARE) {
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_101);
        } else if (item.getTargetType() == GlobalDef.TYPE_FANS_CLUB_TASK_GIFT) {
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_102);
        }
        tvTitle.setText(item.getTaskName());
        tvInfo.setText(item.getTaskContent());
        // Appending "" makes the number text rather than a resource id.
        tvCurrentValue.setText(item.getProgress() + "");
        // A target of -1 means no target. Progress 3 with target 10 shows "3" and "/10", while
        // target -1 shows only "3". Both branches set visibility because rows are recycled.
        if (item.getTargetValue() == -1) {
            tvTargetValue.setVisibility(View.GONE);
        } else {
            tvTargetValue.setVisibility(View.VISIBLE);
            tvTargetValue.setText("/" + item.getTargetValue());
        }
    }
}
