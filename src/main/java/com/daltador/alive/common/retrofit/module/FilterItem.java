/*
 * Plain holder of a filter entry's name, int icon and model, all set by the constructor.
 */
package com.daltador.alive.common.retrofit.module;

public class FilterItem {
    public int icon;
    public String name;
    public String model;

    public FilterItem(String name, int icon, String model) {
        this.name = name;
        this.icon = icon;
        this.model = model;
    }
}
