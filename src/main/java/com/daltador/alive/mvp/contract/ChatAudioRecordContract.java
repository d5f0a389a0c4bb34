/*
 * Pairs recording start and stop with View callbacks for amplitude and a time limit; setCancelled
 * appears on both sides.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ChatAudioRecordContract {

    interface Presenter extends com.daltador.alive.mvp.BasePresenter {

        void startRecord();

        void stopRecord();

        void setCancelled(boolean cancelled);
    }

    interface View extends BaseView<ChatAudioRecordContract.Presenter> {

        void setAmplitude(int amplitude);

        void recordTimeLimit();

        void setCancelled(boolean cancelled);
    }
}
