/*
 * Holds one list of LiveVoiceInfo.UserBean entries on top of EmptyModule; the list stays null
 * until setList is called.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;

import java.util.List;

public class LiveMicApplyListModule extends EmptyModule {
   private List<LiveVoiceInfo.UserBean> list;


    public List<LiveVoiceInfo.UserBean> getList() {
        return list;
    }

    public void setList(List<LiveVoiceInfo.UserBean> list) {
        this.list = list;
    }

}
