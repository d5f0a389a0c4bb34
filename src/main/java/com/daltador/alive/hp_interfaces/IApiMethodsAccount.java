/*
 * Getters for account API paths: sign-in, registration, commit, password resets, email changes,
 * deletion, attaching identifiers and endpoint lookup. HPAppRequestContext serves these without an
 * account.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsAccount {
    String getJWT();

    String getSignIn();

    String getSignInExternal();

    String getRegister();

    String getRegisterPhone();

    String getCommit();

    String getResetPasswordByPhone();

    String getResetPasswordByEmail();

    String getChangeEmail();

    String getVerifyEmail();

    String getChangePassword();

    String getDeleteAccount();

    String getHasAccount();

    String getHasReferral();

    String getAttachNickname();

    String getAttachEmail();

    String getAttachPhone();

    String getEndpointGet();
}
