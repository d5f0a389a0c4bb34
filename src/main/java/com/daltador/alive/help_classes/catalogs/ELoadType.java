/*
 * Chooses how a reload obtains catalogs: default, local or remote.
 */
package com.daltador.alive.help_classes.catalogs;

public enum ELoadType {
    DEFAULT,
    FORCE_LOCAL,
    FORCE_REMOTE,
}
