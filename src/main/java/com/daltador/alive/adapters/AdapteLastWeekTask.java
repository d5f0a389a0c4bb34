/*
 * Binds task rows: the title joins the task title with its progress over its target, and the
 * second text shows the task content.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;

import java.util.List;

public class AdapteLastWeekTask extends BaseQuickAdapter<TaskListNewModule.UserTaskBean,BaseViewHolder> {
    public AdapteLastWeekTask(List<TaskListNewModule.UserTaskBean> data) {
        super(R.layout.layout_anchor_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.UserTaskBean item) {


        // For example, title T with progress 3 and target 10 gives "T(3/10)".
        helper.setText(R.id.tvTitle,item.getTaskTitle()+ "(" + item.getProgress() + "/" + item.getTargetValue() + ")");
        helper.setText(R.id.tvValue,item.getTaskContent());

    }
}
