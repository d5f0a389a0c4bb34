package com.daltador.chat.event;

/**
 * Online state of a peer, as the IM server codes it.
 */
public enum OnlineStateCode {

    Online(0),
    Offline(1),
    Busy(2);

    private final int value;

    OnlineStateCode(int value) {
        this.value = value;
    }

    /**
     * Unknown codes read as Offline.
     */
    public static OnlineStateCode getOnlineStateCode(int value) {
        for (OnlineStateCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return Offline;
    }
}
