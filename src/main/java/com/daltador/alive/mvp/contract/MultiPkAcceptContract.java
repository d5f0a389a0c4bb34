/*
 * startObserver takes a pkId, and the view's bindObserver receives an int time. agree and refuse
 * take no arguments, and the view gets bindAgree, bindRefuse or bindError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MultiPkAcceptContract {
    interface Presenter extends BasePresenter {

        void agree();

        void refuse();

        void startObserver(int pkId);
    }

    interface View extends BaseView<Presenter> {

        void bindObserver(int time);

        void bindRefuse();

        void bindAgree();

        void bindError();
    }
}
