/*
 * Session API paths: daily activity, start, end, update, logout, and putting and getting
 * relations.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsSession {
    String getDailyActivity();

    String getStartSession();

    String getEndSession();

    String getUpdateSession();

    String getLogout();

    String getPutRelations();

    String getGetRelations();
}
