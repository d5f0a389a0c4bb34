/*
 * Pairs a Presenter that loads a list by LoadType and toggles a follow with a View that receives
 * the list and the follow outcome.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * 活跃值榜
 */
public interface ActiveValueRankContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取列表
         *
         * @param loadType
         */
        void getList(LoadType loadType);

        /**
         * 添加关注
         *
         * @param isFollow
         * @param userId
         * @param currentId
         */
        void addFollow(boolean isFollow, int userId, int currentId);

    }

    /**
     * bindList is generic per call, so an implementation sees the module only as BaseModule and
     * must narrow it itself; dealAddFollow reports by list position, while addFollow takes user
     * ids.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 绑定列表
         *
         * @param module
         * @param <T>
         */
        <T extends BaseModule> void bindList(T module, LoadType loadType);

        /**
         * 处理关注
         *
         * @param isFollow
         * @param position
         */
        void dealAddFollow(boolean isFollow, int position);

        void update(ChatRoomData.LiveHeatsBean item);

    }
}
