/*
 * Holds feature switches parsed from the ClientSwitch remote configuration; Gson keeps the field
 * initializers for members the JSON lacks.
 */
package com.daltador.alive.common.apollo.entities;

public class ClientSwitch {
    //客户端红包开关
    private boolean rp_open;
    //客户端守护流开关
    private boolean guardFlow_open;

    /**
     * A default instance reports 2 here, while fields without initializers report false or null.
     */
    private int luckyNum_state = 2;
    private boolean collectOpen = true;//关注按钮是否展示
    /**
     * Stays null unless the JSON supplies an array, so callers must check it.
     */
    private int[] collectBlackList = null;//关注开关黑名单
    private boolean exOpen;
    private boolean exUpdate;

    public boolean isRp_open() {
        return rp_open;
    }

    public boolean isGuardFlow_open() {
        return guardFlow_open;
    }

    public int getLuckyNum_state() {
        return luckyNum_state;
    }

    public boolean isCollectOpen() {
        return collectOpen;
    }

    public int[] getCollectBlackList() {
        return collectBlackList;
    }

    public boolean isExOpen() {
        return exOpen;
    }

    public boolean isExUpdate() {
        return exUpdate;
    }
}
