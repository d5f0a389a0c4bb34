/*
 * Declares two presenter and view pairs for the lucky bag list. The outer view can set, add or
 * remove LuckyBagInfo entries. The nested Pager view shows the open state, the lucky users, the
 * gold won and a long time value. Neither View here extends BaseView, so neither is tied to its
 * presenter by type.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;
import com.daltador.alive.mvp.BasePresenter;

import java.util.List;

public interface LiveLuckyBagListConstract {


    interface Presenter extends BasePresenter {
        void list();
    }

    interface View {
        void bindInfo(List<LuckyBagInfo> data);

        void setLuckyBagInfo(List<LuckyBagInfo> info);

        void addLuckyBagInfo(LuckyBagInfo info);

        void removeluckyBagInfo(LuckyBagInfo info);

        void initTag();

        void onError();
    }

    interface Pager {

        interface Presenter extends BasePresenter {

            void list();

        }

        interface View {

            void showOpen();

            void showLuckyUsers(List<LuckyBagLuckyUsersModule.LuckyBagLuckyUser> info);

            void showOpenResult(long gold);

            void updateTime(long time);

            void onError(int code, String msg);

        }
    }
}
