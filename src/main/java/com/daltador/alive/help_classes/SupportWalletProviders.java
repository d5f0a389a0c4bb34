/*
 * Answers whether a wallet provider id is supported by testing it against fixed id sets filled
 * once in the static initializer.
 */
package com.daltador.alive.help_classes;

import java.util.HashSet;
import java.util.Set;

public class SupportWalletProviders {
    private final static Set<Integer> DEBUG_PROVIDERS = new HashSet<>();
    private final static Set<Integer> PRODUCTION_PROVIDERS = new HashSet<>();
    private final static Set<Integer> SUPPORTED_PROVIDERS = new HashSet<>();

    static {
        DEBUG_PROVIDERS.add(1);
        PRODUCTION_PROVIDERS.add(2);
        // The supported set holds ids 1 and 2, so the public isAllowProvider accepts exactly those
        // two ids and rejects any other.
        SUPPORTED_PROVIDERS.add(2);
        SUPPORTED_PROVIDERS.add(1);
    }

    private static boolean isAllowProvider(int providerId, boolean debug) {
        Set<Integer> items = debug ? DEBUG_PROVIDERS : PRODUCTION_PROVIDERS;
        return items.contains(providerId);
    }

    public static boolean isAllowProvider(int providerId) {
        return SUPPORTED_PROVIDERS.contains(providerId);
    }
}
