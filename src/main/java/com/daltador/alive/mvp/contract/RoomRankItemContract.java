/*
 * The presenter loads a list by int type, claims a prize, and exposes a URL, two format strings
 * and a sub-list of RankModule entries; the view gets the list as any BaseModule subtype plus
 * error and prize-success callbacks.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RoomRankItemContract {

    interface Presenter extends BasePresenter {

        void getList(int type);

        String getUrl();

        String getFormat();

        void claim();

        String prizeFormat();

        List<RankModule.ListBean.SubListBean> getSubList();
    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void initList(T module);

        void onError();

        void onPrizeReceiveSuccess();
    }
}
