/*
 * Gives account-bound access to avatar images. Avatars resolves a remote path to a file getter
 * from the environment and hands it to the image proxy for loading, which reports to a
 * FileImageListener. A failure to resolve or load ends in onShowDefault, so the caller shows a
 * placeholder. reload requests the default avatar in both sizes with no listener.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.central.remote_files.HPRemoteFileGetter;

public class HPStaticContent extends HPContext {
    private Avatars _avatars;

    public HPStaticContent(IHPAccountEnvironment environment) {
        super(environment);
    }

    /**
     * Created on first use and then reused for the life of this object.
     */
    public Avatars avatars() {
        if (_avatars == null) {
            _avatars = new Avatars();
        }
        return _avatars;
    }

    public void reload() {
        avatars().reload();
    }

    // Avatars
    public class Avatars {
        public static final String AVATAR_DEFAULT = "/staticcontent/default_user.jpg";
        public static final int IMAGE_PLACEHOLDER = R.drawable.ic_moments_placeholder_figure;
        public static final int AVATAR_PLACEHOLDER = R.drawable.ic_head_portrait_placeholder_figure;

        Avatars() {
        }

        public void getAvatar(String pathAvatar, FileImageListener listener) {
            try {
                // A null listener is replaced by an empty one, so the code below can call it
                // without checks and a load can run only for its side effect, as reload does.
                if (listener == null) {
                    listener = new FileImageListener() {
                    };
                }

                HPRemoteFileGetter getter = null;
                try {
                    // A lookup that throws is treated like a missing getter and falls through to
                    // onShowDefault.
                    getter = getEnvironment().getters().avatarOriginal(pathAvatar);
                } catch (Exception exc) {
                    // ignore
                }

                if (getter != null) {
                    getEnvironment().getProxyFiles().imageFiles().loadImage(new RemoteImageArgs(getter), listener);
                } else {
                    listener.onShowDefault();
                }
            } catch (Exception exc) {
                // Errors thrown by loadImage also end with the placeholder.
                LogWriter.e(exc);
                if (listener != null) {
                    listener.onShowDefault();
                }
            }
        }

        public void getAvatarThumb(String pathThumbnail, FileImageListener listener) {
            try {
                if (listener == null) {
                    listener = new FileImageListener() {
                    };
                }

                HPRemoteFileGetter getter = null;
                try {
                    // Same flow as getAvatar, but resolves the thumbnail getter instead of the
                    // original.
                    getter = getEnvironment().getters().avatarThumb(pathThumbnail);
                } catch (Exception exc) {
                    // ignore
                }

                if (getter != null) {
                    getEnvironment().getProxyFiles().imageFiles().loadImage(new RemoteImageArgs(getter), listener);
                } else {
                    listener.onShowDefault();
                }
            } catch (Exception exc) {
                LogWriter.e(exc);
                if (listener != null) {
                    listener.onShowDefault();
                }
            }
        }

        private void reload() {
            // Passes the default avatar path through both getters with no listener, so the results
            // only go through the environment's image loading.
            getAvatar(AVATAR_DEFAULT, null);
            getAvatarThumb(AVATAR_DEFAULT, null);
        }
    }
}
