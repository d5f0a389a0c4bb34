/*
 * Pairs a Presenter that fetches tasks and self data and adds a TaskListModule.ListBean with a
 * View that receives the task list, the added item and a UserSelfModule; taskAdd and bindAdd take
 * the same ListBean type.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface CheckInContract {

    interface Presenter extends BasePresenter {

        void getList();

        void getSelf();

        void taskAdd(TaskListModule.ListBean item);

    }

    interface View extends BaseView<Presenter> {

        void bindList(List<TaskListModule.ListBean> list);

        void bindAdd(TaskListModule.ListBean item);

        void bindSelf(UserSelfModule module);

    }
}
