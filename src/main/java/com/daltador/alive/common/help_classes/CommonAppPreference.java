/*
 * Holds an empty class whose constructor does nothing.
 */
package com.daltador.alive.common.help_classes;

public class CommonAppPreference {

    public CommonAppPreference() {
        //do nothing
    }
}
