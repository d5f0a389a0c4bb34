package com.daltador.alive.common.retrofit.entities;

public class LuckyNumInfo {

    private int status;
    private int uid;
    private int myNumber;
    private int userCount;
    private int gameType;
    private int targetNumber;
    private int second;
    private int waitSecond;
    private String nickName;
    private long receiveTime;
    private WinnerBean winner;
    private LoserBean loser;
    private boolean showEnd;

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public int getMyNumber() {
        return myNumber;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getGameType() {
        return gameType;
    }

    public int getTargetNumber() {
        return targetNumber;
    }

    public int getSecond() {
        return second;
    }

    public int getWaitSecond() {
        return waitSecond;
    }

    public String getNickName() {
        return nickName;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public WinnerBean getWinner() {
        return winner;
    }

    public LoserBean getLoser() {
        return loser;
    }

    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }

    public static class LoserBean {

        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }

    public static class WinnerBean {

        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
