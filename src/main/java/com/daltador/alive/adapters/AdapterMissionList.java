/*
 * Lists live missions with name, intro, image and a select box whose state mirrors each mission's
 * check flag. Image and box taps go to the child-click listener. getSelect scans the data for the
 * checked mission.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveMission;

import java.util.List;

public class AdapterMissionList extends BaseQuickAdapter<LiveMission.Mission, BaseViewHolder> {

    public AdapterMissionList(List<LiveMission.Mission> data) {
        super(R.layout.layout_live_streamer_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveMission.Mission listBean) {
        holder.setText(R.id.tvName, listBean.getName());
        holder.setText(R.id.tvDesc, listBean.getIntro());
        Glide.with(mContext).load(listBean.getImage()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into((ImageView) holder.getView(R.id.ivImage));
        // The box reflects isCheck only at bind time, so a later change to the flag shows after
        // the row is rebound.
        holder.getView(R.id.cbSelect).setSelected(listBean.isCheck());

        holder.addOnClickListener(R.id.ivImage);
        holder.addOnClickListener(R.id.cbSelect);
    }

    /**
     * Returns the first checked mission in list order. It returns null when none is checked or the
     * list is empty.
     */
    public LiveMission.Mission getSelect() {
        for (LiveMission.Mission mission : mData) {
            if (mission.isCheck()) {
                return mission;
            }
        }
        return null;
    }

}
