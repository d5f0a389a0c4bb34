/*
 * Keeps in-memory copies of two task lists taken from HPTaskHelper and counts tasks that are
 * complete but not yet received. Each list is built lazily by the first method that needs it, and
 * only once HPTaskHelper has a non-empty list; until then the update methods do nothing. Update
 * methods change the shared task objects in place and post EventBus events so views can refresh.
 * Single-task updates post the new count, and multi-task updates post each changed task. logout
 * drops both lists so the next call rebuilds them.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.entities.event.UpdateMultiTaskEvent;
import com.daltador.alive.entities.event.UpdateTaskCountEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HPTaskCountHelper {
    /**
     * Process-wide instance, created on the first getInstance call.
     */
    private static HPTaskCountHelper INSTANCE;
    private List<TaskInfo> tasks;
    private List<TaskListModule.ListBean> multiTask;

    public static HPTaskCountHelper getInstance() {
        if (HPTaskCountHelper.INSTANCE == null) {
            HPTaskCountHelper.INSTANCE = new HPTaskCountHelper();
        }
        return HPTaskCountHelper.INSTANCE;
    }

    public int getTaskCompleteUnReceiveCount() {
        taskInit();
        int result = 0;
        if (tasks!=null) {
            for (TaskInfo taskInfo : tasks) {
                // Counts entries flagged complete and not received; for example, three complete
                // tasks with one already received give 2.
                if (taskInfo.isIs_complete()&&!taskInfo.isIs_receive()) {
                    result++;
                }
            }
        }
        return result;
    }

    public void logout(){
        if(tasks!=null){
            tasks.clear();
            tasks=null;
        }
        if(multiTask!=null){
            multiTask.clear();
            multiTask=null;
        }
    }
    private void taskInit(){
        // If the source list is null or empty, tasks stays null and the build is tried again on
        // the next call.
        if(tasks==null&&HPTaskHelper.getInstance().getTaskList()!=null&&!HPTaskHelper.getInstance().getTaskList().isEmpty()){
            HPTaskHelper.getInstance().getUid();
            tasks=new ArrayList<>();
            for(TaskInfo taskInfo:HPTaskHelper.getInstance().getTaskList()){
                // Task types 2 and 3 are copied as they are. Type 7 is copied after being marked
                // complete, and since it is the same object, the source entry changes too.
                if(taskInfo.getTask_type()==2||taskInfo.getTask_type()==3){
                    tasks.add(taskInfo);
                }
                if(taskInfo.getTask_type()==7){
                    taskInfo.setIs_complete(true);
                    tasks.add(taskInfo);
                }
            }
        }
    }

    private void multiTaskInit(){
        if(multiTask==null&&HPTaskHelper.getInstance().getMultiTaskList()!=null&&!HPTaskHelper.getInstance().getMultiTaskList().isEmpty()){
            HPTaskHelper.getInstance().getUid();
            multiTask=new ArrayList<>();
            // Holds the same ListBean objects, so the setters below also change HPTaskHelper's
            // entries.
            for(TaskListModule.ListBean task:HPTaskHelper.getInstance().getMultiTaskList()){
                multiTask.add(task);
            }
        }
    }

    public void updateComplete(int task_type){
        taskInit();
        if(tasks==null)return;
        for(TaskInfo taskInfo:tasks){
            if(taskInfo.getTask_type()== task_type){
                taskInfo.setIs_complete(true);
            }
        }
        EventBus.getDefault().post(new UpdateTaskCountEvent((getTaskCompleteUnReceiveCount())));
    }

    public void updateMultiComplete(int task_id,int task_complete){
        multiTaskInit();
        if(multiTask==null)return;
        for(TaskListModule.ListBean taskInfo:multiTask){
            if(taskInfo.getId()== task_id){
                taskInfo.setComplete(true);
                // Uses integer division: a task_complete of 5 with a task number of 2 stores 2.
                // The loop stops at the first matching id.
                taskInfo.setCompleteCount(task_complete/taskInfo.getTask_number());
                EventBus.getDefault().post(new UpdateMultiTaskEvent(taskInfo));
                break;
            }
        }
    }
    public void updateMultiStatusByType(int task_type,int video_status){
        multiTaskInit();
        if(multiTask==null)return;
        for(TaskListModule.ListBean taskInfo:multiTask){
            // Task id 8 is skipped by both by-type updates.
            if(taskInfo.getId()==8)continue;
            if(taskInfo.getTask_type()== task_type){
                taskInfo.setVideo_status(video_status);
                EventBus.getDefault().post(new UpdateMultiTaskEvent(taskInfo));
            }
        }
    }
    public void updateMultiCompleteByType(int task_type,int task_complete){
        multiTaskInit();
        if(multiTask==null)return;
        for(TaskListModule.ListBean taskInfo:multiTask){
            if(taskInfo.getId()==8)continue;
            if(taskInfo.getTask_type()== task_type){
                taskInfo.setComplete(true);
                taskInfo.setCompleteCount(task_complete/taskInfo.getTask_number());
                EventBus.getDefault().post(new UpdateMultiTaskEvent(taskInfo));
            }
        }
    }
    public void updateMultiCompleteById(int task_id,boolean isValid){
        multiTaskInit();
        if(multiTask==null)return;
        // Does not stop at the first match. Each bean with this id gets the flag, a +1 on its
        // count when valid, and its own event. When invalid, complete is cleared and the count
        // stays the same.
        for(TaskListModule.ListBean taskInfo:multiTask){
            if(taskInfo.getId()== task_id){
                taskInfo.setComplete(isValid);
                int completeCount = taskInfo.getCompleteCount();
                if(isValid) {
                    completeCount = completeCount + 1;
                }
                taskInfo.setCompleteCount(completeCount);
                EventBus.getDefault().post(new UpdateMultiTaskEvent(taskInfo));
            }
        }
    }

    public void updateReceive(int task_type){
        taskInit();
        if(tasks==null)return;
        for(TaskInfo taskInfo:tasks){
            if(taskInfo.getTask_type()== task_type){
                taskInfo.setIs_receive(true);
            }
        }
        // The count is recomputed after marking, so tasks now received drop out of it.
        EventBus.getDefault().post(new UpdateTaskCountEvent((getTaskCompleteUnReceiveCount())));
    }

}
