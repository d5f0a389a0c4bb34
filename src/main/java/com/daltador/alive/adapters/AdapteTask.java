/*
 * Binds user tasks to rows that show the title with progress over target, the task content, and
 * either a go button or a status label. The type given to the constructor selects the list mode,
 * and only mode 0 can show the go button. A tap on go hands the bound task to the listener set
 * through setOnTvGoClickListener.
 */
package com.daltador.alive.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapteTask extends BaseQuickAdapter<TaskListNewModule.UserTaskBean, BaseViewHolder> {
    /**
     * The list mode fixed at construction. Only the value 0 lets unfinished tasks of target type 3
     * show the go button.
     */
    private int type;
    public AdapteTask(List<TaskListNewModule.UserTaskBean> data,int type) {
        super(R.layout.layout_anchor_task_item,data);
        this.type=type;
    }
    /**
     * Optional. While it is null, taps on go do nothing.
     */
    private OnTvGoClickListener onTvGoClickListener;
    public void setOnTvGoClickListener(OnTvGoClickListener onTvGoClickListener) {
        this.onTvGoClickListener = onTvGoClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.UserTaskBean item) {
        ControlTextView tvGo = (ControlTextView) helper.getView(R.id.tvGo);
        ControlTextView tvReceived = (ControlTextView) helper.getView(R.id.tvReceived);
        // A task titled "Watch" with progress 2 and target 5 shows as "Watch(2/5)".
        helper.setText(R.id.tvTitle,item.getTaskTitle()+"("+item.getProgress()+"/"+item.getTargetValue()+")");
        helper.setText(R.id.tvValue,item.getTaskContent());
        // completeStatus 1 wins over the mode: the label reads completed and go is hidden. An
        // unfinished task shows go only when the mode is 0 and targetType is 3; every other case
        // shows the incomplete label.
        if (item.getCompleteStatus()==1){
            tvReceived.setText(ContextHelper.getString(R.string.completed));
            tvGo.setVisibility(View.GONE);
            tvReceived.setVisibility(View.VISIBLE);
        }else {
            if (this.type==0){
                if (item.getTargetType()==3){
                    tvGo.setVisibility(View.VISIBLE);
                    tvReceived.setVisibility(View.GONE);
                }else {
                    tvGo.setVisibility(View.GONE);
                    tvReceived.setVisibility(View.VISIBLE);
                    tvReceived.setText(ContextHelper.getString(R.string.incomplete));
                }
            }else {
                tvGo.setVisibility(View.GONE);
                tvReceived.setVisibility(View.VISIBLE);
                tvReceived.setText(ContextHelper.getString(R.string.incomplete));
            }
        }
        //设置监听
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTvGoClickListener!=null){
                    onTvGoClickListener.onTvGoClick(item);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    public interface OnTvGoClickListener{
        void onTvGoClick(TaskListNewModule.UserTaskBean userTaskBean);
    }
}
