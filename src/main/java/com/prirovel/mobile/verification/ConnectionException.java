package com.prirovel.mobile.verification;

/**
 * A failure to reach or talk to a server (bad address, no connection).
 *
 * @private
 */
class ConnectionException extends VerificationException {

    ConnectionException() {
        super();
    }
}
