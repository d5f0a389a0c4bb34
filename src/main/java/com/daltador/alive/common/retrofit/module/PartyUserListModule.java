/*
 * Wraps a list of video chat user entries. Its accessors are named getList and setList although
 * the field they read and write is on_list.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

import java.util.List;

public class PartyUserListModule extends EmptyModule {
    private List<VideoChatInfo.UserBean> on_list;

    public List<VideoChatInfo.UserBean> getList() {
        return on_list;
    }

    public void setList(List<VideoChatInfo.UserBean> on_list) {
        this.on_list = on_list;
    }
}
