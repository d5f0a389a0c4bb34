/*
 * Pairs a gift dialog presenter, which accepts LiveGiftData through setData and exposes it through
 * getGiftData, with a view that switches panels by a string tag.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveGiftDialogContract {
    interface Presenter extends BasePresenter {
        void setData(LiveGiftData data);
        LiveGiftData getGiftData();
    }

    interface View extends BaseView<Presenter> {
        void changePanel(String tag);
    }
}
