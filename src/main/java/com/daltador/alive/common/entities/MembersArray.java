/*
 * Keeps one value for each constant of an enum in an Object array sized to the enum's constant
 * count and indexed by ordinal. The array is created on first access. getFields uses
 * double-checked locking on this: init fills a fresh Fields before the volatile _fields is
 * assigned, so no thread gets a reference before init has finished. reset drops the array, and the
 * next access runs init again.
 */
package com.daltador.alive.common.entities;

/**
 * Private Members infrastructure class that uses array as fields storage,
 * indexed by the enum constant's ordinal.
 */
public class MembersArray<T extends Enum> extends Members {

    public interface IActionInit<T extends Enum> {
        void execute ( MembersArray<T>.Fields fields );
    }
    public class Fields{
        public final Object[] Items;

        public Fields(int size) {
            Items = new Object[size];
        }
        public void put(T field, Object value) {
            Items[field.ordinal()]  = value;
        }
        private Object get( T field ) { return Items[field.ordinal()]; }
    }


    private final int _size;
    private final IActionInit<T> _init;
    private volatile Fields _fields;


    public MembersArray(Class<T> enumClass, IActionInit<T> init) {
        _size = enumClass.getEnumConstants().length;
        _init = init;
    }

    private Fields getFields() {
        if (_fields == null) {
            synchronized (this) {
                if (_fields == null) {
                // Create wrapper instance
                    final Fields fields = new Fields( _size );
                // Init wrapper instance
                    _init.execute( fields );
                // Publish the reference to wrapper instance
                    _fields = fields;
                }
            }
        }
        return _fields;
    }

    /**
     * Unchecked cast: if V is the wrong type, a ClassCastException appears where the caller uses
     * the result.
     */
    public <V> V getCast(T field) {
        return (V) getFields().get(field);
    }
    public <V> V getAs(Class<V> clazz, T field) {
        return as(clazz, getFields().get(field));
    }
    public void put(T field, Object value) {
        getFields().put( field, value );
    }

    public  synchronized void reset() {
        _fields = null;
    }

    public synchronized Boolean isCreated() {
        return _fields != null;
    }
}
