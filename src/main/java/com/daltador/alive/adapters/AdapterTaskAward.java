/*
 * Binds task-award rows: each ListBean gives an icon loaded by Glide, a title and a description,
 * and its auto, received and complete flags decide the state of the arrow and the action view.
 * Taps on the action view reach the host through the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;

import java.util.List;

public class AdapterTaskAward extends BaseQuickAdapter<TaskAwardListModule.ListBean, BaseViewHolder> {
    public AdapterTaskAward(final List<TaskAwardListModule.ListBean> data) {
        super(R.layout.layout_task_award_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskAwardListModule.ListBean listBean) {
        Log.d("test", String.valueOf(listBean.getIco()));
        Glide.with(mContext)
                .load(listBean.getIco())
                .into(((ImageView) helper.getView(R.id.ivImage)));
        helper.setText(R.id.tvName, listBean.getTitle());
        helper.setText(R.id.tvText, listBean.getDescribe());

        // Only a complete award that is neither auto nor received flips both flags, passing false
        // for the arrow and true for the action view; auto, received and incomplete awards all get
        // the opposite pair.
        if (listBean.isIs_auto() || listBean.isIs_receive()) {
            helper.setGone(R.id.ivArrow, true);
            helper.setGone(R.id.tvAction, false);
        } else {
            if (listBean.isIs_complete()) {
                helper.setGone(R.id.ivArrow, false);
                helper.setGone(R.id.tvAction, true);
            } else {
                helper.setGone(R.id.ivArrow, true);
                helper.setGone(R.id.tvAction, false);
            }
        }
        helper.addOnClickListener(R.id.tvAction);
    }
}
