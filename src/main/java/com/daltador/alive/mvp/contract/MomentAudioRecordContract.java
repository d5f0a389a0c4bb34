/*
 * Pairs a recording presenter, which has start, stop, cancel-flag and close calls, with a view
 * that shows amplitude, a time-limit signal and its own cancelled state.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MomentAudioRecordContract {
    interface Presenter extends BasePresenter {
        void startRecord();

        void stopRecord();

        void setCancelled(boolean isCancelled);

        void close();
    }

    interface View extends BaseView<Presenter> {
        void setAmplitude(int value);

        void recordTimeLimit();

        void setCancelled(boolean isCancelled);
    }
}
