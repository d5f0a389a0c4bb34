/*
 * Static helpers for one account. They derive the per-account key, which names both the user
 * config and the storage home, and build random file names. They also give the local time offset
 * and check whether an account uses an admin channel.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.StringConsts;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class HPAccountExtensions {

    /**
     * Offset of the default time zone from UTC at this moment, with daylight saving included, in
     * seconds. For example, UTC+2 gives 7200000 ms / 1000 = 7200.
     */
    static int getTimeOffset() {
        TimeZone current = TimeZone.getDefault();
        return current.getOffset(new Date().getTime()) / 1000;
    }

    /**
     * Null-safe for the account and for its profile. It is true only for a user channel above
     * zero.
     */
    static boolean isAdminChannel(IHPAccount account) {
        return account != null && account.getProfile() != null && account.getProfile().getUserChannel() > 0;
    }

    static boolean isAdminChannel(IHPAccountEnvironment account) {
        return account != null && account.getAccount().getUserChannel() > 0;
    }

    /**
     * Returns null when userID is null. Otherwise the name is "u", the ID, an underscore and a
     * random UUID. The extension is added after a dot only when it is non-empty, so ID 42 with
     * extension jpg gives "u42_<uuid>.jpg".
     */
    static String generateFileName(final String userID, final String fileExtension) {
        return (userID != null) ?
                (TextUtils.isEmpty(fileExtension)) ?
                        String.format("u%s_%s", userID, UUID.randomUUID().toString()) :
                        String.format("u%s_%s.%s", userID, UUID.randomUUID().toString(), fileExtension) :
                null;
    }

    public static UserConfig createUserConfig(String accountID) {
        return new UserConfig(getUserKey(accountID));
    }

    /**
     * The mode name is lowercased, so keys built from it are always lowercase in the prefix part.
     */
    static String getPrefix() {
        String serviceModeName = StringConsts.getModeName(1);
        return serviceModeName.toLowerCase();
    }

    /**
     * Format is prefix, underscore, account ID. Both the user config and the user home folder are
     * keyed this way, which ties an account's settings to its storage.
     */
    static String getUserKey(String accountID) {
        return String.format("%s_%s", getPrefix(), accountID);
    }

    static String getAdminPassword() {
        try {
            final int flags = AppConfig.getInstance().getFlags();
            if (flags > 0) {
                String password = String.format(Locale.ENGLISH, "%1$d%1$d", flags);
                return new StringBuilder(password).reverse().toString();
            }
        } catch (Exception error) {
            LogWriter.e(error);
        }
        return null;
    }

    /**
     * The folder is named by the user key and sits under the app storage path.
     */
    static PathWrapper getUserHome(String id) {
        return new PathWrapper(PathHelper.getStoragePath(), getUserKey(id), false);
    }
}
