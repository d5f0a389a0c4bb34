/*
 * The presenter returns the gift tag list nested in RoomModule; the view adds no methods of its
 * own to BaseView.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RoomGiftPanelContract {

    interface Presenter extends BasePresenter {
        List<RoomModule.GiftTagListBean> getGiftData();


    }

    interface View extends BaseView<Presenter> {
    }
}
