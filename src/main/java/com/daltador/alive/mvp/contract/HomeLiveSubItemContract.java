/*
 * Sub-tab live list pairing. The presenter loads sub lists, main and recommend lists sized by an
 * int, and banner data for a list of user ids. The view receives these through initSubList,
 * initList, initRecommendList and bannerListrRed. The bind flag passed to loadSubList appears
 * again as a parameter of initSubList. The format, indexOf and hasTag helpers follow
 * HomeLiveDoubleItemContract, except that format also takes a LiveTagSubModule.ListBean tag.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface HomeLiveSubItemContract {

    interface Presenter extends BasePresenter {

        void loadSubList(boolean bind);

        void loadList(int size, LoadType type);

        void loadRecommendList(int size, LoadType type);

        void bannerListRed(List<String> userIds);

        /**
         * Reports through a RequestCallback that the caller supplies, not through a view method.
         */
        void onGetLoginInfo(RequestCallback callback);

        List<HomeSingleModule.LiveSingleList> format(List<LiveListData> topList, List<LiveListModel> originList, LiveTagSubModule.ListBean tag);

        List<?> format(List<LiveListModel> list, LiveListModel model);

        int indexOf(List<?> list, LiveListModel model);

        boolean hasTag(List<LiveListModel> list);

    }

    interface View extends ISupportInitialize, BaseView<Presenter> {

        void reSortItem();

        /**
         * Takes HomeSubModule.LiveSingleList, while the presenter's format returns
         * HomeSingleModule.LiveSingleList; these are nested types of two different classes.
         */
        void addTopItem(List<HomeSubModule.LiveSingleList> list);

        /**
         * Receives the ChatRoomData describing the live that closed.
         */
        void onLiveClose(ChatRoomData liveClose);

        void loadError();

        void getList(LoadType type);

        <T extends BaseModule> void initSubList(T module, boolean bind);

        <T extends BaseModule> void initList(T module, LoadType type);

        <T extends BaseModule> void initRecommendList(T module, LoadType type);

        void bannerListrRed(BannerListRedModule module);
    }

}
