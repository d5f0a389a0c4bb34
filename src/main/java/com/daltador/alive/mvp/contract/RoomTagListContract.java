/*
 * The presenter pages a TagModule list by LoadType and adds a tag by int id; the view binds the
 * list with a LoadType or gets onError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomTagListContract {

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType);

        void addTag(int id);
    }

    interface View extends BaseView<Presenter> {

        void bindList(TagModule module, LoadType loadType);

        void onError();
    }
}
