/*
 * The View binds a list of TaskInfo and refreshes by a bar value. The Presenter exposes the
 * account environment and submits a task by id and bar.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface TaskContract {
    interface View extends BaseView<Presenter> {
        void bindList(List<TaskInfo> infoList);

        void updateList(int bar);
    }

    interface Presenter extends BasePresenter {
        IHPAccountEnvironment getEnvironment();

        /**
         * The bar passed to taskAdd has the same int type as the argument of updateList, so the
         * Presenter can hand it to the View once a task is added.
         */
        void taskAdd(int id, int bar);
    }
}
