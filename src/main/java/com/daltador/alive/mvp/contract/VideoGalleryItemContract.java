/*
 * Connects a presenter given a video id through addViews with a view that has a single videoDel
 * callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoGalleryItemContract {
    interface Presenter extends BasePresenter {
        void addViews(int vid);
    }

    interface View extends BaseView<Presenter> {
        void videoDel();
    }
}
