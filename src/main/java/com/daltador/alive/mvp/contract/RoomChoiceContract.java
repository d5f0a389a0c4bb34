/*
 * Pairs a presenter that takes three separate load requests with a view that receives each result
 * through its own init callback, plus one shared error callback. The view is typed to this
 * presenter through BaseView and also implements ISupportInitialize.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.RoomBannerModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomChoiceContract {

    interface Presenter extends BasePresenter {

        void loadList(int requestType, LoadType loadType);

        void loadTag();

        void loadBanner();
    }

    interface View extends BaseView<Presenter>,ISupportInitialize {

        /**
         * onError takes no argument, so the view cannot tell from it which of the three loads
         * failed.
         */
        void onError();

        void initList(RoomListModule listModule, LoadType loadType);

        void initTag(RoomTagModule roomTagModule);

        void initBanner(RoomBannerModule banner);
    }
}
