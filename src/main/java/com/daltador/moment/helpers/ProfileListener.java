/*
 * Callback for profiles loaded into a map of accounts keyed by string. EMPTY is one shared
 * instance whose onProfileLoad does nothing.
 */
package com.daltador.moment.helpers;

import com.daltador.moment.main.interfaces.IAccount;

import java.util.Map;

public abstract class ProfileListener {
    public static final ProfileListener EMPTY = new ProfileListener(){};

    public void onProfileLoad(Map<String, IAccount> response){}
}
