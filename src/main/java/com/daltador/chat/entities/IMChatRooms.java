/*
 * Plain data holder for one entry of the crs list in IMData, with nine fields set and read through
 * getter and setter pairs that do no checks.
 */
package com.daltador.chat.entities;

import java.util.ArrayList;
import java.util.List;

public class IMChatRooms {
    /**
     * Int fields default to 0 and reference fields to null when never set.
     */
    private int limn;
    private int lid;
    /**
     * Lists are stored and returned by reference, so changing the list from getM or getUs changes
     * this object; both are null until set.
     */
    private List<IMMessageData> m;
    private String icid;
    private String lit;
    private int v;
    private ArrayList<String> us;
    private String rguid;
    private String u;


    public String getIcid() {
        return icid;
    }

    public void setIcid(String icid){this.icid = icid;}

    public int getLid() {
        return lid;
    }

    public void setLid(int lid){this.lid = lid;}

    public int getLimn() {
        return limn;
    }

    public void setLimn(int limn){this.limn = limn;}

    public List<IMMessageData> getM() {
        return m;
    }

    public void setM(List<IMMessageData> m) {
        this.m = m;
    }


    public String getLit() {
        return lit;
    }

    public void setLit(String lit) {
        this.lit = lit;
    }


    public int getV() {
        return v;
    }

    public void setV(int v){this.v = v;}

    public ArrayList<String> getUs() {
        return us;
    }

    public void setUs(ArrayList<String> us){this.us = us;}


    public String getRguid() {
        return rguid;
    }

    public void setRguid(String rguid){this.rguid = rguid;}

    public String getU() {
        return u;
    }

    public void setU(String u){this.u = u;}
}
