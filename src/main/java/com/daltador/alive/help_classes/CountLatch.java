/*
 * Thread-safe countdown counter that can be refilled to its starting total.
 */
package com.daltador.alive.help_classes;

import java.util.concurrent.atomic.AtomicInteger;

public class CountLatch {
    private final AtomicInteger _count;
    private final int _total;

    public CountLatch(int total){
        _total=total;
        _count= new AtomicInteger(total);
    }

    /**
     * Returns true while the count is still above zero after decrementing. With a total of 3, the
     * calls return true, true, then false, and further calls keep going below zero and return
     * false.
     */
    public boolean countDown(){
        return _count.decrementAndGet()>0;
    }

    public void reset(){
        _count.set(_total);
    }

    public int get(){
        return _count.get();
    }

    public boolean isFull(){
        return _count.get()==_total;
    }
}
