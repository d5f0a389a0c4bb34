/*
 * Maps chat server version codes 0 to 2 to display names. It provides helpers that check a code,
 * look up its name, or list every code with its name.
 */
package com.daltador.alive.help_classes.config;

import android.util.Pair;
import android.util.SparseArray;

/**
 * Helper class for different Chat Server version urls
 *
 */
public class UrlsChatVersion {
    public final static int AUTO = 0;
    public final static int VERSION_V3 = 1;
    public final static int VERSION_V4 = 2;

    public final static SparseArray<String> ChatVersions = new SparseArray<>();

    //static constructor
    static {
        ChatVersions.put(AUTO, "Auto");
        ChatVersions.put(VERSION_V3, "V3 Force");
        ChatVersions.put(VERSION_V4, "V4 Force");
    }

    /**
     * Returns key-version pairs of all available chat versions
     *
     * @return key-version pairs
     */
    public static Pair<CharSequence[], CharSequence[]> getKeyNameVersions() {
        // SparseArray keeps its keys in ascending order, so the result pairs keys {"0","1","2"}
        // with {"Auto","V3 Force","V4 Force"}.
        int totalVersions = ChatVersions.size();
        CharSequence[] key = new CharSequence[totalVersions];
        CharSequence[] versions = new CharSequence[totalVersions];
        for (int i = 0; i < totalVersions; ++i) {
            key[i] = String.valueOf(ChatVersions.keyAt(i));
            versions[i] = ChatVersions.valueAt(i);
        }
        return new Pair<>(key, versions);
    }

    /**
     * Returns null for a code that has no entry.
     */
    public static String getVersionName(int version) {
        return ChatVersions.get(version);
    }

    /**
     * An unknown code such as 5 falls back to AUTO; a known code is returned unchanged.
     */
    public static int validateVersion(int version) {
        return ChatVersions.get(version) == null ? AUTO : version;
    }

    public static int getUrlVersion() {
        AppConfig c = AppConfig.getInstance();
        c.getSettingsDeveloper().getChatVersion();
        return 4;
    }
}
