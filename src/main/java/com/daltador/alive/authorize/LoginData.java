/*
 * Mutable holder pairing a user id, set at construction, with an Authorization that stays null
 * until setAuth is called; both can be replaced.
 */
package com.daltador.alive.authorize;

import com.daltador.alive.help_classes.config.Authorization;

public class LoginData {
    private String _userId;
    private Authorization _auth;

    public LoginData(String userId) {
        _userId = userId;
    }


    public String getUserId() {
        return _userId;
    }

    public void setUserId(String userId) {
        _userId = userId;
    }

    public Authorization getAuth() {
        return _auth;
    }

    public void setAuth(Authorization auth) {
        _auth = auth;
    }
}
