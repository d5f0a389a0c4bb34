/*
 * Holds a list of VideoChatInfo.UserBean entries on top of EmptyModule; the list is null until set
 * and is returned as stored.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

import java.util.List;

public class VideoChatApplyListModule extends EmptyModule {

    private List<VideoChatInfo.UserBean> list;

    public List<VideoChatInfo.UserBean> getList() {
        return list;
    }

    public void setList(List<VideoChatInfo.UserBean> list) {
        this.list = list;
    }
}
