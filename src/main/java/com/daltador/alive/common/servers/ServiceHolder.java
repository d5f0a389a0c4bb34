/*
 * Holds at most one Binder instance for a Context and forwards bind, unbind and start calls to
 * that Context. The reference is atomic, so setService stores a value only while nothing is held,
 * and reset clears it so a new service can be stored.
 */
package com.daltador.alive.common.servers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceHolder<T extends Binder> {

    private final Context _context;
    private AtomicReference<T> _service;

    public ServiceHolder(Context context) {
        _service = new AtomicReference<>(null);
        _context = context;
    }

    /**
     * Opposite of isEmpty; both read the same atomic reference.
     */
    public boolean hasService() {
        return getInstance() != null;
    }

    public void setService(T service) {
        // Compare-and-set keeps the first binder stored: a second call before reset is ignored,
        // even with a different instance.
        _service.compareAndSet(null, service);
    }

    public void reset() {
        _service.set(null);
    }

    public T getInstance() {
        return _service.get();
    }

    public Context getContext() {
        return _context;
    }

    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return _context.bindService(intent, connection, flags);
    }

    public void unbindService(ServiceConnection connection) {
        _context.unbindService(connection);
    }

    public ComponentName startService(Intent intent) {
        return _context.startService(intent);
    }

    public boolean isEmpty() {
        return _service.get() == null;
    }
}
