/*
 * Couples a presenter that loads notices and tags with a view. The view builds its tags from
 * MomentTagListModule.ListBean entries, flags whether notices exist, shows a full progress
 * indicator or reports an error.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface MomentListContract {

    interface Presenter extends BasePresenter {

        void loadNotice();

        void loadTag();
    }

    interface View extends BaseView<Presenter> {

        void initTag(List<MomentTagListModule.ListBean> module);

        void onError();

        void updateNotice(boolean isHave);

        void showFullProgress(boolean isShow);

    }
}
