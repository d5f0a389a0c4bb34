/*
 * Outgoing call payload with int call, provider and limit values plus a string guid and device id.
 */
package com.daltador.chat.interfaces.senddata;

public interface ISendDataCall extends ISendData {
    int getCallType();

    String getGuid();

    int getProviderType();

    int getVoipRest();

    int getLimit();

    String getDevId();
}
