package com.daltador.alive.common.help_classes.permissions;

/**
 * One runtime permission: its type and the manifest key that is asked for.
 */
public abstract class Permission {

    public abstract EPermission getType();

    public abstract String getKey();

}
