/*
 * Holds an immutable snapshot of one user's online flag and last-online millisecond timestamp. Its
 * format defers to IUserActivityStatusManager.format, while alwaysOnline builds a subclass that
 * ignores the timestamp and returns the fixed online string.
 */
package com.daltador.alive.status;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class UserOnlineStatus {
    public static final int OFFLINE = 0;
    public static final int ONLINE = 1;
    private final String _userId;
    private final int _status;
    private final long _lastOnline;

    /**
     * Package-private, so instances are created within this package, for example through
     * alwaysOnline.
     */
    UserOnlineStatus(String userId, int status, long lastOnline) {
        _lastOnline = lastOnline;
        _status = status;
        _userId = userId;
    }

    public long getLastOnline() {
        return _lastOnline;
    }

    public int getStatus() {
        return _status;
    }

    public String getUserId() {
        return _userId;
    }

    public String format() {
        return IUserActivityStatusManager.format(this);
    }

    static UserOnlineStatus alwaysOnline(String userId) {
        // Stamped with the current time, so getLastOnline returns the moment of creation.
        return new UserOnlineStatus(userId, ONLINE, System.currentTimeMillis()) {
            @Override
            public String format() {
                return ContextHelper.getString(R.string.online);
            }
        };
    }
}
