/*
 * Task center screen. The Presenter loads the task list and the caller's own data, submits a task
 * item, and requests a jump into a room or a live. The View receives the tasks split into several
 * lists, the self data, check-in data and the target room or live info.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.RoomOneModule;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface TaskCenterContract {
    interface Presenter extends BasePresenter {
        void getList();

        void getSelf();

        /**
         * taskAdd passes a ListBean and bindAdd receives one, so the View can match the result to
         * the item it belongs to.
         */
        void taskAdd(TaskListModule.ListBean item);

        /**
         * Returns a SelfBean directly, unlike getSelf, which delivers the whole UserSelfModule
         * through View.bindSelf.
         */
        UserSelfModule.SelfBean self();

        void taskIntoRoom();

        void taskIntoLive();
    }

    interface View extends BaseView<Presenter> {
        /**
         * Takes five lists in one call. The first holds IBarBind entries and the other four are
         * all TaskListModule.ListBean, so their position in the call is all that tells those four
         * apart.
         */
        void bindList(List<IBarBind> infoList, List<TaskListModule.ListBean> teamList, List<TaskListModule.ListBean> teamLiveList,
                      List<TaskListModule.ListBean> roomList, List<TaskListModule.ListBean> roomLiveList);
        void bindSelf(UserSelfModule module);

        void bindCheckIn(TaskListModule.SigninBean data);

        void updateTask();

        void bindTaskIntoRoom(RoomOneModule.InfoBean data);

        void bindTaskIntoLive(LiveOneModule.InfoBean data);

        void bindAdd(TaskListModule.ListBean item);
    }
}
