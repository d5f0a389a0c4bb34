/*
 * Presenter takes a long score through clickFavor; the view gets addFavor with no payload, and
 * onSwipeRoom, which LiveEffectContract's view also declares.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveEmbellishContract {

    interface Presenter extends BasePresenter {

        void clickFavor(long score);

    }

    interface View extends BaseView<Presenter> {

        void addFavor();

        void onSwipeRoom();

    }

}
