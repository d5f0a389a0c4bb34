/*
 * Binds fan club task rows, each showing an icon chosen by target type, the task title and
 * description, and the target value. A target of -1 hides the value tip and shows a no-limit
 * string from resources in place of a number. This row, unlike the member task row, shows no
 * progress.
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
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterFansClubTaskItem extends BaseQuickAdapter<FansClubTaskModule.ListBean, BaseViewHolder> {

    public AdapterFansClubTaskItem(List<FansClubTaskModule.ListBean> data) {
        super(R.layout.layout_fans_club_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubTaskModule.ListBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        TextView tvValue = helper.getView(R.id.tvValue);
        TextView tvValueTip = helper.getView(R.id.tvValueTip);
        // A type matching none of the four constants leaves the previous icon on a recycled row.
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
        // Both cases set the tip's visibility, since rows are recycled.
        if (item.getTargetValue() == -1) {
            tvValueTip.setVisibility(View.GONE);
            // This is the no-limit text used when the target is -1.
            tvValue.setText(ContextHelper.getString(R.string.fans_club_task_no_limit));
        } else {
            tvValueTip.setVisibility(View.VISIBLE);
            // Appending "" avoids setText reading the int as a resource id. For example, target 5
            // shows "5" with the tip visible.
            tvValue.setText(item.getTargetValue() + "");
        }
    }
}
