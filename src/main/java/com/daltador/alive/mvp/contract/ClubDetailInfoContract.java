/*
 * The Presenter offers three club actions keyed by club id; the View adds nothing beyond
 * setPresenter.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ClubDetailInfoContract {

    interface Presenter extends BasePresenter {

        /**
         * Takes a userId, while applyDel and exitClub take a clubApplyId.
         */
        void applyCancel(int clubId, int userId);

        /**
         * 删除签约
         *
         * @param clubId
         * @param clubApplyId
         */
        void applyDel(int clubId, int clubApplyId);

        /**
         * 退会
         *
         * @param clubId
         * @param clubApplyId
         */
        void exitClub(int clubId, int clubApplyId);
    }

    interface View extends BaseView<Presenter> {

    }
}
