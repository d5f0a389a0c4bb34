/*
 * Connects a search presenter and view: the presenter fetches results for a keyword or fetches
 * recommendations, and returns stored history tags directly, while the view receives each network
 * result as a module.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.realm.SearchTagData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface UserSearchContract {
    interface Presenter extends BasePresenter {
        void getList(String keyword);
        List<SearchTagData> getHistoryKey();
        void getRecommend();
    }

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void dealList(T module);
        <T extends BaseModule> void dealRecommend(T module);
    }
}
