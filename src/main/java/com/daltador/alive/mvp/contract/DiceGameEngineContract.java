/*
 * Runs a dice game round. exit, end and open pair with bindExit, bindEnd and bindOpen, with
 * onOpenFail for a failed open, and chat messages and diamond counts also reach the view.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DiceGameEngineContract {
  interface View extends BaseView<Presenter> {
    void updateDiamonds(long diamonds);

    void onDiamondLess(int diamonds);

    void onDiceGameMsgReceive(ChatRoomData data);

    void bindExit();

    void bindEnd();

    void bindOpen();

    void onOpenFail();
  }

  interface Presenter extends BasePresenter {
    void exit();

    void end();

    void open();
  }
}
