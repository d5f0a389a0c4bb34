/*
 * Presenter supplies a String array through getArray and loads a page by LoadType and an int item;
 * the view receives the page in dealList with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface InviteListContract {

    interface Presenter extends BasePresenter {

        String[] getArray();

        void getList(LoadType type, int item);

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void dealList(T module, LoadType type);

    }

}
