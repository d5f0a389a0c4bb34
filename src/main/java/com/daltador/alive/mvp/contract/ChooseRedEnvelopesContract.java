/*
 * Pairs a Presenter holding a list of LiveModule.RedpacketListBean, an IHPAccount and a live uid
 * with a View told only of success through onSuccess. The list and the live uid are exposed as
 * setter/getter pairs, while the account has a getter only.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface ChooseRedEnvelopesContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取红包数据
         *
         * @return
         */
        List<LiveModule.RedpacketListBean> getData();

        /**
         * 设置红包数据
         *
         * @param list
         */
        void setData(List<LiveModule.RedpacketListBean> list);

        /**
         * 获取账户信息
         *
         * @return
         */
        IHPAccount getAccount();

        /**
         * 设置直播用户
         *
         * @param uid
         */
        void setLiveUid(int uid);

        /**
         * 获取直播用户
         *
         * @return
         */
        int getLiveUid();

        /**
         * Takes its own liveUid argument, separate from the value held through setLiveUid.
         */
        void send(int liveUid, String tel, boolean isAnonymous);
    }

    interface View extends BaseView<Presenter> {

        void onSuccess();
    }
}
