/*
 * Pairs a Presenter that loads the block list by LoadType and deletes entries with a View that
 * gets a BlockListModule and the deleted blockId.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface BlockListContract {

    /**
     * del takes both a list index and a blockId, but bindDel reports back only the blockId, so the
     * View receives no index for locating the row.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取列表
         *
         * @param loadType
         */
        void getList(LoadType loadType);

        /**
         * del
         *
         * @param index
         * @param blockId
         */
        void del(int index, int blockId);

    }

    interface View extends BaseView<Presenter> {

        /**
         * 绑定列表数据
         *
         * @param model
         */
        void bindList(BlockListModule model, LoadType loadType);

        /**
         * 被屏蔽的用户id
         *
         * @param blockId
         */
        void bindDel(int blockId);
    }
}
