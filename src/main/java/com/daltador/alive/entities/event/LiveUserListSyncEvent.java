/*
 * Carries a list of user entries for syncing a live user list. The list is kept as passed, not
 * copied, so later edits to it by either side show through getData().
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.LiveUserListModule;

import java.util.List;

public class LiveUserListSyncEvent {
    private List<LiveUserListModule.ListBean.ListSubBean> data;

    public LiveUserListSyncEvent(List<LiveUserListModule.ListBean.ListSubBean> data) {
        this.data = data;
    }

    public List<LiveUserListModule.ListBean.ListSubBean> getData() {
        return data;
    }

    public void setData(List<LiveUserListModule.ListBean.ListSubBean> data) {
        this.data = data;
    }
}
