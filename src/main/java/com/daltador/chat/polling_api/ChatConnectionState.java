/*
 * Tracks the health of a polling connection with two counting latches, a start timestamp and an
 * atomic state, and reports changes through ChatCore's notifier. reset starts a connection attempt
 * by stamping the current time. ok marks success by clearing the stamp and resetting both latches.
 * openFailure and pollFailure count down their own latch and report failure when countDown returns
 * false. The atomic fields let several threads call these methods.
 */
package com.daltador.chat.polling_api;

import com.daltador.chat.helpers.CountLatch;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ChatConnectionState
{
    //multithreaded
    private final CountLatch _startStreamLatch = new CountLatch(5);
    private final CountLatch _updateStreamLatch = new CountLatch(10);
    private final ChatCore _chatCore;
    /**
     * -1 means no connection attempt is pending; reset stores the current time here.
     */
    private AtomicLong _startStamp = new AtomicLong(-1);
    private AtomicInteger _state = new AtomicInteger(STATE_NONE);

    public final static int STATE_NONE = 0;
    public final static int STATE_CONNECTED = 1;
    public final static int STATE_CONNECTION_LOST = 2;

    public ChatConnectionState(ChatCore chatCore) {
        _chatCore = chatCore;
    }

    private ChatCore getCore() {return _chatCore;}

    public void reset() {
        // The start latch is left as it is, so open failures keep counting across resets until ok
        // or sleep resets it.
        _updateStreamLatch.reset();
        {_startStamp.set(System.currentTimeMillis());}
        _state.set(STATE_NONE);
        getCore().getNotifier().onConnectionStateChanged(STATE_NONE);
    }

    /**
     * Marks the connection as established and notifies on the first transition to connected.
     */
    public void ok() {
        _startStamp.set(-1);
        _startStreamLatch.reset();
        _updateStreamLatch.reset();
        // compareAndSet makes only the NONE to CONNECTED change notify; further ok calls while
        // connected notify nothing.
        if (_state.compareAndSet(STATE_NONE, STATE_CONNECTED))
            getCore().getNotifier().onConnectionStateChanged(STATE_CONNECTED);
    }
    public boolean openFailure() {
        _state.set(STATE_NONE);
        // Unlike pollFailure, this method does not reset the latch after a reported failure.
        // Clearing the stamp makes getStartDuration return -1.
        boolean failed = !_startStreamLatch.countDown();
        if (failed) {
            _startStamp.set(-1);
            getCore().getNotifier().onConnectionStateChanged(STATE_CONNECTION_LOST);
        }
        return failed;
    }
    public boolean pollFailure() {
        _state.set(STATE_NONE);
        boolean failed = !_updateStreamLatch.countDown();
        // The update latch is reset right after a reported failure so the next series counts from
        // the start. No notifier call is made here.
        if (failed) _updateStreamLatch.reset();
        return failed;
    }

    /**
     * Reports connected only when no attempt is pending and both latches are full; a pending reset
     * alone gives STATE_NONE.
     */
    public int getServiceState() {return _startStamp.get() < 0 && _startStreamLatch.isFull() && _updateStreamLatch.isFull() ? STATE_CONNECTED : STATE_NONE;}

    public long getStartDuration() {
        long stamp = _startStamp.get();
        // Returns -1 when no attempt is pending, otherwise the milliseconds since reset.
        return  stamp < 0 ? stamp : System.currentTimeMillis() - stamp;
    }

    public boolean isConnected() {return _state.get() == STATE_CONNECTED;}

    /**
     * Returns everything to idle without calling the notifier.
     */
    public void sleep() {
        _state.set(STATE_NONE);
        _updateStreamLatch.reset();
        _startStreamLatch.reset();
        _startStamp.set(-1);
    }
}
