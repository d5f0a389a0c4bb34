/*
 * Connects a presenter with no-argument check and open steps, alone or combined, to a view told of
 * opening, of checking, or of an opening failure.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoChatMainContract {
    interface Presenter extends BasePresenter {
        void check();

        void openTRTC();

        void checkAndOpen();

        void closeAndOpen();
    }

    interface View extends BaseView<Presenter> {
        void bindOpen();

        void bindCheck();

        void bindOpenError();
    }
}
