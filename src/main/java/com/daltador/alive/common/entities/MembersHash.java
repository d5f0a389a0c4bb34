package com.daltador.alive.common.entities;

import java.util.HashMap;
import java.util.Map;

/**
 * Private Members infrastructure class that uses Hash-map as fields storage.
 */
public class MembersHash extends Members {
    /**
     * Fills the map once when it is first created.
     */
    public interface IActionInit {
        void execute(Map<Enum, Object> fields);
    }

    private final IActionInit _init;
    private final Object _padLock = new Object();
    private volatile Map<Enum, Object> _fields;

    /**
     * Constructor
     *
     * @param init An object that fills the fields map when it is first created.
     */
    public MembersHash(IActionInit init) {
        _init = init;
        _fields = null;
    }

    public boolean isCreated() {
        synchronized (_padLock) {
            return _fields != null;
        }
    }

    /**
     * The unsynchronized null check can race with reset().
     */
    public <T> T get(Enum field) {
        if (_fields == null) {
            prepare();
        }
        return (T)_fields.get(field);
    }
    public <T> T getAs(Class<T> clazz, Enum field) {
        if (_fields == null) {
            prepare();
        }
        return as(clazz, _fields.get(field));
    }
    /**
     * Writes go to a plain HashMap with no locking.
     */
    public <T> void set( Enum field, T value ) {
        if (_fields == null) {
            prepare();
        }
        _fields.put(field, value);
    }

    @Override
    public void reset() {
        _fields = null;
    }

    private void prepare() {
        synchronized (_padLock) {
            if (_fields == null) {
                // Create and init the map, then publish it
                Map<Enum, Object> fields = new HashMap<>();
                _init.execute( fields );
                _fields = fields;
            }
        }
    }
}
