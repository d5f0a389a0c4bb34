/*
 * States of a product's install lifecycle, held and published by ProductAction.
 */
package com.daltador.alive.common.installation;

public enum EProductAction {
    NONE,
    INSTALLATION,
    PAUSE,
    UNINSTALLING,
    WAIT,
    INSTALLED
}
