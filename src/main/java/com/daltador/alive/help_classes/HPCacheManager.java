/*
 * Provides one shared instance, created on the first getInstance call and returned on each later
 * call.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.functions.Functions;

public class HPCacheManager {
    private static HPCacheManager manager = null;

    public static HPCacheManager getInstance() {
        if (manager == null) {
            manager = new HPCacheManager();
        }
        return manager;
    }

    public void doAction(Functions.IAction1<String> action, String value) {
    }
}
