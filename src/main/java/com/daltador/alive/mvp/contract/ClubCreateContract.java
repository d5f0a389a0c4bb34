/*
 * Pairs a Presenter that creates a club and fetches self data with a View that receives a
 * certification status, the create result and the self data; checkStatus is the only View method
 * returning a value.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ClubCreateContract {

    interface Presenter extends BasePresenter {

        /**
         * Takes nine positional arguments, seven of them Strings, so their order must match
         * exactly, because swapping two String values still compiles.
         */
        void createClub(String name, String headPortrait, int type, String description, String notice, int dailyEarnings, String country, String city, String address);

        /**
         * 获取自己
         */
        void getSelf();
    }

    interface View extends BaseView<Presenter> {

        /**
         * 更新认证情况
         *
         * @param certifiedStatus
         */
        void updateCertification(int certifiedStatus);

        /**
         * 绑定创建
         *
         * @param model
         */
        <T extends BaseModule> void bindCreate(T model);

        /**
         * 处理自己
         *
         * @param self
         */
        <T extends BaseModule> void dealSelf(T self);

        /**
         * 检查状态
         *
         * @return
         */
        boolean checkStatus();
    }
}
