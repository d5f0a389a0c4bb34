/*
 * Defines integer event codes in blocks (1 to 3, 100 to 101, 200 to 201, 300, 400), with 0
 * reserved as the empty event. createBundle wraps a code in a Bundle under EventArgs.Event, and
 * isEmpty tests for the empty code.
 */
package com.daltador.alive.servers;

import android.os.Bundle;

public class EventIds {
    public static final int EVENT_EMPTY = 0;
    public static final int EVENT_UPDATE_MOMENT = 1;
    public static final int EVENT_UPDATE_MOMENT_FILTER = 2;
    public static final int EVENT_UPDATE_MOMENT_BADGES = 3;
    public static final int EVENT_UPDATE_CONVERSATIONS = 100;
    public static final int EVENT_UPDATE_CONVERSATIONS_BADGES = 101;
    public static final int EVENT_UPDATE_PROFILE = 200;
    public static final int EVENT_UPDATE_ACCOUNT = 201;
    public static final int EVENT_UPDATE_RELATION = 300;
    public static final int EVENT_CONVERSATION_CLOSE = 400;

    /**
     * The returned Bundle holds only the event code; callers add any further extras themselves.
     */
    public static Bundle createBundle(final int event) {
        final Bundle bundle = new Bundle();
        bundle.putInt(EventArgs.Event, event);
        return bundle;
    }
    /**
     * True only for 0; for example, isEmpty(100) is false.
     */
    public static boolean isEmpty(final int event) {
        return event == EVENT_EMPTY;
    }
}
