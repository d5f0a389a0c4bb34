// Stand-in for the install attribution SDK io.openinstall (not served): written from this app's calls; it reports no parameters.
package io.openinstall.api;

/**
 * Why a request to the attribution service failed.
 */
public class OpError {

    private final String message;

    public OpError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "OpError{" + message + "}";
    }
}
