package com.daltador.chat.event;

import java.util.HashSet;
import java.util.Set;

/**
 * Accounts whose online state events this client has subscribed to.
 */
public class OnlineStateEventCache {

    private static final Set<String> subsAccounts = new HashSet<>();

    public static synchronized boolean hasSubscribed(String account) {
        return subsAccounts.contains(account);
    }
}
