/*
 * Declares a rank list: getList and getList2 each take an int orderFlag, the view gets initList
 * with any BaseModule or onError, and claim matches onPrizeReceiveSuccess.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RankItemContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void initList(T module);

        void onError();

        void onPrizeReceiveSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * getSubList, like prizeFormat, getFormat and getUrl below, returns its value to the
         * caller rather than through the view.
         */
        List<RankModule.ListBean.SubListBean> getSubList();

        void getList(int orderFlag);

        void getList2(int orderFlag);

        void claim();

        String prizeFormat();

        String getFormat();

        String getUrl();
    }
}
