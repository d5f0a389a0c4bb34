/*
 * Connects a presenter that deletes the item at a list position with a view told which position
 * was deleted.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoGalleryContract {
    interface Presenter extends BasePresenter {
        void del(int position);
    }

    interface View extends BaseView<Presenter> {
        void bindDel(int position);
    }
}
