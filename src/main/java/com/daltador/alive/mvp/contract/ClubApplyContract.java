/*
 * Pairs a Presenter that applies to a club with a referrer name and club id, and that fetches self
 * data, with a View that receives a certification status, the apply result and the self data.
 * bindApply and dealSelf are generic per call, so each implementation sees only BaseModule and
 * must narrow it; checkStatus is the only View method returning a value.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ClubApplyContract {

    interface Presenter extends BasePresenter {

        /**
         * 申请
         *
         * @param referrerUsername
         * @param clubId
         */
        void applyClub(String referrerUsername, int clubId);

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
         * 绑定申请
         *
         * @param apply
         */
        <T extends BaseModule> void bindApply(T apply);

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
