/*
 * Holds an icid string and a boolean v; until set, icid is null and v is false.
 */
package com.daltador.chat.entities;

public class IMCrsInfo {
    private String icid;
    private boolean v;

    public String getIcid(){
        return icid;
    }

    public void setIcid(String icid){
        this.icid=icid;
    }

    public boolean isV() {
        return v;
    }

    public void setV(boolean v) {
        this.v = v;
    }
}
