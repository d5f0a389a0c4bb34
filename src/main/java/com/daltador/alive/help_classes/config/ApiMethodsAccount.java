/*
 * Holds the account-area URLs. The constructor passes the host and the base account/social/v4 to
 * the inherited validatePath, and each annotated field carries the path segment for one operation.
 * No field is assigned in this class, so each getter returns whatever that inherited call leaves
 * in the field and has no side effects of its own.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsAccount;

public class ApiMethodsAccount extends MethodsHolder implements IApiMethodsAccount {
    /**
     * The path attribute, not the field name, carries the segment. For example, _hasReferral holds
     * hasreferrer and _getJWT holds jwtget. Renaming a field leaves its path string untouched,
     * while editing a path string changes which route that getter's value is built from.
     */
    @IUrl(path = "registeruser")
    private String _register;
    @IUrl(path = "commit")
    private String _commit;
    @IUrl(path = "signinexternal")
    private String _signInExternal;
    @IUrl(path = "signin")
    private String _signIn;
    @IUrl(path = "hasaccount")
    private String _hasAccount;
    @IUrl(path = "hasreferrer")
    private String _hasReferral;
    @IUrl(path = "changepassowrd")
    private String _changePassword;
    @IUrl(path = "changeemail")
    private String _changeEmail;
    @IUrl(path = "deleteaccount")
    private String _deleteAccount;
    @IUrl(path = "passwordbyemail")
    private String _resetPasswordByEmail;
    @IUrl(path = "passwordbyphone")
    private String _passwordbyphone;
    @IUrl(path = "verifyemail")
    private String _verifyEmail;
    @IUrl(path = "endpointget")
    private String _endpointGet;
    @IUrl(path = "attachphone")
    private String _attachPhone;
    @IUrl(path = "attachnickname")
    private String _attachNickname;
    @IUrl(path = "jwtget")
    private String _getJWT;
    @IUrl(path = "attachemail")
    private String _attachemail;
    @IUrl(path = "registerphone")
    private String _registerphone;

    /**
     * The constructor is public, so this holder can also be built outside ApiMethods with a
     * different host.
     */
    public ApiMethodsAccount(String host) {
        validatePath(this, host, "account/social/v4");
    }

    @Override
    public String getRegister() {
        return _register;
    }

    @Override
    public String getCommit() {
        return _commit;
    }

    @Override
    public String getSignInExternal() {
        return _signInExternal;
    }

    @Override
    public String getSignIn() {
        return _signIn;
    }

    @Override
    public String getHasAccount() {
        return _hasAccount;
    }

    @Override
    public String getHasReferral() {
        return _hasReferral;
    }

    @Override
    public String getChangePassword() {
        return _changePassword;
    }

    @Override
    public String getChangeEmail() {
        return _changeEmail;
    }

    @Override
    public String getDeleteAccount() {
        return _deleteAccount;
    }

    @Override
    public String getResetPasswordByEmail() {
        return _resetPasswordByEmail;
    }

    @Override
    public String getEndpointGet() {
        return _endpointGet;
    }

    @Override
    public String getVerifyEmail() {
        return _verifyEmail;
    }

    @Override
    public String getAttachPhone() {
        return _attachPhone;
    }

    @Override
    public String getAttachNickname() {
        return _attachNickname;
    }

    /**
     * getJWT reads _getJWT, which is annotated with jwtget; the get in the field name is just part
     * of the name, not a second accessor.
     */
    @Override
    public String getJWT() {
        return _getJWT;
    }

    @Override
    public String getAttachEmail() {
        return _attachemail;
    }

    @Override
    public String getRegisterPhone() {
        return _registerphone;
    }

    /**
     * Reads _passwordbyphone, annotated with passwordbyphone; the field name does not match the
     * getter name, so trace it by the path string.
     */
    @Override
    public String getResetPasswordByPhone() {
        return _passwordbyphone;
    }
}
