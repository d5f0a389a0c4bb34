/*
 * Event that carries the list of live game reward entries to its subscribers.
 */
package com.daltador.alive.game;

import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;

import java.util.List;

public class GameBroadcastReceiveEvent {
  private List<LiveGameRewardModule.ListBean> list;

  public GameBroadcastReceiveEvent(List<LiveGameRewardModule.ListBean> list) {
    this.list = list;
  }

  public List<LiveGameRewardModule.ListBean> getData() {
    return list;
  }
}
