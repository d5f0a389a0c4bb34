/*
 * Pairs a presenter with no methods of its own with a view that shows an int task count.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePlayActionContract {


    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

        void updateTaskCount(int count);

    }
}
