package com.daltador.alive.common.retrofit.module_interface;

/**
 * Account verification flags from the security block.
 */
public interface IUserBind {
//    "security": {
//        "is_mobile": 手机
//        "is_email": 邮箱
//        "is_idcard": 实名认证
//        "is_certification_video": 视频认证
//    }

    boolean isIs_email();

    boolean isIs_idcard();

    boolean isIs_mobile();

    boolean isIs_certification_video();

}
