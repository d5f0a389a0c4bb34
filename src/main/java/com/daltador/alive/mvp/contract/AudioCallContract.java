/*
 * Splits a call screen into Presenter commands and View callbacks. Invite, agree, refuse, cancel
 * and hangup each pair with an on-prefixed View callback, whereas mute, audioChannel, init and the
 * three timer starters have no matching callback; bindCallTimer passes a long.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface AudioCallContract {

    interface Presenter extends com.daltador.alive.mvp.BasePresenter {

        void startCallTimer();

        void startInviteTimer();

        void init(int direction);

        void startTimer();

        void agree();

        void refuse();

        void cancel();

        void invite();

        void hangup();

        void audioChannel(int channel);

        void mute(boolean isMute);

    }

    interface View extends BaseView<AudioCallContract.Presenter> {

        void bindCallTimer(long time);

        void onAgree();

        void onRefuse();

        void onCancel();

        void onHangup();

        void onInvite();

    }
}
