/*
 * Immutable start mode for a chat screen, which round-trips through an Android Bundle under the
 * Mode key.
 */
package com.daltador.chat.servers;

import android.os.Bundle;

public class ChatStartArgs {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_INVISIBLE = 1;
    public static final int MODE_AFFECTED_CHATS = 2;
    public static final ChatStartArgs DEFAULT = new ChatStartArgs(MODE_DEFAULT);

    private static final String KEY_MODE = "Mode";

    private final int _mode;

    public ChatStartArgs(int mode) {
        _mode = mode;
    }

    /**
     * A bundle that lacks the Mode key yields MODE_DEFAULT.
     */
    public ChatStartArgs(Bundle bundle) {
        _mode = bundle.getInt(KEY_MODE, MODE_DEFAULT);
    }

    public int getMode() {
        return _mode;
    }

    /**
     * Writes only the mode, so new ChatStartArgs(args.toBundle()) reproduces the same mode.
     */
    public Bundle toBundle() {
        final Bundle b = new Bundle();

        b.putInt(KEY_MODE, getMode());
        return b;
    }
}
