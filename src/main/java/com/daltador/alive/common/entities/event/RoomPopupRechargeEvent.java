/*
 * Immutable pair of a confirm flag and an int recharge scenario, both fixed in the constructor.
 */
package com.daltador.alive.common.entities.event;

public class RoomPopupRechargeEvent {
    /**
     * Read through isShowConfirm; with no setter, it keeps the value given at construction.
     */
    private boolean isShowConfirm;
    /**
     * 充值场景
     */
    private int rechargeScenario;

    public RoomPopupRechargeEvent(boolean isShowConfirm, int rechargeScenario) {
        this.isShowConfirm = isShowConfirm;
        this.rechargeScenario = rechargeScenario;
    }

    public boolean isShowConfirm() {
        return isShowConfirm;
    }

    public int getRechargeScenario() {
        return rechargeScenario;
    }
}
