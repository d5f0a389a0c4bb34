/*
 * Status codes for block results, plus the reason codes found in list entries and the state values
 * sent as st.
 */
package com.daltador.alive.servers.api_block;

public class UserBlockStatus {
    public static final int OK = 0;
    public static final int BAD_RESPONSE = -1002;
    public static final int NETWORK_ERROR = -1000;

    public static final int REASON_BLOCK = 1;
    public static final int REASON_BLOCKED_ME = 2;

    public static final int STATE_BLOCK = 1;
    public static final int STATE_UNBLOCK = 2;
}
