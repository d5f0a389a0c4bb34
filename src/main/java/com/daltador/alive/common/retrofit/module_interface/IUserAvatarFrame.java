package com.daltador.alive.common.retrofit.module_interface;

/**
 * Wrapper holding the user's current avatar frame.
 */
public interface IUserAvatarFrame {
     /**
         * "frame": 头像框
         * {
         *     "id",
         *     "image", // 大图
         *     "webp" // 动图
         * }
         */
    IAvatarFrame getFrame();
}
