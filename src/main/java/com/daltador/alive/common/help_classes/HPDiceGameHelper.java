/*
 * Keeps a room's dice-game state in one lazily created shared instance: the user lists, game info,
 * past results, the host message and the player's balances. Each value is a plain field behind a
 * getter and setter, so it holds only what a caller last stored. Nothing here fetches, copies or
 * resets a value, and every field reads as null or zero until it is set.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.DiceGameInfo;

import java.util.List;

/**
 * DiceGameHelper
 */
public class HPDiceGameHelper {

  private static HPDiceGameHelper INSTANCE;
  //主持人消息
  private ChatRoomData lastMsg;
  //房间内的在骰子组里的用户
  private List<DiceGameInfo.UserDiceRoomListBean> diceGameUsers;
  //骰子信息
  private DiceGameInfo diceGame;
  //历史骰子数据
  private List<DiceGameInfo.DiceResultBean> diceGameResults;
  //房间里王排队的人
  private List<DiceGameInfo.UserDiceRoomListBean> diceGameWaitUsers;
  //存储玩家金币
  private long gold;
  //存储玩家钻石
  private long diamonds;
  //存储房间主播Uid
  private int liveUid;

  /**
   * The null check builds the instance on the first call and hands the same object to every later
   * call, so values set by one caller are seen by all others.
   */
  public static HPDiceGameHelper getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new HPDiceGameHelper();
    }
    return INSTANCE;
  }

  public List<DiceGameInfo.UserDiceRoomListBean> getDiceGameUsers() {
    return diceGameUsers;
  }

  /**
   * Keeps the caller's list reference itself, so later changes the caller makes to that list show
   * through getDiceGameUsers.
   */
  public void setDiceGameUsers(List<DiceGameInfo.UserDiceRoomListBean> diceGameUsers) {
    this.diceGameUsers = diceGameUsers;
  }

  public DiceGameInfo getDiceGame() {
    return diceGame;
  }

  public void setDiceGame(DiceGameInfo diceGame) {
    this.diceGame = diceGame;
  }

  public List<DiceGameInfo.DiceResultBean> getDiceGameResults() {
    return diceGameResults;
  }

  public void setDiceGameResults(List<DiceGameInfo.DiceResultBean> diceGameResults) {
    this.diceGameResults = diceGameResults;
  }

  public List<DiceGameInfo.UserDiceRoomListBean> getDiceGameWaitUsers() {
    return diceGameWaitUsers;
  }

  public void setDiceGameWaitUsers(List<DiceGameInfo.UserDiceRoomListBean> diceGameWaitUsers) {
    this.diceGameWaitUsers = diceGameWaitUsers;
  }

  public long getGold() {
    return gold;
  }

  public void setGold(long gold) {
    this.gold = gold;
  }

  public ChatRoomData getLastMsg() {
    return lastMsg;
  }

  public void setLastMsg(ChatRoomData lastMsg) {
    this.lastMsg = lastMsg;
  }

  public long getDiamonds() {
    return diamonds;
  }

  public void setDiamonds(long diamonds) {
    this.diamonds = diamonds;
  }

  public int getLiveUid() {
    return liveUid;
  }

  public void setLiveUid(int liveUid) {
    this.liveUid = liveUid;
  }
}
