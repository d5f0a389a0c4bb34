/*
 * The base class for relation observers, each tagged with a random UUID. By default it accepts
 * every event and ignores batched task updates.
 */
package com.daltador.alive.entities.hprelations;

import java.util.Collection;
import java.util.UUID;

public abstract class HPRelationListener{

    private final String _id;

    public HPRelationListener() {
        _id = UUID.randomUUID().toString();
    }

    public String getId(){
        return _id;
    }





    /**
     * The default filter returns true for every input, and subclasses narrow it.
     */
    public boolean isAllow(String userB, int type, HPRelation relation){
        return true;
    }

    public void relationStateChanged(Collection<HPRelationTask> tasks) {

    }

    public abstract void relationStateChanged(String userB, int type, HPRelation relation);
}
