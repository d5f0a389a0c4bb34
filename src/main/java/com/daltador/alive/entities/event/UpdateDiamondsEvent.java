/*
 * Carries a diamonds count, a gold count and an int type. The constructors fill one, two or all
 * three of these, in that order.
 */
package com.daltador.alive.entities.event;

public class UpdateDiamondsEvent {

    private long diamonds;
    private long gold;

    private int type;

    /**
     * Leaves gold and type at 0, so a receiver cannot tell an omitted gold value from a real zero.
     */
    public UpdateDiamondsEvent(long diamonds) {
        this.diamonds = diamonds;
    }

    public UpdateDiamondsEvent(long diamonds, long gold) {
        this.diamonds = diamonds;
        this.gold = gold;
    }

    public UpdateDiamondsEvent(long diamonds, long gold, int type) {
        this.diamonds = diamonds;
        this.gold = gold;
        this.type = type;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
