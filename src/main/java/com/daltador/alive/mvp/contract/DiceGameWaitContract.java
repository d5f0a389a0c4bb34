/*
 * Dice waiting room: the presenter holds an int id and an own flag, each with a getter and a
 * setter. The view gets diamond counts, chat messages, add results and exit.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.DiceGameAddModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DiceGameWaitContract {
  interface View extends BaseView<Presenter> {
    void updateDiamonds(long diamonds);

    void onDiamondLess(int diamonds);

    void addFail();

    void addSuccess(DiceGameAddModule module);

    void onDiceGameMsgReceive(ChatRoomData data);

    /**
     * addSuccess is overloaded: this form takes no module, the other takes a DiceGameAddModule.
     */
    void addSuccess();

    void onExit();
  }

  interface Presenter extends BasePresenter {
    void again();
    void exit();

    void init();

    int getId();

    void setId(int id);

    boolean isOwn();

    void setIsOwn(boolean isOwn);
  }
}
