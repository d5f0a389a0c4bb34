/*
 * Carries a list of LiveMultiCreditRankMsgInfo entries read through getData; the list is stored
 * without copying, so any later change the sender makes stays visible to receivers.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public class MultiCreditRankMsgInfoAllSynEvent {
    private List<LiveModule.LiveMultiCreditRankMsgInfo> list;

    public MultiCreditRankMsgInfoAllSynEvent(List<LiveModule.LiveMultiCreditRankMsgInfo> list) {
        this.list = list;
    }

    public List<LiveModule.LiveMultiCreditRankMsgInfo> getData() {
        return list;
    }
}
