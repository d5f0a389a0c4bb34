/*
 * Flattens one group of a LuckyBagConfigInfo into a neutral shape of coin list, count list and
 * their two defaults. Callers then read the same four getters whichever group they asked for.
 * createWithType picks the group, and the getters return what it set.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public class LuckyBagConfigInfoWithType {

    private Long coinDefault;
    private Long countDefault;
    private List<Long> coinList;
    private List<Long> countList;

    /**
     * Type 1 takes the room fields and type 2 the world fields; for example, type 2 sets coinList
     * from getWorldCoinList. Any other type returns an object with all four fields null and never
     * touches the source. Type 1 or 2 with a null source throws NullPointerException. The list
     * objects are shared with the source rather than duplicated, so a change made through either
     * object is seen by both.
     */
    public static LuckyBagConfigInfoWithType createWithType(LuckyBagConfigInfo luckyBagConfigInfo, int type) {
        LuckyBagConfigInfoWithType result = new LuckyBagConfigInfoWithType();
        if (type == 1) {
            result.setCoinList(luckyBagConfigInfo.getRoomCoinList());
            result.setCoinDefault(luckyBagConfigInfo.getRoomCoinDefault());
            result.setCountList(luckyBagConfigInfo.getRoomCountList());
            result.setCountDefault(luckyBagConfigInfo.getRoomCountDefault());
        } else if (type == 2) {
            result.setCoinList(luckyBagConfigInfo.getWorldCoinList());
            result.setCoinDefault(luckyBagConfigInfo.getWorldCoinDefault());
            result.setCountList(luckyBagConfigInfo.getWorldCountList());
            result.setCountDefault(luckyBagConfigInfo.getWorldCountDefault());
        }
        return result;
    }

    public List<Long> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<Long> coinList) {
        this.coinList = coinList;
    }

    public Long getCoinDefault() {
        return coinDefault;
    }

    public void setCoinDefault(Long coinDefault) {
        this.coinDefault = coinDefault;
    }

    public List<Long> getCountList() {
        return countList;
    }

    public void setCountList(List<Long> countList) {
        this.countList = countList;
    }

    public Long getCountDefault() {
        return countDefault;
    }

    public void setCountDefault(Long countDefault) {
        this.countDefault = countDefault;
    }
}
