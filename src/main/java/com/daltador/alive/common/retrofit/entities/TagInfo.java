package com.daltador.alive.common.retrofit.entities;

public class TagInfo {

    private String name;
    private int id;
    private boolean is_select;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
