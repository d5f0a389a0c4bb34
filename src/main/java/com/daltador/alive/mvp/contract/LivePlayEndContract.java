/*
 * Pairs a presenter for the end-of-play screen, which accepts and returns a LiveModule, loads
 * recommendations and follows, with a view that binds a LiveRecommendModule, updates follower
 * state and confirms a follow.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePlayEndContract {
    interface Presenter extends BasePresenter {
        LiveModule getData();

        void setData(LiveModule module);

        void getRecommend();

        void follow();
    }

    interface View extends BaseView<Presenter> {
        void bindRecommend(LiveRecommendModule module);

        void updateFollower(boolean follower);

        void bindFollow();
    }
}
