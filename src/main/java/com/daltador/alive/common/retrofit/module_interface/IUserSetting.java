/*
 * Holds one boolean per-user setting, read-only; chat room users reach it through getSetting.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IUserSetting {
    /**
     * is_mysterious
     * 神秘
     */

    boolean isIs_mysterious();
}
