package com.daltador.alive.entities.live;

/**
 * One entry of the gift quantity list: type 1 is a preset quantity, type 2 the entry that opens
 * custom quantity input (its num is the custom quantity, 0 until one is entered).
 */
public class LiveGiftNumInfo {

    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_CUSTOM = 2;

    private int num;
    private final int type;
    private boolean select;

    public LiveGiftNumInfo(int num, int type) {
        this.num = num;
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
