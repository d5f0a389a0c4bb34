/*
 * Callback base for account operations: every method has an empty body, so a subclass overrides
 * only the results it needs, such as account and referral checks, registration updates, login,
 * password change and reset, phone attachment, email verification and a ban notice.
 */
package com.daltador.alive.servers.central;

import com.daltador.alive.authorize.UpdateRegistrationResult;
import com.daltador.alive.rest.response.ResponseAttachPhone;
import com.daltador.alive.rest.response.ResponseChangePassword;
import com.daltador.alive.rest.response.ResponseHasAccount;
import com.daltador.alive.rest.response.ResponseHasReferral;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.rest.response.ResponseResetPasswordEmail;
import com.daltador.alive.rest.response.ResponseVerifyEmail;

public abstract class HPAccountListener {
    public void onHasAccount(ResponseHasAccount hasAccount){}
    public void onUpdateRegistration(UpdateRegistrationResult response){}
    public void onHasReferral(ResponseHasReferral result){}

    public void onLogin(ResponseLogin logged){}
    public void onPasswordChanged(ResponseChangePassword changed){}

    public void onPasswordReset(ResponseResetPasswordEmail emailSent){}
    public void onPhoneAttach(ResponseAttachPhone phoneAttached){}
    public void onVerified(ResponseVerifyEmail emailVerified){}

    /**
     * Unlike the other callbacks, this one carries no response object.
     */
    public void onUserBaned(){}
}
