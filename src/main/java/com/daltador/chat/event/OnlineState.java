/*
 * Holds a client id plus network and online codes, with no setters after construction. The integer
 * constructor maps its raw codes through `NetStateCode.getNetStateCode` and
 * `OnlineStateCode.getOnlineStateCode`. The other constructor stores the codes directly.
 */
package com.daltador.chat.event;

public class OnlineState {
    private OnlineStateCode onlineState;
    private int onlineClient;
    private NetStateCode netState;

    /**
     * The first parameter is stored as `onlineClient`.
     */
    public OnlineState(int onlinePlatform, int netState, int onlineState) {
        this.onlineClient = onlinePlatform;
        this.netState = NetStateCode.getNetStateCode(netState);
        this.onlineState = OnlineStateCode.getOnlineStateCode(onlineState);
    }

    public OnlineState(int onlineClient, NetStateCode netState, OnlineStateCode onlineState) {
        this.onlineClient = onlineClient;
        this.netState = netState;
        this.onlineState = onlineState;
    }

    public OnlineStateCode getOnlineState() {
        return onlineState;
    }

    public int getOnlineClient() {
        return onlineClient;
    }

    public NetStateCode getNetState() {
        return netState;
    }
}
