/*
 * Pairs a presenter that marks notices read for an im_uid with a view that switches panels by a
 * string tag.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveNoticeContract {
    interface Presenter extends BasePresenter {

        void markRead(String im_uid);
    }

    interface View extends BaseView<Presenter> {
        void changePanel(String tag);
    }
}
