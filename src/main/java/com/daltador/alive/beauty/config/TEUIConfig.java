package com.daltador.alive.beauty.config;

import com.daltador.alive.beauty.model.TEUIProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tabs and items the beauty panel shows.
 */
public class TEUIConfig {

    private static final TEUIConfig INSTANCE = new TEUIConfig();

    private List<TEUIProperty> panelViewRes = new ArrayList<>();

    public static TEUIConfig getInstance() {
        return INSTANCE;
    }

    public void setTEPanelViewRes(List<TEUIProperty> res) {
        panelViewRes = res == null ? new ArrayList<>() : res;
    }

    public List<TEUIProperty> getTEPanelViewRes() {
        return panelViewRes;
    }
}
