/*
 * Each of the three Presenter calls takes a password and has a no-argument success callback on the
 * View. The contract declares no failure callback of its own.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface TeenSettingContract {
    interface View extends BaseView<Presenter> {
        void addSuccess();

        void unBlockSuccess();

        void delSuccess();
    }

    interface Presenter extends BasePresenter {
        void addTeen(String password);

        void unLockTeen(String password);

        void delTeen(String password);
    }
}
