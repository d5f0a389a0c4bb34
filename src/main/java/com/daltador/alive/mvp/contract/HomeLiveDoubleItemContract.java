/*
 * Defines a two-column live list in which the view's getList(LoadType) has counterparts in the
 * presenter's loadList and loadRecommendList. Results return through initList, which also takes a
 * top list of LiveListData, or through initRecommendList. The format, indexOf, hasTag and
 * hasLeftTitle helpers work on LiveListModel lists that the caller passes in.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface HomeLiveDoubleItemContract {

    interface Presenter extends BasePresenter {

        void loadList(LoadType type);

        void loadRecommendList(LoadType type);

        /**
         * Takes a top list of LiveListData and the original LiveListModel list, and returns rows
         * typed as HomeSingleModule.LiveSingleList.
         */
        List<HomeSingleModule.LiveSingleList> format(List<LiveListData> topList, List<LiveListModel> originList);

        List<?> format(List<LiveListModel> list, LiveListModel model);

        /**
         * Takes a List<?>, so it accepts the wildcard list that the second format overload
         * returns.
         */
        int indexOf(List<?> list, LiveListModel model);

        boolean hasTag(List<LiveListModel> list);

        boolean hasLeftTitle(List<LiveListModel> list);

    }

    /**
     * Besides BaseView, the view also implements ISupportInitialize.
     */
    interface View extends ISupportInitialize, BaseView<Presenter> {

        void loadError();

        void getList(LoadType type);

        <T extends BaseModule> void initList(T module, LoadType type, List<LiveListData> topList);

        <T extends BaseModule> void initRecommendList(T module, LoadType type);

    }

}
