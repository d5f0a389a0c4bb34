package com.daltador.alive.common.retrofit.entities;

public class MomentGiftInfo {

    private int id;
    private String name;
    private String image;
    private boolean select;
    private int from_gold;
    private String mark;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getFrom_gold() {
        return from_gold;
    }

    public String getMark() {
        return mark;
    }
}
