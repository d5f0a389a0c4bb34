/*
 * Declares a presenter that exposes a tag's gifts as a list of ILiveGift; its view adds no methods
 * beyond those it inherits from BaseView.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LiveGiftTagItemContract {
    interface Presenter extends BasePresenter {
        List<ILiveGift> getGiftData();
    }

    interface View extends BaseView<Presenter> {
    }
}
