/*
 * Keeps one lazily created shared instance, returned by newInstance. getStringList hands out the
 * live list itself, so callers of the shared instance see the same entries.
 */
package com.daltador.alive.common.log;

import java.util.ArrayList;

public class ELogCache {

    private static ELogCache _instance;

    private ArrayList<String> strList = new ArrayList<String>();

    public static ELogCache newInstance() {
        if (_instance == null) {
            _instance = new ELogCache();
        }
        return _instance;
    }

    ELogCache() {
    }

    public void addLog(String log) {
    }

    public ArrayList<String> getStringList() {
        return strList;
    }

}
