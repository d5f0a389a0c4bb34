/*
 * Wraps one named field of an AbstractChunk as a value that is read once and then cached. The
 * constructor registers the member with its chunk. get reads through the subclass opt on first use
 * and caches the result. set writes through put and caches the value only when put returns true.
 * flush passes the cached value to the subclass flush, and reset drops the cache so the next get
 * reads the chunk again. get, set, reset and flush all synchronize on the member.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public abstract class AbstractMember<T, V extends MemberPrototype<T>> implements IProfileMember {

    /**
     * A null field means the value has not been read yet. A holder that contains null means a null
     * value was read or set, so a null result is cached instead of being read again on every get.
     */
    private AtomicReference<T> _value = null;
    private final V _prototype;
    private final AbstractChunk _body;

    public AbstractMember(V prototype, AbstractChunk body) {
        _prototype = prototype;
        _body = body;
        _body.register(this);
    }

    public synchronized T get() {
        if (_value == null) {
            T obj = this.opt(_body);
            _value = new AtomicReference<>(obj);
        }
        return _value.get();
    }

    protected String getName() {
        return _prototype.getName();
    }

    protected V getPrototype() {
        return _prototype;
    }

    public synchronized void set(T obj) {
        if (this.put(obj, _body)) {
            if (_value == null) {
                // If set runs before any get, a holder is created here, so the set value is cached
                // without reading the chunk first.
                _value = new AtomicReference<>();
            }
            _value.set(obj);
        }
    }

    @Override
    public String toString() {
        T obj = get();
        // A null value prints as the text of an empty JSON object, "{}".
        return obj == null ? new JSONObject().toString() : obj.toString();
    }

    @Override
    public String getKey() {
        return this.getPrototype().getName();
    }

    @Override
    public synchronized void reset() {
        _value = null;
    }

    @Override
    public synchronized void flush() {
        // Nothing is written if the member was never read or set, or was reset since. The
        // subclass's boolean result is ignored.
        if (_value != null) {
            this.flush(_value.get(), _body);
        }
    }

    protected abstract boolean flush(T obj, AbstractChunk _body);

    protected abstract T opt(AbstractChunk body);

    protected abstract boolean put(T obj, AbstractChunk body);
}
