/*
 * A dice turn: startDiceCountDown takes an int, while bindCountDown gets a long. diceBrag and
 * diceOpen have their own success callbacks, alongside onTimeOut.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DiceGameSelectContract {
  interface View extends BaseView<Presenter> {

    void onTimeOut();

    void onDiceBragSuccess();

    void onDiceOpenSuccess();

    void bindCountDown(long time);
  }

  interface Presenter extends BasePresenter {
    void startDiceCountDown(int time);

    void diceBrag(int diceCount,int diceType);

    void diceOpen(String gameId);
  }
}
