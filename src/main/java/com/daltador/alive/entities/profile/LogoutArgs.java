/*
 * Typed getters and setters over a Bundle that carries logout details. The account ID is stored
 * under "User", the authorization state under "ErrorResponse", the message under "What" and the
 * title under "Title".
 */
package com.daltador.alive.entities.profile;

import android.os.Bundle;

public class LogoutArgs {

    private final Bundle _bundle;

    public LogoutArgs() {
        this(new Bundle());
    }

    /**
     * Keeps the given bundle itself, so setters write into the caller's Bundle.
     */
    public LogoutArgs(Bundle bundle) {
        this._bundle = bundle;
    }

    public String getAccountID() {
        return _bundle.getString("User");
    }

    public void setAccountID(String value) {
        _bundle.putString("User", value);
    }

    public void setAuthorizationState(int state) {
        _bundle.putInt("ErrorResponse", state);
    }

    public int getAuthorizationState() {
        // Returns -1 when no state was stored, which keeps a stored 0 distinct from "unset".
        return _bundle.getInt("ErrorResponse", -1);
    }

    public String getMessage() {
        return _bundle.getString("What");
    }

    public void setMessage(String value) {
        _bundle.putString("What", value);
    }

    public String getTitle() {
        return _bundle.getString("Title");
    }

    public void setTitle(String value) {
        _bundle.putString("Title", value);
    }
}
