/*
 * Carries a list of LuckyBagInfo entries; the list is stored as passed, not copied, so the
 * constructor and setter share it with the caller.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;

import java.util.List;

public class LuckyBagInfoEvent {
    private List<LuckyBagInfo> luckyBagInfos;

    public List<LuckyBagInfo> getLuckyBagInfos() {
        return luckyBagInfos;
    }

    public void setLuckyBagInfos(List<LuckyBagInfo> luckyBagInfos) {
        this.luckyBagInfos = luckyBagInfos;
    }

    public LuckyBagInfoEvent(List<LuckyBagInfo> luckyBagInfos) {
        this.luckyBagInfos = luckyBagInfos;
    }
}
