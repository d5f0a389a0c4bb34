package com.daltador.alive.common.retrofit.entities;

public class LuckyBagInfo {

    private Integer countdown;
    private Integer type;
    private long startTimeTicks;
    private int luckyBagId;
    private long localTimeOffset;
    private int liveUid;
    private LiveInfoBean liveInfo;
    private String avatar;
    private String nickName;
    private Integer coinTotal;
    private Integer countTotal;
    private int countBalance;
    private int spinStatus;
    private long spinCount;

    public Integer getCountdown() {
        return countdown;
    }

    public Integer getType() {
        return type;
    }

    public long getStartTimeTicks() {
        return startTimeTicks;
    }

    public int getLuckyBagId() {
        return luckyBagId;
    }

    public long getLocalTimeOffset() {
        return localTimeOffset;
    }

    public void setLocalTimeOffset(long localTimeOffset) {
        this.localTimeOffset = localTimeOffset;
    }

    public int getLiveUid() {
        return liveUid;
    }

    public LiveInfoBean getLiveInfo() {
        return liveInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getCoinTotal() {
        return coinTotal;
    }

    public Integer getCountTotal() {
        return countTotal;
    }

    public int getCountBalance() {
        return countBalance;
    }

    public int getSpinStatus() {
        return spinStatus;
    }

    public void setSpinStatus(int spinStatus) {
        this.spinStatus = spinStatus;
    }

    public long getSpinCount() {
        return spinCount;
    }

    public static class LiveInfoBean {

        private long uid;
        private String play_rtmp;

        public long getUid() {
            return uid;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }
    }
}
