package com.daltador.alive.common.help_classes;

/**
 * 用户设备类型
 */
public class Device {
    /**
     * 未知
     */
    public static final int NONE = 0;

    /**
     * 安卓
     */
    public static final int ANDROID = 1;

    /**
     * iOS
     */
    public static final int IOS = 2;
}
