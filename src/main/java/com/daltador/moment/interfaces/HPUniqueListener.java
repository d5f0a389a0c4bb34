/*
 * Base listener that assigns itself a random UUID string when it is built, so getId can tell
 * instances apart.
 */
package com.daltador.moment.interfaces;

import java.util.UUID;

public abstract class HPUniqueListener{
    private final String _id;

    public HPUniqueListener() {
        _id = UUID.randomUUID().toString();
    }

    public String getId() {
        return _id;
    }
}
