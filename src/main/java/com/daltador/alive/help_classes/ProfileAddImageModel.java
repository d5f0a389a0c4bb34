/*
 * Profile image entry with no avatar that reports itself as the SYSTEM_ADD type.
 */
package com.daltador.alive.help_classes;

public class ProfileAddImageModel extends ProfileImageModelBase
{
    @Override
    public EType getType()
    {
        return EType.SYSTEM_ADD;
    }
}
