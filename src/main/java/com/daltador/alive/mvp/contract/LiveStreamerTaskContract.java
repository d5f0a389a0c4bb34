/*
 * Declares the contract for a list of live missions. The presenter fetches the list, checks a
 * mission and adds one, and the view gets each outcome through a matching callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.MissionListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveStreamerTaskContract {
    interface View extends BaseView<Presenter> {
        void bindList(LiveMission liveMission, MissionListModule missionList);

        // 添加任务
        void addSuccess(LiveMission.Mission mission);

        /**
         * A check reports on one of two callbacks: checkSuccess gets an int type and a
         * description, and checkError gets only a message string.
         */
        void checkSuccess(int type, String desc);

        void checkError(String error);
    }

    interface Presenter extends BasePresenter {
        void getList();

        void check(int missionId, int liveType);

        void add(LiveMission.Mission mission);
    }
}
