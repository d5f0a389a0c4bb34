/*
 * Lets a view ask the presenter to add an award by playRewardId, and tells the view through
 * bindAdd, which carries no data.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GradeAwardVipGetContract {

    interface Presenter extends BasePresenter {

        void awardAdd(int playRewardId);

    }

    interface View extends BaseView<Presenter> {

        void bindAdd();

    }

}
