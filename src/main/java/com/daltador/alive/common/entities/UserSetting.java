/*
 * A user's settings bean holding only the mysterious flag, which reads false until set;
 * UserMsgInfo exposes it through getSetting.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

/**
 * @类描述：用户属性
 */
public class UserSetting implements IUserSetting {
    /**
     * is_mysterious : false
     */

    private boolean is_mysterious;

    @Override
    public boolean isIs_mysterious() {
        return is_mysterious;
    }

    public void setIs_mysterious(boolean is_mysterious) {
        this.is_mysterious = is_mysterious;
    }
}
