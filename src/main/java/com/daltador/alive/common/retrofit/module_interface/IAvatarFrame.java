package com.daltador.alive.common.retrofit.module_interface;

/**
 * Read-only view of an avatar frame; the user-side wrapper is IUserAvatarFrame.getFrame().
 */
public interface IAvatarFrame {
    /**
     * ID
     */
    int getId();

    /**
     * PC大框
     */
    String getImage();

    /**
     * APP动图
     */

    String getWebp();
}
