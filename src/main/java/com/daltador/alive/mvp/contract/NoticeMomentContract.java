/*
 * Declares a moment notice list whose view can append one MomentNoticeInfo through add or bind a
 * whole list with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.chat.entities.MomentNoticeInfo;

import java.util.List;

public interface NoticeMomentContract {
    interface View extends BaseView<Presenter> {
        void add(MomentNoticeInfo module);

        void bindList(List<MomentNoticeInfo> list, LoadType loadType);
    }

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType);

        /**
         * Deletion is keyed by an exchange key string, not by a list position.
         */
        void delMessage(String exchangeKey);
    }
}
