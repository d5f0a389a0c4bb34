/*
 * Defines three key-name constants and a report() method that returns a String result.
 */
package com.daltador.alive.servers.report_user;

public interface IReportUser {

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_REASON_SOURCE = "reasonSource";
    public static final String KEY_USER_GENDER = "opponentUserGender";

    String report();
}
