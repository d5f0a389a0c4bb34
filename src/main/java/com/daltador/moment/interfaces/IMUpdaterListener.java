/*
 * Listener with a unique id whose update hook receives a list of results and does nothing unless
 * it is overridden.
 */
package com.daltador.moment.interfaces;

import java.util.List;

public abstract class IMUpdaterListener<T> extends HPUniqueListener{
    public IMUpdaterListener(){
        super();
    }

    public void update(List<T> response){}
}
