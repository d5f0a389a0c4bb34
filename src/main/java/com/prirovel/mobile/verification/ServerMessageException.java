package com.prirovel.mobile.verification;

/** A connection exception that carries a message. */
final class ServerMessageException extends ConnectionException {
    /**
     * Stored in its own field; the exception's standard message stays unset.
     */
    String message;

    ServerMessageException(String message) {
        super();
        this.message = message;
    }
}
