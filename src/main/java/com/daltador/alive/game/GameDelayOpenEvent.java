package com.daltador.alive.game;

//延时打开游戏
public class GameDelayOpenEvent {
  private int delay;

  public GameDelayOpenEvent() {
    delay = 500;
  }

  /**
   * Delay used when the game is reopened.
   */
  public GameDelayOpenEvent(int delay) {
    this.delay = delay;
  }

  public int getDelay() {
    return delay;
  }
}
