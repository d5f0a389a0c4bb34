/*
 * Carries a red-envelope state made of a wait count, ready and remove flags, and either an int id
 * or a RedEnvelopesInfo. The four constructors fill different subsets of these fields. Any field a
 * constructor omits keeps the Java default of 0, false or null, so a receiver must know which form
 * was used before relying on id or info.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.RedEnvelopesInfo;

public class UpdateRedEnvelopEvent {

    private int wait;
    private boolean isReady;
    private boolean isRemove;
    private int id;
    private RedEnvelopesInfo info;

    public UpdateRedEnvelopEvent(int wait, boolean isReady) {
        this.wait = wait;
        this.isReady = isReady;
    }

    /**
     * This form identifies the envelope by its info object, so id stays 0.
     */
    public UpdateRedEnvelopEvent(int wait, boolean isReady, boolean isRemove, RedEnvelopesInfo info) {
        this.wait = wait;
        this.isReady = isReady;
        this.isRemove = isRemove;
        this.info = info;
    }

    /**
     * This form identifies the envelope by its int id, so info stays null.
     */
    public UpdateRedEnvelopEvent(int wait, boolean isReady, boolean isRemove, int id) {
        this.wait = wait;
        this.isReady = isReady;
        this.isRemove = isRemove;
        this.id = id;
    }

    /**
     * Sets only isRemove, so wait and id read 0, isReady reads false and info reads null.
     */
    public UpdateRedEnvelopEvent(boolean isRemove) {
        this.isRemove = isRemove;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    public boolean getIsReady() {
        return isReady;
    }

    public void setIsReady(boolean ready) {
        isReady = ready;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RedEnvelopesInfo getInfo() {
        return info;
    }

    public void setInfo(RedEnvelopesInfo info) {
        this.info = info;
    }
}
