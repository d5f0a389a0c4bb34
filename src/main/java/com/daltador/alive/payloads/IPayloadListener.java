/*
 * Callback that reports a payload type finishing, its success flag and any result object.
 */
package com.daltador.alive.payloads;

public interface IPayloadListener {
    void onComplete(int typePayload, boolean isSuccess, Object data);
}
