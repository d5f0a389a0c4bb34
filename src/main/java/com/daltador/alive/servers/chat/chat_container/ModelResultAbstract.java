package com.daltador.alive.servers.chat.chat_container;

/**
 * Stamps each result with System.nanoTime when it is created, so results made in the same process
 * can be ordered.
 */
public abstract class ModelResultAbstract {
    private final long _timeStamp;

    ModelResultAbstract() {
        _timeStamp = System.nanoTime();
    }

    /**
     * A null result counts as older. Equal stamps return false.
     */
    public boolean after(ModelResultAbstract result) {
        return result == null || _timeStamp > result._timeStamp;
    }
}
