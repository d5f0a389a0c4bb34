/*
 * Resolves per-account storage locations. These are a set of folders under the user's home
 * directory, a temp folder under the shared storage path, and the database name, which combines
 * the user key with the protocol number. All folder wrappers are created once in the constructor,
 * and each getter returns the current File from its wrapper.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.common.exceptions.DBaseConfigException;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.hp_interfaces.IHPGetterContext;

import java.io.File;
import java.util.Locale;

public class HPProviderPath implements IHPGetterContext {

    private final String _accountID;
    private final int _protocol;

    private final PathWrapper _home;
    private final PathWrapper _mediaLibrary;
    private final PathWrapper _flagsOld;
    private final PathWrapper _chatMedia;
    private final PathWrapper _avatars;
    private final PathWrapper _temp;
    private final PathWrapper _userMedia;
    private final PathWrapper _sharedTemp;

    public HPProviderPath(String accountID, int protocol) {
        super();
        _accountID = accountID;
        _protocol = protocol;

        _home = HPAccountExtensions.getUserHome(accountID);
        // The home File is read once, and every per-account subfolder below is built relative to
        // it.
        File home = _home.get();

        _mediaLibrary = new PathWrapper(home, "Media Library", true);

        _flagsOld = new PathWrapper(home, "flags", true);
        _chatMedia = new PathWrapper(home, "chatmedia", true);
        _avatars = new PathWrapper(home, "avatars", true);

        _temp = new PathWrapper(home, "temp", true);
        _userMedia = new PathWrapper(home, "usermedia", true);

        // Built under the shared storage path rather than the account home, so it is not separated
        // per account.
        _sharedTemp = new PathWrapper(PathHelper.getStoragePath(), "temp", true);
    }

    public File getHome() {
        return _home.get();
    }

    public File getChatMediaFolder() {
        return _chatMedia.get();
    }

    /**
     * Returns the same chatmedia folder as getChatMediaFolder; audio messages have no folder of
     * their own.
     */
    public File getChatAudioMessages() {
        return _chatMedia.get();
    }

    public File getMediaLibrary() {
        return _mediaLibrary.get();
    }

    @Override
    public File getAvatars() {
        return _avatars.get();
    }

    public File getFlagsOld() {
        return _flagsOld.get();
    }

    public File getUserMedia() {
        return _userMedia.get();
    }

    public File getSharedTemp() {
        return _sharedTemp.get();
    }

    public File getTemp() {
        return _temp.get();
    }

    String getUserDatabasePath() {
        return getUserDatabaseDir(_accountID, _protocol);
    }

    /**
     * Passes the database name to the application Context's getDatabasePath, which places it under
     * the app's databases directory.
     */
    public File getUserDatabaseCatalog() {
        return ContextHelper.getApplication().getDatabasePath(getUserDatabasePath());
    }

    /**
     * Empty or null userID throws DBaseConfigException. A protocol of 0 or less yields the user
     * key alone, while protocol 3 yields the key followed by "_3". Locale.US keeps the number in
     * ASCII digits.
     */
    public static String getUserDatabaseDir(String userID, int protocol) {
        if (TextUtils.isEmpty(userID)) {
            throw new DBaseConfigException("Empty user ID");
        }
        if (protocol <= 0) {
            return HPAccountExtensions.getUserKey(userID);
        } else {
            return String.format(Locale.US, "%s_%d", HPAccountExtensions.getUserKey(userID), protocol);
        }
    }
}
