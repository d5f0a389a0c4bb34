/*
 * Holds one public int, pkDuraing, which the constructor sets and which can be read directly or
 * through the getter.
 */
package com.daltador.alive.entities.event;

public class PkStartEvent {
    public int pkDuraing;//时长

    public PkStartEvent(int pkDuraing) {
        this.pkDuraing = pkDuraing;
    }

    public int getPkDuraing() {
        return pkDuraing;
    }

    public void setPkDuraing(int pkDuraing) {
        this.pkDuraing = pkDuraing;
    }
}
