/*
 * Caches task definitions and looks up per-task numbers and types by id from one lazily created
 * shared instance. initTask stores the uid and posts it to the task-list endpoint on a new thread,
 * with the reply delivered on the Android main thread. A successful reply replaces the multi-task
 * list. The other lists are filled only through their setters. The lookups scan a list in order
 * and return 0 when the list is null or has no matching id, so a missing task looks the same as
 * one whose value is 0.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.TaskListModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class HPTaskHelper {

  private static HPTaskHelper INSTANCE;

  private List<TaskInfo> taskList;
  private List<TaskListModule.ListBean> multiTaskList;
  private List<TaskInfo> currentTaskList;
  private String uid;

  public static HPTaskHelper getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new HPTaskHelper();
    }
    return INSTANCE;
  }

  public void initTask(String uid) {
    this.uid = uid;
    RequestBody body = new RequestBodyBuilder()
        .put("uid", uid)
        .build();

    // The request is asynchronous: initTask returns before the reply arrives, so getMultiTaskList
    // and getMultiTaskCount still see the previous list until onNext runs.
    RetrofitNetwork.retrofitAPI.create(API.UserApi.class).taskAllList(body)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<TaskListModule>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(TaskListModule taskListModule) {
            // The list is replaced only when HttpStatusHelp.isSuccess returns true; otherwise, or
            // in onError, the previous list stays.
            if (HttpStatusHelp.isSuccess(taskListModule)) {
              HPTaskHelper.getInstance().setMultiTaskList(taskListModule.getList());
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  public void setMultiTaskList(List<TaskListModule.ListBean> multiTaskList) {
    this.multiTaskList = multiTaskList;
  }

  public List<TaskListModule.ListBean> getMultiTaskList() {
    return multiTaskList;
  }

  public void setTaskList(List<TaskInfo> taskList) {
    this.taskList = taskList;
  }

  public void setCurrentTaskList(List<TaskInfo> currentTaskList) {
    this.currentTaskList = currentTaskList;
  }

  public List<TaskInfo> getTaskList() {
    return taskList;
  }

  public List<TaskInfo> getCurrentTaskList() {
    return currentTaskList;
  }

  /**
   * Returns the first matching entry, so later duplicates are ignored: ids 3, 5, 3 with task
   * numbers 1, 2, 9 give 1 for id 3.
   */
  public int getTaskCount(int taskId) {
    if (taskList != null) {
      for (TaskInfo t : taskList) {
        if (t.getId() == taskId) {
          return t.getTask_number();
        }
      }
    }
    return 0;
  }

  public int getMultiTaskCount(int taskId) {
    if (multiTaskList != null) {
      for (TaskListModule.ListBean t : multiTaskList) {
        if (t.getId() == taskId) {
          return t.getTask_number();
        }
      }
    }
    return 0;
  }

  public int getTypeById(int taskId) {
    if (taskList != null) {
      for (TaskInfo t : taskList) {
        if (t.getId() == taskId) {
          return t.getTask_type();
        }
      }
    }
    return 0;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }
}
