/*
 * Pairs a Presenter that is configured with a gift type and an IHPAccount and loads a list by
 * LoadType with a View that receives the list as a generic BaseModule plus the LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClaimHistoryContract {

    interface Presenter extends BasePresenter {

        /**
         * getList takes only a LoadType, so the gift type and account are supplied beforehand
         * through setGiftType and setAccount.
         */
        void setGiftType(int giftType);

        String[] getArray();

        /**
         * 获取列表
         *
         * @param loadType
         */
        void getList(LoadType loadType);

        /**
         * 设置账户
         *
         * @param account
         */
        void setAccount(IHPAccount account);
    }

    interface View extends BaseView<Presenter> {

        /**
         * 绑定列表
         *
         * @param item
         * @param loadType
         */
        <T extends BaseModule> void bindList(T item, LoadType loadType);
    }
}
