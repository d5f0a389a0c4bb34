/*
 * Profile image entry holding the Avatar given at construction and reporting the AVATAR type,
 * which sets it apart from the add entry.
 */
package com.daltador.alive.help_classes;

public class ProfileImageModel extends ProfileImageModelBase
{
    private final Avatar _avatar;

    public ProfileImageModel(Avatar avatar)
    {
        _avatar = avatar;
    }

    public Avatar getAvatar()
    {
        return _avatar;
    }

    @Override
    public EType getType()
    {
        return EType.AVATAR;
    }
}
