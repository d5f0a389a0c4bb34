/*
 * Completion callback for attaching an external profile, with integer error codes where ERROR_NONE
 * is zero.
 */
package com.daltador.alive.common.servers.central;

public interface IAttachExternalProfileListener {
    int ERROR_NONE = 0;
    int ERROR_UNKNOWN = 1;
    int ERROR_NOTFOUND = 2;
    int ERROR_ALREADYEXISTS = 3;
    int ERROR_AUTHORIZATION = 4;
    String ERROR = "error";

    void onComplete(Integer result);
}
