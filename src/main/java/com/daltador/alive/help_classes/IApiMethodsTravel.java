/*
 * Contract with a single method, getInterface, which returns a String.
 */
package com.daltador.alive.help_classes;

public interface IApiMethodsTravel {
    String getInterface();
}
