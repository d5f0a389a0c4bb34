/*
 * Referral API paths: query link, events, public events and status.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsReferral {
    String getQueryLink();

    String getEvent();

    String getPublicEvent();

    String getStatus();
}
