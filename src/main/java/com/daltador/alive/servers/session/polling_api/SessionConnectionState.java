/*
 * Tracks the health of a polling session: the connection state, the time an open attempt started,
 * and two failure latches, one for opens and one for polls. The client calls reset() when opening,
 * ok() on each successful result, pollFailure() on unhandled poll errors and sleep() when closing;
 * changes are broadcast through the core's notifier.
 */
package com.daltador.alive.servers.session.polling_api;

import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.CountLatch;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SessionConnectionState
{
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTION_LOST = 2;
    public static final int STATE_CONNECTION_CLOSE = 3;

    /**
     * A countDown() that returns false is read as connection lost, and reset() starts the counting
     * over.
     */
    private final CountLatch _startStreamLatch = new CountLatch(6);
    private final CountLatch _updateStreamLatch = new CountLatch(10);

    private final SessionCore _core;
    private AtomicLong _startStamp = new AtomicLong(-1);
    private AtomicInteger _state = new AtomicInteger(STATE_NONE);

    SessionConnectionState(final SessionCore core) {
        _core = core;
    }

    private SessionCore getCore(){
        return _core;
    }

    /**
     * Resets only the poll latch, so the open latch keeps its count across attempts.
     */
    public void reset() {
        _updateStreamLatch.reset();
        _startStamp.set(System.currentTimeMillis());
        _state.set(STATE_NONE);
        getCore().getNotifier().onConnectionStateChanged(STATE_NONE);
    }

    public void ok(final HPSessionResult result)
    {
        _startStamp.set(-1);
        _startStreamLatch.reset();
        _updateStreamLatch.reset();
        // Broadcasts only on the move from STATE_NONE, so repeated successes while connected send
        // nothing. After pollFailure() sets STATE_NONE, the next ok() broadcasts STATE_CONNECTED
        // again.
        if(_state.compareAndSet(STATE_NONE, STATE_CONNECTED)){
            final SessionNotifier notifier = getCore().getNotifier();
            notifier.onConnectionStateChanged(STATE_CONNECTED);
            notifier.onMaintenance(new MaintenanceRule(-11).setEnabled(false));

            if(result != null) {
                if(result.getVersionInfo() != null)
                    notifier.onVersionInfoChanged(result.getVersionInfo());
            }
        }
    }

    boolean openFailure() {
        _state.set(STATE_NONE);
        final boolean connectionLost = !_startStreamLatch.countDown();
        if (connectionLost) {
            _startStamp.set(-1);
            getCore().getNotifier().onConnectionStateChanged(STATE_CONNECTION_LOST);
        }
        return connectionLost;
    }

    /**
     * Broadcasts nothing, and resets its latch once it reports a loss, so the next run of failures
     * is counted from the start.
     */
    boolean pollFailure() {
        _state.set(STATE_NONE);
        final boolean connectionLost = !_updateStreamLatch.countDown();
        if (connectionLost)
            _updateStreamLatch.reset();
        return connectionLost;
    }

    public int getServiceState() {
        // Right after reset() the stamp holds the current time, so this returns 0 whatever the
        // latches hold.
        return (_startStamp.get() < 0 && _startStreamLatch.isFull() && _updateStreamLatch.isFull())
                ? SessionNotifier.SESSION_SERVICE_STATE
                : 0;
    }

    public long getStartDuration(){
        final long stamp = _startStamp.get();
        // Gives the milliseconds since reset(), or -1 when no open is in progress: reset at 1000
        // and read at 1500 gives 500.
        return stamp >= 0 ? System.currentTimeMillis() - stamp : stamp;
    }

    public boolean isConnected(){
        return _state.get() == STATE_CONNECTED;
    }

    /**
     * Clears everything without broadcasting.
     */
    public void sleep() {
        _state.set(STATE_NONE);
        _updateStreamLatch.reset();
        _startStreamLatch.reset();
        _startStamp.set(-1);
    }
}
