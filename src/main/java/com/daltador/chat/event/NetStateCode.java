package com.daltador.chat.event;

/**
 * Network state of a peer's client, as the IM server codes it.
 */
public enum NetStateCode {

    Unkown(0),
    Wifi(1),
    WWAN(2),
    Wired(3);

    private final int value;

    NetStateCode(int value) {
        this.value = value;
    }

    /**
     * Unknown codes read as Unkown.
     */
    public static NetStateCode getNetStateCode(int value) {
        for (NetStateCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return Unkown;
    }
}
