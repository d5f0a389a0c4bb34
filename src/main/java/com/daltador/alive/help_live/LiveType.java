package com.daltador.alive.help_live;

/**
 * Live role codes.
 */
public class LiveType {
    /**
     * 拉流 端直播
     */
    public static final int PLAY = 1;
    /**
     * 推流 主播端
     */
    public static final int PUSH = 2;
}
