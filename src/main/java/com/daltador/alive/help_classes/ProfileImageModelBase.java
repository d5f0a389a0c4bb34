/*
 * Common base for profile image entries; each subclass names its kind through getType, either
 * AVATAR or SYSTEM_ADD.
 */
package com.daltador.alive.help_classes;

public abstract class ProfileImageModelBase
{
    public enum EType
    {
        AVATAR,
        SYSTEM_ADD
    }

    public abstract EType getType();
}
