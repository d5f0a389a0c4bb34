/*
 * Holds a single string field, ust, behind a getter and setter.
 */
package com.daltador.chat.entities;

public class IMCrsData {
    private String ust;

    public String getUst() {
        return ust;
    }
    public void setUst(String ust) {this.ust = ust;}

}
