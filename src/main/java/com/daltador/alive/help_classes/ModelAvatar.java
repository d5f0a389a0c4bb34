/*
 * Presents an avatar as an image preview. Its original and thumbnail URLs, and its file, are
 * resolved through the account environment's getters from the avatar's URL.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IMessageImagePreview;

import java.io.File;

public class ModelAvatar implements IMessageImagePreview {
    private final Avatar _avatar;
    private final IHPAccountEnvironment _environment;

    public ModelAvatar(IHPAccountEnvironment environment, Avatar avatar) {
        _avatar = avatar;
        _environment = environment;
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public String getOriginalUrl() {
        return getEnvironment().getters().avatarOriginal(_avatar.getUrl()).getUrl();
    }

    @Override
    public String getThumbUrl() {
        return getEnvironment().getters().avatarThumb(_avatar.getUrl()).getUrl();
    }

    @Override
    public Size getFullSize() {
        // The full size is the avatar's stored width and height.
        return new Size(_avatar.getWidth(), _avatar.getHeight());
    }

    @Override
    public File getFile() {
        // Any failure while resolving the file is logged and yields null.
        try {
            return getEnvironment().getters().avatarOriginal(_avatar.getUrl()).getFile();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return null;
    }

    @Override
    public int getPreviewType() {
        // The preview type for avatars is fixed at 0.
        return 0;
    }
}
