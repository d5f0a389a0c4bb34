/*
 * Declares presenter and view pairs for sending a lucky bag. The outer presenter loads
 * configuration and tags, and its view receives the LuckyBagConfigModule, a gold balance and
 * errors. The nested Pager presenter lists entries and exposes a LuckyBagConfigInfoWithType. The
 * Pager view binds LivePKInviteListModule.ListBean items and receives the LuckyBagSendModule when
 * a send succeeds.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfoWithType;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;
import com.daltador.alive.mvp.BasePresenter;

import java.util.List;

public interface LiveLuckyBagSendConstract {


    interface Presenter extends BasePresenter {
        void loadConfig();

        void loadTag();
    }

    interface View {


        void bindInfo(LuckyBagConfigModule data);

        void initTag();

        void updateGold(long gold);

        void onError();
    }

    interface Pager {
        interface Presenter extends BasePresenter {
            void list();

            LuckyBagConfigInfoWithType configInfo();
        }

        interface View {
            void bindInfo(List<LivePKInviteListModule.ListBean> data);

            void onSendSuccess(LuckyBagSendModule data);


        }
    }
}
