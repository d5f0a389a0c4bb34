/*
 * Read-only view of the current account's privileges, trust scores, first name, app language,
 * financial-account state and verification flags.
 */
package com.daltador.moment.main.interfaces;

public interface IAccount {
    int getPrivileges();
    int getTrustScores();
    String getFirstName();
    String getCurrentAppLanguage();
    int activeFinAccProviderId();

    int getFinAccState();

    int getVerifyFlags();
}
