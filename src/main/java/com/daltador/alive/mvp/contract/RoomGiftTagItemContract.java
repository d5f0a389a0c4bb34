/*
 * The presenter returns a list of ILiveGift, and the view adds no methods beyond BaseView; same
 * shape as the pocket gift contract.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RoomGiftTagItemContract {

    interface Presenter extends BasePresenter {
        List<ILiveGift> getGiftData();
    }

    interface View extends BaseView<Presenter> {
    }
}
