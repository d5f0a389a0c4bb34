/*
 * Pairs a gift-item presenter and view: getList returns the MomentGiftInfo list directly, while
 * bindList takes no arguments.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface MomentGiftItemContract {
    interface Presenter extends BasePresenter {
        List<MomentGiftInfo> getList();
    }

    interface View extends BaseView<Presenter> {

        void bindList();
    }
}
