/*
 * Gson serializes this holder for the exparams query value, using the JSON key live_uid.
 */
package com.daltador.alive.game;

public class GameExparam {
  private int live_uid;

  public void setLive_uid(int live_uid) {
    this.live_uid = live_uid;
  }

  public int getLive_uid() {
    return live_uid;
  }
}
