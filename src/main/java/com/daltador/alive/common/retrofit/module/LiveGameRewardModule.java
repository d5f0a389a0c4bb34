/*
 * Holds a status code, a message and a list of ListBean records. Each record carries a user's
 * avatar, nickname and frame images, together with one game's id, name, type, icon and score
 * figures. The list is stored in a field named data but is read and written only through getList
 * and setList. ListBean mixes primitive and boxed numeric fields, and that decides whether an
 * unset value reads as 0 or as null.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveGameRewardModule extends ErrorModule{

   private int ret;
   private String msg;
   /**
    * Reached only through getList and setList, despite its name.
    */
   private List<ListBean> data;

   public int getRet() {
       return ret;
   }

   public void setRet(int ret) {
       this.ret = ret;
   }

   public String getMsg() {
       return msg;
   }

   public void setMsg(String msg) {
       this.msg = msg;
   }

   public List<ListBean> getList() {
       return data;
   }

   public void setList(List<ListBean> data) {
       this.data = data;
   }

public static class ListBean {
    private String avatar;
    private String nickName;
    private String frameWebp;
    private String frameImage;
    /**
     * Primitive long, so it reads 0 until setLocalTime is called, unlike the boxed Long fields
     * below.
     */
    private long localTime;




    /**
     * gameId and gameType are primitive ints and read 0 when never set.
     */
    private int gameId;
    private String gameName;
    private int gameType;
    private String gameIconUrl;
    /**
     * Boxed Long that reads null when never set, so unboxing it into a long without a check throws
     * NullPointerException; betScore and ticks behave the same.
     */
    private Long winScore;
    private Long betScore;
    private Long ticks;
    public void setNickName(String nickName) {
         this.nickName = nickName;
     }
     public String getNickName() {
         return nickName;
     }

    public void setGameId(int gameId) {
         this.gameId = gameId;
     }
     public int getGameId() {
         return gameId;
     }

    public void setGameName(String gameName) {
         this.gameName = gameName;
     }
     public String getGameName() {
         return gameName;
     }

    public void setGameIconUrl(String gameIconUrl) {
         this.gameIconUrl = gameIconUrl;
     }
     public String getGameIconUrl() {
         return gameIconUrl;
     }

    public void setWinScore(Long winScore) {
         this.winScore = winScore;
     }
     public Long getWinScore() {
         return winScore;
     }

    public void setBetScore(Long betScore) {
         this.betScore = betScore;
     }
     public Long getBetScore() {
         return betScore;
     }

    public void setTicks(Long ticks) {
         this.ticks = ticks;
     }
     public Long getTicks() {
         return ticks;
     }

    public void setFrameWebp(String frameWebp) {
         this.frameWebp = frameWebp;
     }
     public String getFrameWebp() {
         return frameWebp;
     }

    public void setFrameImage(String frameImage) {
         this.frameImage = frameImage;
     }
     public String getFrameImage() {
         return frameImage;
     }

    public void setAvatar(String avatar) {
         this.avatar = avatar;
     }
     public String getAvatar() {
         return avatar;
     }

    public void setGameType(int gameType) {
         this.gameType = gameType;
     }
     public int getGameType() {
         return gameType;
     }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }
     public long getLocalTime() {
        return localTime;
    }

}
}
